/*
 * Request model for opening a group order: member, pay type, item count, order number, price,
 * receivingId, remark and SKU code, all strings with plain accessors. Nothing is computed or
 * checked, so price and itemCount must be formatted by the caller, e.g. 99 as 99.00 through
 * Constants.priceDF.
 */
package network.httpmanager.model;

/**
 * 开团的请求
 */
public class CreateGroupRequestModel {
    /**
     * memberId : 12345
     * payType : wx
     * itemCount : 1
     * orderNum : SP20160619001
     * price : 99.00
     * receivingId : 12
     * remark : this is a remark
     * skuCode : 50000001
     */
    private String memberId;
    private String payType;
    private String itemCount;
    private String orderNum;
    private String price;
    private String receivingId;
    private String remark;
    private String skuCode;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    /**
     * The example value wx matches Constants.PAY_TYPE_WX; the other values there are alipay and
     * balance.
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public String getItemCount() {
        return itemCount;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    /**
     * The price is text, so no rounding happens here; 99.5 must already arrive as 99.50 if two
     * decimals are wanted.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setReceivingId(String receivingId) {
        this.receivingId = receivingId;
    }

    public String getReceivingId() {
        return receivingId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuCode() {
        return skuCode;
    }
}
