/*
 * Holds the member id for the regular-order count request, stored and returned unchanged.
 */
package network.httpmanager.model;

/**
 * 常规订单数量的请求
 */
public class RequestNorOrderCountModel {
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
