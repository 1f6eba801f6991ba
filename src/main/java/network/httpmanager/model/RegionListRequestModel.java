/*
 * Carries the city id whose districts are requested, as a plain, unchecked string.
 */
package network.httpmanager.model;

/**
 * 区县列表的请求
 */
public class RegionListRequestModel {
    /**
     * cityId : 110100
     */
    private String cityId;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityId() {
        return cityId;
    }
}
