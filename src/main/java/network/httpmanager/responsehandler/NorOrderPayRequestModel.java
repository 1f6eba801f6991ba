/*
 * Holds the member id, order number and pay type for the order-payment request, each as a plain
 * string.
 */
package network.httpmanager.responsehandler;

/**
 * 订单支付的请求
 */
public class NorOrderPayRequestModel {
    /**
     * memberId : 12345
     * orderNumber : SP20160619001
     * payType : wx
     */
    private String memberId;
    private String orderNumber;
    /**
     * Pay type is free text, so the class accepts any value without checks.
     */
    private String payType;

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

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }
}
