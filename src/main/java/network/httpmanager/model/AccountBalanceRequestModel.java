/*
 * A one-field request model holding an id as a string, with plain accessors.
 */
package network.httpmanager.model;

/**
 * 账户余额的请求
 */
public class AccountBalanceRequestModel {
    /**
     * id : 12345
     */
    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
