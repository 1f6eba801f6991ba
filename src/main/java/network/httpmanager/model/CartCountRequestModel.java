/*
 * Business body holding only a member ID as a string, which is null until set.
 */
package network.httpmanager.model;

public class CartCountRequestModel {
    /**
     * memberId : 12334
     */
    private String memberId;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }
}
