/*
 * Request model for a paged product list: member id, page, rows, mainSku and a list of category
 * ids, with every scalar kept as a string.
 */
package network.httpmanager.model;

import java.util.List;

/**
 * 分类直达商品列表的请求
 */
public class DirectProductRequestModel {
    /**
     * memberId : 12345
     * page : 1
     * rows : 10
     * mainSku : 0
     * categoryIns : ["12"]
     */
    private String memberId;
    private String page;
    private String rows;
    private String mainSku;
    private List<String> categoryIns;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    /**
     * Page and rows are text, so numbers must be converted first, e.g. page 2 with 10 rows is set
     * as "2" and "10".
     */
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

    public void setMainSku(String mainSku) {
        this.mainSku = mainSku;
    }

    public String getMainSku() {
        return mainSku;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setCategoryIns(List<String> categoryIns) {
        this.categoryIns = categoryIns;
    }

    public List<String> getCategoryIns() {
        return categoryIns;
    }
}
