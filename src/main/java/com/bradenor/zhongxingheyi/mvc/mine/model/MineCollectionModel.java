/*
 * Holds a nested tree whose business section, BusContModel, carries two int counters and a list of
 * DatasModel rows, next to a HeadContModel with its RtnMessageModel. Each row is a flat set of
 * string identifiers, flags and times, double prices, sales figures and stock, and two ints, each
 * exposed by a plain getter and setter. Nothing converts, validates or defaults a value: unset
 * strings and lists read as null, unset numbers as 0, and the list is shared by reference with
 * whoever set or read it.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

import java.util.List;

public class MineCollectionModel {

    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * Both sections start null and are never created on demand, so reads through getBusCont() or
     * getHeadCont() need a null check at each level.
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
             * count and countAll are set independently of datas. The class never checks either
             * against datas.size(), so a caller that wants the number of rows in the list should
             * ask the list itself.
             */
            private int count;
            private int countAll;
            /**
             * May be null when never set; an empty list and a null list are different states that
             * callers must handle separately.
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
             * Keeps the caller's list object rather than a copy, so a list the caller later clears
             * or appends to changes what getDatas() returns.
             */
            public void setDatas(List<DatasModel> datas) {
                this.datas = datas;
            }

            /**
             * Each row carries several independent identifiers as strings: id, archiveId,
             * collectId, memberId, skuId, skuCode and mainSku. The class does not relate them, so
             * code matching rows must choose which one to compare.
             */
            public static class DatasModel {
                private String archiveId;
                private String channel;
                private String collectId;
                private String commodityName;
                private String commodityTitle;
                /**
                 * createTime, upTime and updateTime are kept as text and never parsed. Ordering
                 * rows by them therefore compares strings, which matches time order only if the
                 * text format itself sorts that way.
                 */
                private String createTime;
                /**
                 * deleteFlag and skuDeleteFlag are separate string fields; a row may carry
                 * different values in each, and this class does not combine them.
                 */
                private String deleteFlag;
                /**
                 * factSales, showSales and groupShowSales are doubles set independently; none is
                 * computed from another here, and each reads 0.0 when unset.
                 */
                private double factSales;
                /**
                 * The four prices, mprice, srprice, groupMprice and groupSrprice, are doubles with
                 * no relation enforced between them, and an absent price reads as 0.0, the same as
                 * a stated zero.
                 */
                private double groupMprice;
                private double groupShowSales;
                private double groupSrprice;
                /**
                 * hasGroup is an int here, whereas hasHead in GroupOrderListModel is a String;
                 * tests on hasGroup compare numbers, and an unset value reads 0.
                 */
                private int hasGroup;
                private String id;
                /**
                 * lumpPeoples is an int defaulting to 0, like the field of the same name in
                 * GroupOrderListModel rows.
                 */
                private int lumpPeoples;
                private String mainPicture;
                private String mainSku;
                private String memberId;
                private double mprice;
                private double showSales;
                private String skuCode;
                private String skuDeleteFlag;
                private String skuId;
                /**
                 * skuState is a String, and the set of values it may hold is not defined in this
                 * class.
                 */
                private String skuState;
                private double srprice;
                private String standardNames;
                /**
                 * standardNames and standardValues are plain strings; neither is split or checked
                 * here, so any structure inside them is for callers to interpret.
                 */
                private String standardValues;
                /**
                 * stock is a double rather than an int, so a fractional value is accepted
                 * unchanged and an unset stock reads 0.0.
                 */
                private double stock;
                private String upTime;
                private String updateTime;

                public String getArchiveId() {
                    return archiveId;
                }

                public void setArchiveId(String archiveId) {
                    this.archiveId = archiveId;
                }

                public String getChannel() {
                    return channel;
                }

                public void setChannel(String channel) {
                    this.channel = channel;
                }

                public String getCollectId() {
                    return collectId;
                }

                public void setCollectId(String collectId) {
                    this.collectId = collectId;
                }

                public String getCommodityName() {
                    return commodityName;
                }

                public void setCommodityName(String commodityName) {
                    this.commodityName = commodityName;
                }

                public String getCommodityTitle() {
                    return commodityTitle;
                }

                public void setCommodityTitle(String commodityTitle) {
                    this.commodityTitle = commodityTitle;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getDeleteFlag() {
                    return deleteFlag;
                }

                public void setDeleteFlag(String deleteFlag) {
                    this.deleteFlag = deleteFlag;
                }

                public double getFactSales() {
                    return factSales;
                }

                public void setFactSales(double factSales) {
                    this.factSales = factSales;
                }

                public double getGroupMprice() {
                    return groupMprice;
                }

                public void setGroupMprice(double groupMprice) {
                    this.groupMprice = groupMprice;
                }

                public double getGroupShowSales() {
                    return groupShowSales;
                }

                public void setGroupShowSales(double groupShowSales) {
                    this.groupShowSales = groupShowSales;
                }

                public double getGroupSrprice() {
                    return groupSrprice;
                }

                public void setGroupSrprice(double groupSrprice) {
                    this.groupSrprice = groupSrprice;
                }

                public int getHasGroup() {
                    return hasGroup;
                }

                public void setHasGroup(int hasGroup) {
                    this.hasGroup = hasGroup;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getLumpPeoples() {
                    return lumpPeoples;
                }

                public void setLumpPeoples(int lumpPeoples) {
                    this.lumpPeoples = lumpPeoples;
                }

                public String getMainPicture() {
                    return mainPicture;
                }

                public void setMainPicture(String mainPicture) {
                    this.mainPicture = mainPicture;
                }

                public String getMainSku() {
                    return mainSku;
                }

                public void setMainSku(String mainSku) {
                    this.mainSku = mainSku;
                }

                public String getMemberId() {
                    return memberId;
                }

                public void setMemberId(String memberId) {
                    this.memberId = memberId;
                }

                public double getMprice() {
                    return mprice;
                }

                /**
                 * Like the other price setters, this stores the double as given, so negative
                 * values or NaN pass through unchanged.
                 */
                public void setMprice(double mprice) {
                    this.mprice = mprice;
                }

                public double getShowSales() {
                    return showSales;
                }

                public void setShowSales(double showSales) {
                    this.showSales = showSales;
                }

                public String getSkuCode() {
                    return skuCode;
                }

                public void setSkuCode(String skuCode) {
                    this.skuCode = skuCode;
                }

                public String getSkuDeleteFlag() {
                    return skuDeleteFlag;
                }

                public void setSkuDeleteFlag(String skuDeleteFlag) {
                    this.skuDeleteFlag = skuDeleteFlag;
                }

                public String getSkuId() {
                    return skuId;
                }

                public void setSkuId(String skuId) {
                    this.skuId = skuId;
                }

                public String getSkuState() {
                    return skuState;
                }

                public void setSkuState(String skuState) {
                    this.skuState = skuState;
                }

                public double getSrprice() {
                    return srprice;
                }

                public void setSrprice(double srprice) {
                    this.srprice = srprice;
                }

                public String getStandardNames() {
                    return standardNames;
                }

                public void setStandardNames(String standardNames) {
                    this.standardNames = standardNames;
                }

                public String getStandardValues() {
                    return standardValues;
                }

                public void setStandardValues(String standardValues) {
                    this.standardValues = standardValues;
                }

                public double getStock() {
                    return stock;
                }

                public void setStock(double stock) {
                    this.stock = stock;
                }

                public String getUpTime() {
                    return upTime;
                }

                public void setUpTime(String upTime) {
                    this.upTime = upTime;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }

        /**
         * A separate header type from the ones in the other files despite having identical fields,
         * so converting between them means copying each field.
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

            /**
             * Holds RespCode, RespDesc, RtnCode and RtnDesc as independent strings with no
             * default. A code read before being set is null, so callers must not call equals on it
             * directly.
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
