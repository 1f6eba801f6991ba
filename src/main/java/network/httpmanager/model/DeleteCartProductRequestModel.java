/*
 * Request model holding a member id and a list of SKU strings.
 */
package network.httpmanager.model;

import java.util.List;

/**
 * 删除购物车商品的请求
 */
public class DeleteCartProductRequestModel {
    /**
     * memberId : 12345
     * skuList : ["50000001","50000045"]
     */
    private String memberId;
    private List<String> skuList;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    /**
     * Keeps the caller's list, not a copy, so later edits to that list show up in this request.
     */
    public void setSkuList(List<String> skuList) {
        this.skuList = skuList;
    }

    public List<String> getSkuList() {
        return skuList;
    }
}
