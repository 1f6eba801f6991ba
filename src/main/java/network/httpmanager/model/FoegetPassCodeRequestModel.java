/*
 * One-field request model holding a phone number as an unchecked string.
 */
package network.httpmanager.model;

/**
 * 找回密码获取验证码的请求
 */
public class FoegetPassCodeRequestModel {
    /**
     * phone : 13800000000
     */
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
