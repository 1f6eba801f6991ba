/*
 * One-field request model holding an address id as a string.
 */
package network.httpmanager.model;

/**
 * 删除收货地址的请求
 */
public class DeleteAddressRequestModel {
    /**
     * id : 12
     */
    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
