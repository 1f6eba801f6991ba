/*
 * Request model with a categoryCode and a type, both strings that stay null until set, since the
 * fields have no initial value.
 */
package network.httpmanager.model;

/**
 * 首页广告的请求
 */
public class HomeBannerRequestModel {
    /**
     * categoryCode : 
     * type : 
     */
    private String categoryCode;
    private String type;

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
