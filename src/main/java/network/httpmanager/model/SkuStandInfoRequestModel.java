/*
 * Holds a single skuCode string, unlike SkuInfoRequestModel's list, stored and returned unchanged.
 */
package network.httpmanager.model;

public class SkuStandInfoRequestModel {
    /**
     * skuCode : 50000001
     */
    private String skuCode;

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuCode() {
        return skuCode;
    }
}
