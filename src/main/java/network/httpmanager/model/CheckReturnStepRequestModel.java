/*
 * Request model pairing an order number with a member id, both strings with plain accessors and no
 * validation; either stays null until its setter runs.
 */
package network.httpmanager.model;

/**
 * 查看退货进度的请求
 */
public class CheckReturnStepRequestModel {
    /**
     * orderNumber : SP20160619001
     * memberId : 12345
     */
    private String orderNumber;
    private String memberId;

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }
}
