/*
 * Holds the phone, new password and captcha for the password-reset request; all three are plain
 * strings, stored as given and never validated here.
 */
package network.httpmanager.model;

/**
 * 重置密码的请求
 */
public class ResetPassRequestModel {
    /**
     * phone : 13800000000
     * password : 123456
     * captcha : 123456
     */
    private String phone;
    private String password;
    /**
     * Captcha is kept as text, so leading zeros survive.
     */
    private String captcha;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getCaptcha() {
        return captcha;
    }
}
