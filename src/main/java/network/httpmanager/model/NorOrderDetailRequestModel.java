/*
 * Pairs a member id with an order number for the order-detail request; both are plain strings kept
 * unchanged, and nothing here checks that either is set.
 */
package network.httpmanager.model;

/**
 * 订单详情的请求
 */
public class NorOrderDetailRequestModel {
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
