/*
 * Gathers what the single-comment request needs: archive id, skuCode, member id, order number and
 * paging values, all as plain strings.
 */
package network.httpmanager.model;

/**
 * 单条评论的请求
 */
public class SingleCommentRequestModel {
    /**
     * archiveId : SYS00000012
     * skuCode : 50000001
     * memberId : 12345
     * orderNumber : SP20160619001
     * page : 1
     * rows : 10
     */
    private String archiveId;
    /**
     * skuCode and archive id are kept side by side; nothing here checks that they belong together.
     */
    private String skuCode;
    private String memberId;
    private String orderNumber;
    private String page;
    /**
     * Rows and page are text; the class neither parses nor defaults them, so an unset field stays
     * null.
     */
    private String rows;

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public String getArchiveId() {
        return archiveId;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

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
