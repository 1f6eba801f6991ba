/*
 * Request model holding an address id and a member id as strings, with plain accessors and no
 * checks.
 */
package network.httpmanager.model;

/**
 * 设置默认收货地址的请求
 */
public class DefaultAddressRequestModel {
    /**
     * id : 12
     * memberId : 12345
     */
    private String id;
    private String memberId;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }
}
