/*
 * Holds a nested tree whose business section, BusContModel, carries two int counters and a list of
 * DatasModel rows, alongside a HeadContModel with its RtnMessageModel. Each row mixes strings,
 * doubles and one int, all read and written through plain accessors. The list is held by
 * reference: setDatas stores the caller's list and getDatas returns that same object, so adding to
 * it or removing from it through either side changes what the model holds.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

import java.util.List;

public class GroupOrderListModel {

    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootModel {
        /**
         * BusCont and HeadCont start null. A caller walking from ContractRoot to BusCont to datas
         * must check each step, since no level is created on demand.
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
             * count and countAll are independent ints. Nothing here ties either of them to
             * datas.size(), and both read 0 when never set, the same as a real zero.
             */
            private int count;
            private int countAll;
            /**
             * Stays null until set, and nothing replaces null with an empty list, so loops over
             * getDatas() need a null check.
             */
            private List<DatasModel> datas;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getCountAll() {
                return countAll;
            }

            public void setCountAll(int countAll) {
                this.countAll = countAll;
            }

            public List<DatasModel> getDatas() {
                return datas;
            }

            /**
             * Stores the given reference without copying, so later changes to that list are seen
             * through getDatas().
             */
            public void setDatas(List<DatasModel> datas) {
                this.datas = datas;
            }

            /**
             * One row per list entry. The fields are declared in alphabetical order but the
             * accessors below follow a different order, so look members up by name rather than by
             * position.
             */
            public static class DatasModel {
                private String channel;
                private String commodityName;
                private String deleteFlag;
                private String groupId;
                /**
                 * The two prices are doubles, so an absent value reads as 0.0 and cannot be told
                 * apart from an actual zero price.
                 */
                private double groupMprice;
                private String groupNumber;
                private double groupSrprice;
                /**
                 * hasHead and deleteFlag are strings, not booleans, so tests against them compare
                 * text; no accepted values are defined in this class.
                 */
                private String hasHead;
                /**
                 * lumpPeoples is an int defaulting to 0, while groupNumber is a String. A
                 * numeric-looking groupNumber is not converted, so sorting rows by it is textual.
                 */
                private int lumpPeoples;
                private String mainPicture;
                private String orderNumber;
                private String skuCode;
                private String standardNames;
                private String status;

                public String getGroupNumber() {
                    return groupNumber;
                }

                public void setGroupNumber(String groupNumber) {
                    this.groupNumber = groupNumber;
                }

                public String getSkuCode() {
                    return skuCode;
                }

                public void setSkuCode(String skuCode) {
                    this.skuCode = skuCode;
                }

                public String getMainPicture() {
                    return mainPicture;
                }

                public void setMainPicture(String mainPicture) {
                    this.mainPicture = mainPicture;
                }

                public String getCommodityName() {
                    return commodityName;
                }

                public void setCommodityName(String commodityName) {
                    this.commodityName = commodityName;
                }

                public String getChannel() {
                    return channel;
                }

                public void setChannel(String channel) {
                    this.channel = channel;
                }

                public double getGroupMprice() {
                    return groupMprice;
                }

                public void setGroupMprice(double groupMprice) {
                    this.groupMprice = groupMprice;
                }

                public String getDeleteFlag() {
                    return deleteFlag;
                }

                public void setDeleteFlag(String deleteFlag) {
                    this.deleteFlag = deleteFlag;
                }

                public String getHasHead() {
                    return hasHead;
                }

                public void setHasHead(String hasHead) {
                    this.hasHead = hasHead;
                }

                public String getStandardNames() {
                    return standardNames;
                }

                public void setStandardNames(String standardNames) {
                    this.standardNames = standardNames;
                }

                public int getLumpPeoples() {
                    return lumpPeoples;
                }

                public void setLumpPeoples(int lumpPeoples) {
                    this.lumpPeoples = lumpPeoples;
                }

                public String getOrderNumber() {
                    return orderNumber;
                }

                public void setOrderNumber(String orderNumber) {
                    this.orderNumber = orderNumber;
                }

                public String getGroupId() {
                    return groupId;
                }

                public void setGroupId(String groupId) {
                    this.groupId = groupId;
                }

                public double getGroupSrprice() {
                    return groupSrprice;
                }

                public void setGroupSrprice(double groupSrprice) {
                    this.groupSrprice = groupSrprice;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }

        /**
         * Unlike the other header classes, these setters name their parameters in lower camel case
         * and assign without this. Java is case-sensitive, so TransactionId = transactionId writes
         * the field. If a parameter were renamed to match its field exactly, the line would become
         * a self-assignment that leaves the field unchanged.
         */
        public static class HeadContModel {
            private String RespTime;
            private RtnMessageModel RtnMessage;
            private String SrcSysId;
            private String TransactionId;

            public String getTransactionId() {
                return TransactionId;
            }

            public void setTransactionId(String transactionId) {
                TransactionId = transactionId;
            }

            public String getSrcSysId() {
                return SrcSysId;
            }

            public void setSrcSysId(String srcSysId) {
                SrcSysId = srcSysId;
            }

            public String getRespTime() {
                return RespTime;
            }

            public void setRespTime(String respTime) {
                RespTime = respTime;
            }

            public RtnMessageModel getRtnMessage() {
                return RtnMessage;
            }

            public void setRtnMessage(RtnMessageModel rtnMessage) {
                RtnMessage = rtnMessage;
            }

            /**
             * Uses the same lowercase-parameter pattern as the enclosing header: each setter
             * relies on the field and parameter names differing only in the case of their first
             * letter.
             */
            public static class RtnMessageModel {
                private String RespCode;
                private String RespDesc;
                private String RtnCode;
                private String RtnDesc;

                public String getRtnDesc() {
                    return RtnDesc;
                }

                public void setRtnDesc(String rtnDesc) {
                    RtnDesc = rtnDesc;
                }

                public String getRespDesc() {
                    return RespDesc;
                }

                public void setRespDesc(String respDesc) {
                    RespDesc = respDesc;
                }

                public String getRespCode() {
                    return RespCode;
                }

                public void setRespCode(String respCode) {
                    RespCode = respCode;
                }

                public String getRtnCode() {
                    return RtnCode;
                }

                public void setRtnCode(String rtnCode) {
                    RtnCode = rtnCode;
                }
            }
        }
    }
}
