/*
 * Holds the phone number, SMS code and timeout for the registration-code request, each as a plain
 * string.
 */
package network.httpmanager.model;

/**
 * 注册验证码的请求
 */
public class RequestRegisterCodeModel {
    /**
     * phone : 13800000000
     * smscode : 123456
     * timeout : 2
     */
    private String phone;
    private String smscode;
    /**
     * Timeout is kept as text; nothing here parses it or checks its range.
     */
    private String timeout;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public String getTimeout() {
        return timeout;
    }
}
