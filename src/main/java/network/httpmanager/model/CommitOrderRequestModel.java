/*
 * Request model for placing an order: member, receivingId, remark, pay type, balance to use, and a
 * list of items each holding a SKU and a count. Every value, numbers included, is a string, so
 * callers format numbers before setting them.
 */
package network.httpmanager.model;

import java.util.List;

/**
 * 提交订单的请求
 */
public class CommitOrderRequestModel {
    /**
     * memberId : 12345
     * receivingId : 12
     * remark : this is a remark
     * payType : wx
     * useBalance : 0.00
     * commodityList : [{"commoditySku":"50000001","itemCount":"1"}]
     */
    private String memberId;
    private String receivingId;
    private String remark;
    private String payType;
    private String useBalance;
    private List<CommodityListModel> commodityList;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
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

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * Constants.priceDF produces this two-decimal form from a double, e.g. 0 becomes 0.00.
     */
    public void setUseBalance(String useBalance) {
        this.useBalance = useBalance;
    }

    public String getUseBalance() {
        return useBalance;
    }

    /**
     * Stores the caller's list itself, not a copy, so items added to that list later also appear
     * in this request. Passing null leaves the list unset.
     */
    public void setCommodityList(List<CommodityListModel> commodityList) {
        this.commodityList = commodityList;
    }

    public List<CommodityListModel> getCommodityList() {
        return commodityList;
    }

    /**
     * One order line holding a SKU code and an item count, both strings, e.g. a count of 2 set as
     * "2".
     */
    public static class CommodityListModel {
        /**
         * commoditySku : 50000001
         * itemCount : 1
         */
        private String commoditySku;
        private String itemCount;

        public void setCommoditySku(String commoditySku) {
            this.commoditySku = commoditySku;
        }

        public String getCommoditySku() {
            return commoditySku;
        }

        public void setItemCount(String itemCount) {
            this.itemCount = itemCount;
        }

        public String getItemCount() {
            return itemCount;
        }
    }
}
