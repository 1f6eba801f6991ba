/*
 * Request model pairing an order number with a member id; both are plain strings with no checks,
 * and each stays null until its setter runs.
 */
package network.httpmanager.model;

/**
 * 订单物流公司列表的请求
 */
public class LogisticsCompanyRequestModel {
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
