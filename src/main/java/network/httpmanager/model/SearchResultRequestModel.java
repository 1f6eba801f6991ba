/*
 * Holds a search keyword with the member id and paging values for the search-results request, all
 * as plain strings.
 */
package network.httpmanager.model;

/**
 * 搜索结果的请求
 */
public class SearchResultRequestModel {
    /**
     * commodityName : this is a keyword
     * memberId : 12345
     * page : 1
     * rows : 10
     */
    private String commodityName;
    /**
     * The keyword is stored as given, spaces included; no trimming happens here.
     */
    private String memberId;
    private String page;
    /**
     * Paging values are never parsed, so an empty or non-numeric string is kept as is.
     */
    private String rows;

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityName() {
        return commodityName;
    }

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
}
