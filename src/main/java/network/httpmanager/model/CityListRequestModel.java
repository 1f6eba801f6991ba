/*
 * Request model with a single provinceId string, which stays null until setProvinceId is called.
 */
package network.httpmanager.model;

/**
 * 城市列表的请求
 */
public class CityListRequestModel {
    /**
     * provinceId : 110000
     */
    private String provinceId;

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceId() {
        return provinceId;
    }
}
