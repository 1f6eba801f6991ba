/*
 * Holds the home page advertise message as nested plain objects. BusCont's advertiseList holds
 * blocks, each with a type string and an apList of items, and each item has sku, url and
 * picturePath. HeadCont is the header with a time, two ids and a return message. Accessors are
 * plain, so anything never set is null.
 */
package com.bradenor.zhongxingheyi.mvc.home.model;

import java.util.List;

/**
 * 【首页广告】 BusCont holds the advertise blocks; each block's type says which part of the
 * home page its apList fills.
 */
public class HomeDataModel {

    /**
     * The only top-level field; all content is reached through getContractRoot.
     */
    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * Either part may be null if never set.
     */
    public static class ContractRootModel {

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
             * The order of the blocks is the order of the list given to the setter.
             */
            private List<AdvertiseListModel> advertiseList;

            /**
             * Returns the stored list itself, not a copy.
             */
            public List<AdvertiseListModel> getAdvertiseList() {
                return advertiseList;
            }

            public void setAdvertiseList(List<AdvertiseListModel> advertiseList) {
                this.advertiseList = advertiseList;
            }

            public static class AdvertiseListModel {

                /**
                 * A String, so matching a block's type needs string equality, not ==.
                 */
                private String type;
                /**
                 * The items of one block; this may be null or empty, and no item count is
                 * enforced.
                 */
                private List<ApListModel> apList;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public List<ApListModel> getApList() {
                    return apList;
                }

                public void setApList(List<ApListModel> apList) {
                    this.apList = apList;
                }

                /**
                 * One advertise item. The three strings are independent, and any of them may be
                 * null.
                 */
                public static class ApListModel {

                    /**
                     * Stored as text, with no check against any product data.
                     */
                    private String sku;
                    private String url;
                    private String picturePath;

                    public String getSku() {
                        return sku;
                    }

                    public void setSku(String sku) {
                        this.sku = sku;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public String getPicturePath() {
                        return picturePath;
                    }

                    public void setPicturePath(String picturePath) {
                        this.picturePath = picturePath;
                    }
                }
            }
        }

        /**
         * A nested header type, distinct from the same-shaped header types in the other models.
         */
        public static class HeadContModel {

            /**
             * RespTime is plain text, with no format enforced here.
             */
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

            /**
             * Holds two code and description pairs, Resp and Rtn. Nothing in this class reads or
             * compares them.
             */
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
