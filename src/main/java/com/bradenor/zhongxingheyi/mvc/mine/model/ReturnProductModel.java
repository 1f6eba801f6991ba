/*
 * Holds a product list reply as nested mutable objects. ContractRoot pairs a BusContBean, which
 * holds only commdityList, with a HeadContBean of reply metadata and its RtnMessageBean. Each
 * product entry keeps its sku, name and picture as strings and its price and count as doubles.
 * These are a subset of the product fields in NorOrderDetailModel, without archiveId,
 * standardValues or commentFlag. No member checks, converts or filters, so the list is exactly the
 * reference last passed to setCommdityList, or null.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

import java.util.List;

/**
 * 【可退货商品列表】 The products of an order that can be returned.
 */
public class ReturnProductModel {

    /**
     * Null until set. getContractRoot().getBusCont().getCommdityList() needs a null check at each
     * of its steps.
     */
    private ContractRootBean ContractRoot;

    public ContractRootBean getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootBean ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootBean {

        private BusContBean BusCont;
        private HeadContBean HeadCont;

        public BusContBean getBusCont() {
            return BusCont;
        }

        public void setBusCont(BusContBean BusCont) {
            this.BusCont = BusCont;
        }

        public HeadContBean getHeadCont() {
            return HeadCont;
        }

        public void setHeadCont(HeadContBean HeadCont) {
            this.HeadCont = HeadCont;
        }

        /**
         * Carries no order number, so the caller must keep track of which order the list belongs
         * to.
         */
        public static class BusContBean {

            /**
             * Shared, not copied: the setter keeps the caller's list, so removing an entry from
             * that list also removes it from this model.
             */
            private List<CommdityListBean> commdityList;

            public List<CommdityListBean> getCommdityList() {
                return commdityList;
            }

            public void setCommdityList(List<CommdityListBean> commdityList) {
                this.commdityList = commdityList;
            }

            /**
             * A separate type from CommdityListModel in NorOrderDetailModel, even though their
             * shared fields match in name and type. Entries must be copied field by field to move
             * between the two.
             */
            public static class CommdityListBean {

                /**
                 * The only identifier on an entry, and nothing stops two entries from sharing one
                 * sku.
                 */
                private String sku;
                private String name;
                private String mainPic;
                /**
                 * Defaults to 0.0, so an entry whose price was never set cannot be told apart from
                 * one priced at zero.
                 */
                private double price;
                /**
                 * A double, so a count of 2 reads as 2.0. Converting with (int) gives 2 for 2.0,
                 * and a fractional 2.5 would also truncate to 2.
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
         * Kept alongside BusCont but filled separately, so either may be null while the other is
         * set.
         */
        public static class HeadContBean {

            private String RespTime;
            private RtnMessageBean RtnMessage;
            private String SrcSysId;
            private String TransactionId;

            public String getRespTime() {
                return RespTime;
            }

            public void setRespTime(String RespTime) {
                this.RespTime = RespTime;
            }

            public RtnMessageBean getRtnMessage() {
                return RtnMessage;
            }

            public void setRtnMessage(RtnMessageBean RtnMessage) {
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

            /**
             * Holds both code pairs as plain strings; this class gives no code a meaning.
             */
            public static class RtnMessageBean {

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
