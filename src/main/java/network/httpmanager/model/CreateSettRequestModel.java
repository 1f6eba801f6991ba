/*
 * Request model pairing a member id with an order number, both plain strings that stay null until
 * their setters run.
 */
package network.httpmanager.model;

/**
 * 生成结算单的请求
 */
public class CreateSettRequestModel {
    /**
     * memberId : 12345
     * orderNumber : SP20160619001
     */
    private String memberId;
    private String orderNumber;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
