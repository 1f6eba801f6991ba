/*
 * Holds the order-list request's member id, paging values and status, all as plain strings.
 */
package network.httpmanager.model;

/**
 * 订单列表的请求
 */
public class NorOrderListRequestModel {
    /**
     * memberId : 12345
     * page : 1
     * rows : 10
     * status : 0
     */
    private String memberId;
    private String page;
    private String rows;
    /**
     * Status is text like the other fields; no value is validated or defaulted here, so an unset
     * field stays null.
     */
    private String status;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
