/*
 * Holds one member ID; its accessors are spelled getMemeberId and setMemeberId.
 */
package network.httpmanager.model;

/**
 * 获取用户默认收货地址的请求
 */
public class UserDefaultAddressRequestModel {


    /**
     * memberId : 12345
     */

    private String memberId;

    public String getMemeberId() {
        return memberId;
    }

    public void setMemeberId(String memberId) {
        this.memberId = memberId;
    }
}
