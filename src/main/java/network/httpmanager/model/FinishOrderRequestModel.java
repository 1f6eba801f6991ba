/*
 * Request model pairing an order number with a status string; both are stored as given and
 * returned unchanged by the getters.
 */
package network.httpmanager.model;

/**
 * 确认收货的请求
 */
public class FinishOrderRequestModel {
    /**
     * orderNumber : SP20160619001
     * status : 2
     */
    private String orderNumber;
    private String status;

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
