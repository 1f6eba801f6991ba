/*
 * Holds a mutable tree of plain objects: a root links a header part and a body part. The header
 * has response time, source-system id, transaction id and a two-pair return message. The body has
 * two counts and a list of records with commodity names, sku ids, prices, sales and stock figures.
 * No member computes or validates anything: getters hand back the stored field and setters
 * overwrite it, so a caller assembles the tree top-down and reads it along ContractRoot, BusCont,
 * datas. Every reference field starts null and every int or double starts 0, so a missing numeric
 * value cannot be told apart from a real zero.
 */
package com.bradenor.zhongxingheyi.mvc.classify.model;

import java.util.List;

/**
 * Its nested types share simple names with those of ClassifyFirstModel and ProductMenuTypeModel
 * but are distinct classes, so instances cannot be assigned across the three trees without copying
 * field by field.
 */
public class ClassifyProductModel {

    /**
     * Capitalised field behind getContractRoot/setContractRoot; JavaBeans naming derives the
     * property contractRoot from those accessors, so field-based and accessor-based binding see
     * different names.
     */
    private ContractRootModel ContractRoot;

    /**
     * Returns null until setContractRoot runs, since the default constructor sets nothing.
     */
    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * Unlike the root in ClassifyFirstModel, it has no b64Content member, so only the header and
     * body are carried.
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

        /**
         * All four members are plain references with no parsing; RespTime stays in the text form
         * it was set with.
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
             * RespCode/RespDesc and RtnCode/RtnDesc are independent pairs; nothing here ties them
             * together, so the caller decides which code signals the outcome.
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

        /**
         * count and countAll are two separate ints, and nothing here relates them to each other or
         * to datas.size(); each reads 0 until set.
         */
        public static class BusContModel {

            private int count;
            private int countAll;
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

            /**
             * Returns the stored list itself rather than a copy, so edits through the result alter
             * this object; it is null until setDatas runs.
             */
            public List<DatasModel> getDatas() {
                return datas;
            }

            /**
             * Keeps the caller's reference, so later changes to that list show through this
             * object.
             */
            public void setDatas(List<DatasModel> datas) {
                this.datas = datas;
            }

            /**
             * Identifiers, names, flags and timestamps are Strings; sales, prices and stock
             * figures are doubles; hasGroup and lumpPeoples are ints. No value is derived from
             * another, so related figures must each be set explicitly.
             */
            public static class DatasModel {

                private String archiveId;
                private String channel;
                private String commodityName;
                /**
                 * commodityNameLike and commodityTitleLike are separate from commodityName and
                 * commodityTitle; nothing here fills one from the other.
                 */
                private String commodityNameLike;
                private String commodityTitle;
                private String commodityTitleLike;
                private String createTime;
                private String deleteFlag;
                /**
                 * A primitive double, so an unset value reads 0.0 rather than null; the same holds
                 * for every double and int field below.
                 */
                private double factSales;
                /**
                 * Stored as an int, not a boolean, so any integer is accepted and callers compare
                 * it numerically, unlike hasCollection, which is a String.
                 */
                private int hasGroup;
                /**
                 * id and skuId are separate strings with no link enforced here, as are mainSku and
                 * skuCode.
                 */
                private String id;
                private String listPicture;
                private double mprice;
                private double showSales;
                private String skuCode;
                private String skuId;
                /**
                 * skuState is kept as raw text and not mapped to any fixed set of values here.
                 */
                private String skuState;
                private double srprice;
                /**
                 * stock and stockLock are held apart and nothing here combines them; any figure
                 * built from both is computed by the caller.
                 */
                private double stock;
                private double stockLock;
                /**
                 * upTime, createTime and updateTime are stored as unparsed strings, so ordering or
                 * comparing them depends on their text form.
                 */
                private String upTime;
                private String updateTime;
                /**
                 * The group prices and sales fields are independent of mprice, srprice and
                 * showSales; setting one never updates its counterpart.
                 */
                private double groupMprice;
                private int lumpPeoples;
                private double groupSrprice;
                private double groupShowSales;
                /**
                 * mainPicture and listPicture are distinct fields; nothing here falls back from
                 * one to the other when one is null.
                 */
                private String mainPicture;
                private String mainSku;
                /**
                 * standardNames and standardValues are two separate strings that nothing here
                 * splits or pairs, so keeping them in step is up to whoever sets them.
                 */
                private String standardNames;
                private String standardValues;
                /**
                 * A String, unlike the int hasGroup, so a caller reading both flags needs a
                 * textual and a numeric comparison.
                 */
                private String hasCollection;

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

                public String getCommodityName() {
                    return commodityName;
                }

                public void setCommodityName(String commodityName) {
                    this.commodityName = commodityName;
                }

                public String getCommodityNameLike() {
                    return commodityNameLike;
                }

                public void setCommodityNameLike(String commodityNameLike) {
                    this.commodityNameLike = commodityNameLike;
                }

                public String getCommodityTitle() {
                    return commodityTitle;
                }

                public void setCommodityTitle(String commodityTitle) {
                    this.commodityTitle = commodityTitle;
                }

                public String getCommodityTitleLike() {
                    return commodityTitleLike;
                }

                public void setCommodityTitleLike(String commodityTitleLike) {
                    this.commodityTitleLike = commodityTitleLike;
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

                public int getHasGroup() {
                    return hasGroup;
                }

                /**
                 * Declared between the hasGroup getter and setter; method order has no effect, and
                 * this pair touches only hasCollection.
                 */
                public void setHasCollection(String hasCollection) {
                    this.hasCollection = hasCollection;
                }

                public String getHasCollection() {
                    return hasCollection;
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

                public String getListPicture() {
                    return listPicture;
                }

                public void setListPicture(String listPicture) {
                    this.listPicture = listPicture;
                }

                public double getMprice() {
                    return mprice;
                }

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

                public double getStock() {
                    return stock;
                }

                public void setStock(double stock) {
                    this.stock = stock;
                }

                public double getStockLock() {
                    return stockLock;
                }

                public void setStockLock(double stockLock) {
                    this.stockLock = stockLock;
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

                public double getGroupMprice() {
                    return groupMprice;
                }

                public void setGroupMprice(double groupMprice) {
                    this.groupMprice = groupMprice;
                }

                public int getLumpPeoples() {
                    return lumpPeoples;
                }

                public void setLumpPeoples(int lumpPeoples) {
                    this.lumpPeoples = lumpPeoples;
                }

                public double getGroupSrprice() {
                    return groupSrprice;
                }

                public void setGroupSrprice(double groupSrprice) {
                    this.groupSrprice = groupSrprice;
                }

                public double getGroupShowSales() {
                    return groupShowSales;
                }

                public void setGroupShowSales(double groupShowSales) {
                    this.groupShowSales = groupShowSales;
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
            }
        }
    }
}
