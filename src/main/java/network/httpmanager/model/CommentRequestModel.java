/*
 * Business body for a paged comment query on a product, narrowed by archive, member, order and
 * SKU. Every value is a string except skuIns, which is a list of SKU codes.
 */
package network.httpmanager.model;

import java.util.List;

public class CommentRequestModel {

    /**
     * archiveId : SYS00000012
     * memberId : 12345
     * orderNumber : SP20160717001
     * page : 1
     * rows : 20
     * skuCode : 50000227
     * skuIns : ["50000001", "50000045"]
     */

    private String archiveId;
    private String memberId;
    private String orderNumber;
    private String page;
    private String rows;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    /**
     * Declared after some of the accessors; where a field sits in the class has no effect on
     * access.
     */
    private String skuCode;
    private List<String> skuIns;

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public List<String> getSkuIns() {
        return skuIns;
    }

    /**
     * Stores the caller's list by reference, not as a copy, so later changes to that list show
     * through getSkuIns; null is accepted.
     */
    public void setSkuIns(List<String> skuIns) {
        this.skuIns = skuIns;
    }
}
