/*
 * Holds the login name and password for the registration request; the password is stored exactly
 * as given, with no hashing or checks in this class.
 */
package network.httpmanager.model;

/**
 * 用户注册的请求
 */
public class RequestRegisterModel {
    /**
     * loginName : 13800000000
     * password : 123456
     */
    private String loginName;
    private String password;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
