/*
 * Holds the address-list request's member id as a plain string, stored and returned unchanged.
 */
package network.httpmanager.model;

/**
 * 收货地址列表的请求
 */
public class MineAddressListRequestModel {
    /**
     * memberId : 12345
     */
    private String memberId;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }
}
