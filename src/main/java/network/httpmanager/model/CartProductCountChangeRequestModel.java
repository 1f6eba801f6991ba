/*
 * Business body for changing the quantity of one SKU for a member; all three values are strings,
 * so commodityNum is not parsed or range-checked here.
 */
package network.httpmanager.model;

public class CartProductCountChangeRequestModel {
    /**
     * commodityNum : 23
     * commoditySku : SP2016041416295416964
     * memberId : 38930
     */
    private String commodityNum;
    private String commoditySku;
    private String memberId;


    /**
     * Takes the count as text, for example "23"; the caller formats the number.
     */
    public void setCommodityNum(String commodityNum) {
        this.commodityNum = commodityNum;
    }

    public String getCommodityNum() {
        return commodityNum;
    }

    public void setCommoditySku(String commoditySku) {
        this.commoditySku = commoditySku;
    }

    public String getCommoditySku() {
        return commoditySku;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }
}
