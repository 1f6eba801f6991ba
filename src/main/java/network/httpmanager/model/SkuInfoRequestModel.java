/*
 * Wraps a list of skuCode strings; the setter stores the given list reference, not a copy.
 */
package network.httpmanager.model;

import java.util.List;

public class SkuInfoRequestModel {
    /**
     * skuCode : ["50000001"]
     */
    private List<String> skuCode;

    public void setSkuCode(List<String> skuCode) {
        this.skuCode = skuCode;
    }

    public List<String> getSkuCode() {
        return skuCode;
    }
}
