/*
 * Business body naming a member and a SKU; both are plain strings with no checks, so either stays
 * null until its setter runs.
 */
package network.httpmanager.model;

public class AddFrontRequestModel {
    /**
     * memberId : 12345
     * skuCode : 50000001
     */
    private String memberId;
    private String skuCode;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }


    public String getMemberId() {
        return memberId;
    }

    public String getSkuCode() {
        return skuCode;
    }
}
