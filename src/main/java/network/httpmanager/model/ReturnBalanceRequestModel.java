/*
 * Pairs an order number with a pay type for the balance-return request; the pay type is a free
 * string, so any value passes through unchecked.
 */
package network.httpmanager.model;

/**
 * 退还余额的请求
 */
public class ReturnBalanceRequestModel {
    /**
     * orderNumber : SP20160619001
     * payType : wx
     */
    private String orderNumber;
    private String payType;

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
