/*
 * Business body for a return request: member, order number, reason, money and remark as strings,
 * plus two lists built from the nested CommodityListModel and ImageModel classes. Nothing is
 * validated; the list setters keep the caller's list itself, and an unset list stays null rather
 * than empty.
 */
package network.httpmanager.model;

import java.util.List;

/**
 * 申请退货的请求model
 */
public class ReturnOrderRequestModel {

    /**
     * memberId : 12345
     * orderNumber : SP20160619001
     * reason : this is a reason
     * money : 100
     * remark : this is a remark
     * pictureList : [{"pictureName":"picturename1","picturePath":"this is picturepath1"},{"pictureName":"picturename2","picturePath":"this is picturepath2"}]
     * commodityList : [{"commoditySku":"5000012","itemCount":"10"},{"commoditySku":"5000013","itemCount":"10"}]
     */

    // 用户id
    private String memberId;
    // 订单id
    private String orderNumber;
    // 原因
    private String reason;
    // 金额
    private String money;
    // 备注
    private String remark;
    // 图片
    private List<ImageModel> pictureList;
    // 退货的商品
    private List<CommodityListModel> commodityList;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Money is text, so the amount is neither parsed nor rounded here; the caller fixes its
     * format.
     */
    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Keeps a reference to the passed list, so adding items to it later still changes what
     * getPictureList returns.
     */
    public void setPictureList(List<ImageModel> pictureList) {
        this.pictureList = pictureList;
    }

    public List<ImageModel> getPictureList() {
        return pictureList;
    }

    /**
     * Follows the same reference rule as pictureList; each entry pairs one SKU with its count.
     */
    public void setCommodityList(List<CommodityListModel> commodityList) {
        this.commodityList = commodityList;
    }

    public List<CommodityListModel> getCommodityList() {
        return commodityList;
    }

    /**
     * One line of the return; itemCount stays text and is not compared here with any ordered
     * quantity.
     */
    public static class CommodityListModel {
        /**
         * commoditySku : 5000012
         * itemCount : 10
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

    /**
     * One picture entry: a name and a path string, stored as given with no check that the path
     * exists.
     */
    public static class ImageModel {
        /**
         * pictureName : picturename1
         * picturePath : this is picturepath1
         */

        private String pictureName;
        private String picturePath;

        public void setPictureName(String pictureName) {
            this.pictureName = pictureName;
        }

        public String getPictureName() {
            return pictureName;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        public String getPicturePath() {
            return picturePath;
        }
    }
}
