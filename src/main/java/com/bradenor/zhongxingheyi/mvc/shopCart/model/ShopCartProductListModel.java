/*
 * Holds the shopping cart listing reply. ContractRoot splits into BusCont, which holds a count and
 * a list of commodity rows, and HeadCont, the header of time, source id, transaction id and
 * RtnMessage codes. Each row keeps a sku, a name, a picture reference, a unit price and a
 * quantity, with plain getters and setters and no checks. The rows are reached through
 * getContractRoot().getBusCont().getCommodityList(). The reference levels and the list return null
 * when not set, while count, price and itemCount read 0 by default.
 */
package com.bradenor.zhongxingheyi.mvc.shopCart.model;

import java.util.List;

/**
 * 【购物车商品列表】 The rows also travel as JSON to the checkout page.
 */
public class ShopCartProductListModel {

    /**
     * Null until set; the listing and the header are both read through it.
     */
    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootModel {

        /**
         * BusCont and HeadCont are filled independently, so an error reply can carry a header with
         * BusCont null.
         */
        private BusContModel BusCont;
        private HeadContModel HeadCont;

        public BusContModel getBusCont() {
            return BusCont;
        }

        public void setBusCont(BusContModel BusCont) {
            this.BusCont = BusCont;
        }

        public HeadContModel getHeadCont() {
            return HeadCont;
        }

        public void setHeadCont(HeadContModel HeadCont) {
            this.HeadCont = HeadCont;
        }

        public static class BusContModel {

            /**
             * A separate number from the list: nothing here ties it to commodityList.size(), and
             * being an int it reads 0 when never set.
             */
            private int count;
            /**
             * Holds the very list passed to the setter and hands out that same reference, so a
             * change made through the getter changes the model. It is null, not empty, when never
             * set.
             */
            private List<CommodityListModel> commodityList;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<CommodityListModel> getCommodityList() {
                return commodityList;
            }

            public void setCommodityList(List<CommodityListModel> commodityList) {
                this.commodityList = commodityList;
            }

            /**
             * One cart row; its fields are independent and none of them is checked or derived
             * here.
             */
            public static class CommodityListModel {

                /**
                 * Identifier of the row's item as a string, compared by exact text.
                 */
                private String sku;
                private String name;
                /**
                 * Picture reference kept as given; nothing here resolves or validates it.
                 */
                private String mainPic;
                /**
                 * A double, so it reads 0.0 when never set and holds the unit price as given, with
                 * no currency or rounding applied here.
                 */
                private double price;
                /**
                 * Declared double rather than int, so a quantity of 3 reads back as 3.0, and code
                 * needing a whole count has to convert it.
                 */
                private double itemCount;

                public String getSku() {
                    return sku;
                }

                public void setSku(String sku) {
                    this.sku = sku;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getMainPic() {
                    return mainPic;
                }

                public void setMainPic(String mainPic) {
                    this.mainPic = mainPic;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public double getItemCount() {
                    return itemCount;
                }

                public void setItemCount(double itemCount) {
                    this.itemCount = itemCount;
                }
            }
        }

        /**
         * Header copy used by this model only; same four fields as the other replies.
         */
        public static class HeadContModel {

            private String RespTime;
            private RtnMessageModel RtnMessage;
            private String SrcSysId;
            private String TransactionId;

            public String getRespTime() {
                return RespTime;
            }

            public void setRespTime(String RespTime) {
                this.RespTime = RespTime;
            }

            public RtnMessageModel getRtnMessage() {
                return RtnMessage;
            }

            public void setRtnMessage(RtnMessageModel RtnMessage) {
                this.RtnMessage = RtnMessage;
            }

            public String getSrcSysId() {
                return SrcSysId;
            }

            public void setSrcSysId(String SrcSysId) {
                this.SrcSysId = SrcSysId;
            }

            public String getTransactionId() {
                return TransactionId;
            }

            public void setTransactionId(String TransactionId) {
                this.TransactionId = TransactionId;
            }

            public static class RtnMessageModel {

                private String RespCode;
                private String RespDesc;
                private String RtnCode;
                private String RtnDesc;

                public String getRespCode() {
                    return RespCode;
                }

                public void setRespCode(String RespCode) {
                    this.RespCode = RespCode;
                }

                public String getRespDesc() {
                    return RespDesc;
                }

                public void setRespDesc(String RespDesc) {
                    this.RespDesc = RespDesc;
                }

                public String getRtnCode() {
                    return RtnCode;
                }

                public void setRtnCode(String RtnCode) {
                    this.RtnCode = RtnCode;
                }

                public String getRtnDesc() {
                    return RtnDesc;
                }

                public void setRtnDesc(String RtnDesc) {
                    this.RtnDesc = RtnDesc;
                }
            }
        }
    }
}
