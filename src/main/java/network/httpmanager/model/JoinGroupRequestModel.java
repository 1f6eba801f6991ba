/*
 * Business body with nine string fields: group, member, SKU, item count, price, payType,
 * receivingId, order number and remark. Nothing is validated or defaulted, so each field stays
 * null until its setter runs.
 */
package network.httpmanager.model;

public class JoinGroupRequestModel {
    private String groupId;
    /**
     * Item count is also a string; the caller must supply numeric text such as "1".
     */
    private String itemCount;
    private String memberId;
    private String orderNum;
    private String payType;
    /**
     * Price is text, so no rounding or currency arithmetic happens here; the caller decides the
     * decimal format.
     */
    private String price;
    private String receivingId;
    /**
     * Remark may stay null; nothing here replaces it with an empty string.
     */
    private String remark;
    private String skuCode;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReceivingId() {
        return receivingId;
    }

    public void setReceivingId(String receivingId) {
        this.receivingId = receivingId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getItemCount() {
        return itemCount;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }
}
