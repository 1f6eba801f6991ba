/*
 * Request model holding the member id, card number and card password as strings, each set and read
 * through plain accessors with no checks.
 */
package network.httpmanager.model;

/**
 * 充值卡充值的请求
 */
public class ChargeRequestModel {
    /**
     * memberId : 12345
     * cardNumber : 123456789
     * cardPassword : 888888
     */
    private String memberId;
    private String cardNumber;
    private String cardPassword;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardPassword(String cardPassword) {
        // The value is stored as given; an empty or null value isn't rejected here.
        this.cardPassword = cardPassword;
    }

    public String getCardPassword() {
        return cardPassword;
    }
}
