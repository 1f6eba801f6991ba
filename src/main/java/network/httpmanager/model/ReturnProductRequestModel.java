/*
 * Holds the member id, order number and paging values for the returnable-products request; all
 * four are plain strings with no defaults, so an unset field stays null.
 */
package network.httpmanager.model;

/**
 * 可退货商品的请求
 */
public class ReturnProductRequestModel {
    /**
     * memberId : 12345
     * orderNumber : SP20160619001
     * page : 1
     * rows : 10
     */
    private String memberId;
    private String orderNumber;
    private String page;
    /**
     * Page and rows are text, not numbers: no parsing or range checks happen here.
     */
    private String rows;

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

    public void setPage(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getRows() {
        return rows;
    }
}
