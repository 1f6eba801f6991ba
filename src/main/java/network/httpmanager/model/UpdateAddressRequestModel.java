/*
 * Carries every field of an address create-or-edit request: id, recipient name, phone, region
 * codes with their display names, street address, postal code and member id. Each region level
 * comes as a pair, a code field and a matching name field, and nothing here keeps the two
 * consistent. All values are plain strings, stored and returned unchanged.
 */
package network.httpmanager.model;

/**
 * 新建/修改收货地址的请求
 */
public class UpdateAddressRequestModel {
    /**
     * id : 12
     * personName : 张三
     * phone : 13800000000
     * province : 110000
     * provinceName : 北京市
     * city : 110100
     * cityName : 市辖区
     * area : 110101
     * areaName : 东城区
     * address : this is an address
     * postalcode : 100000
     * memberId : 12345
     */
    private String id;
    private String personName;
    private String phone;
    /**
     * Province, city and area each hold a code, with the readable name in the field that follows;
     * callers must set both for each level, since nothing derives one from the other.
     */
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String area;
    private String areaName;
    private String address;
    /**
     * Postal code is text, so a leading zero is kept.
     */
    private String postalcode;
    private String memberId;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * Street part only; province, city and area sit in their own fields.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }
}
