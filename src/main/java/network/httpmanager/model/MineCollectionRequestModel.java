/*
 * Holds the member id and paging values (rows, page) of a paged request; each is a plain string,
 * so a number such as page 1 is never parsed or range-checked here.
 */
package network.httpmanager.model;

public class MineCollectionRequestModel {
    /**
     * memberId : 12345
     * rows : 10
     * page : 1
     */
    private String memberId;
    private String rows;
    private String page;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getRows() {
        return rows;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }
}
