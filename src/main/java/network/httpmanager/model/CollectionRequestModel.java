/*
 * Request model pairing a skuCode with a memberId, both strings with plain accessors; nothing is
 * checked, so either may still be null or empty when used.
 */
package network.httpmanager.model;

/**
 * 添加/取消收藏的请求
 */
public class CollectionRequestModel {
    /**
     * skuCode : 50000001
     * memberId : 12345
     */
    private String skuCode;
    private String memberId;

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
}
