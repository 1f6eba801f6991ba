/*
 * Holds a paged list of product rows inside the same envelope shape as the other model classes.
 * ContractRootModel holds a typed BusContModel, a HeadContModel and an untyped b64Content.
 * BusContModel holds int counts and a list of DatasModel rows. Each row is a wide flat record that
 * mixes strings, doubles for prices, sales and stock, one int, and many Object fields whose
 * runtime type is whatever was set. As with the other models, every level is a mutable holder with
 * get/set pairs and no logic. Readers walk ContractRoot to BusCont to datas, checking for null at
 * each step.
 */
package com.bradenor.zhongxingheyi.mvc.home.model;

import java.util.List;

public class DirectProductModel {

    /**
     * Null until set. Nothing creates the nested levels, so each one must be set, or checked,
     * before a deeper read.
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
         * Typed as BusContModel, so product rows come back with typed accessors and no cast. This
         * is a different nested type from CommentModel's BusContModel, even though the two share a
         * name and their count fields.
         */
        private BusContModel BusCont;
        private HeadContModel HeadCont;
        /**
         * Object, stored and returned unchanged. No decoding happens here.
         */
        private Object b64Content;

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

        public Object getB64Content() {
            return b64Content;
        }

        public void setB64Content(Object b64Content) {
            this.b64Content = b64Content;
        }

        /**
         * The same three-field layout as the comment listing: count, countAll and datas, each set
         * independently. Nothing checks that count matches datas.size() or that count does not
         * exceed countAll.
         */
        public static class BusContModel {

            /**
             * Primitive ints default to 0, so an unset count reads as zero. A caller cannot tell
             * "not supplied" apart from "no rows".
             */
            private int count;
            private int countAll;
            /**
             * May be null or empty, and neither accessor replaces null with an empty list. Loops
             * over the rows must guard for both cases.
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
             * Stores the caller's list reference directly, not a copy. Changes to that list after
             * this call, or to the list returned by getDatas, change what this object holds.
             */
            public void setDatas(List<DatasModel> datas) {
                this.datas = datas;
            }

            /**
             * One product row. Every field is independent, with no setter deriving, validating or
             * clearing any other field. Setting skuCode, for example, leaves skuId, mainSku and
             * skuCodeIns as they were.
             */
            public static class DatasModel {

                private String archiveId;
                /**
                 * archiveIns, catagoryRoot, categoryId and categoryIns are Object, so each keeps
                 * the runtime type it was set with. Code reading them must inspect or cast that
                 * type, since the class declares none.
                 */
                private Object archiveIns;
                private Object catagoryRoot;
                private Object categoryId;
                private Object categoryIns;
                private String channel;
                /**
                 * The flag-like fields use mixed types: choiceFlag and hasCollection are Object
                 * while hasGroup is a String. None is a boolean, so a test such as hasGroup must
                 * compare values with equals rather than use the field as a condition.
                 */
                private Object choiceFlag;
                private String commodityName;
                /**
                 * The Like variants are separate strings from commodityName and commodityTitle.
                 * Setting commodityName leaves commodityNameLike unchanged, so a caller that needs
                 * both must set both.
                 */
                private String commodityNameLike;
                private String commodityTitle;
                private String commodityTitleLike;
                private String createTime;
                /**
                 * A String here, while CommentModel's row keeps deleteFlag as Object. Copying a
                 * value between the two row types therefore needs an explicit conversion.
                 */
                private String deleteFlag;
                /**
                 * endTime, lockTime, startTime and syncTime are Object, while createTime, upTime
                 * and updateTime are Strings. No field is parsed as a date, so ordering or range
                 * checks on times need conversion by the caller.
                 */
                private Object endTime;
                /**
                 * Sales figures (factSales, showSales, groupShowSales) are doubles and default to
                 * 0.0 when never set. A whole count must be rounded or cast by the reader; for
                 * example, (long) 12.0 gives 12.
                 */
                private double factSales;
                /**
                 * Prices are binary doubles, so decimal amounts are approximate: 0.1 + 0.2
                 * evaluates to 0.30000000000000004. Sums or equality checks on mprice, srprice,
                 * groupMprice and groupSrprice should round first, and an unset price reads 0.0,
                 * just like a real price of zero.
                 */
                private double groupMprice;
                private double groupShowSales;
                private double groupSrprice;
                private Object hasCollection;
                private String hasGroup;
                private String id;
                private String listPicture;
                private Object lockTime;
                /**
                 * Primitive int defaulting to 0, so an unset value looks like zero people. No
                 * lower or upper bound is enforced.
                 */
                private int lumpPeoples;
                private String mainPicture;
                /**
                 * mainSku, skuCode and skuId are three separate strings with nothing linking them.
                 * Updating one never updates the others.
                 */
                private String mainSku;
                /**
                 * Object here, while CommentModel's row declares memberId as a String. Values
                 * moved between the two row types need a conversion.
                 */
                private Object memberId;
                private Object method;
                private double mprice;
                /**
                 * page, rowBegin and rows are Object and take part in no arithmetic in this class.
                 * Any paging calculation must first convert them to numbers.
                 */
                private Object page;
                private Object rowBegin;
                private Object rows;
                private double showSales;
                private String skuCode;
                private Object skuCodeIns;
                private String skuId;
                private String skuState;
                private double srprice;
                private String standardNames;
                private Object standardSequences;
                private String standardValues;
                private Object startTime;
                /**
                 * stock and stockLock are doubles, and nothing here computes what remains. A
                 * caller subtracting them gets, for example, 10.0 - 3.0 = 7.0. Because no check
                 * keeps stockLock at or below stock, that difference can come out negative.
                 */
                private double stock;
                private double stockLock;
                private Object syncTime;
                private String upTime;
                private String updateTime;
                /**
                 * Declared Object, unlike the other price fields, which are doubles. It can hold
                 * null or a non-numeric value, so price arithmetic must test its type before use.
                 */
                private Object urprice;

                public String getArchiveId() {
                    return archiveId;
                }

                public void setArchiveId(String archiveId) {
                    this.archiveId = archiveId;
                }

                public Object getArchiveIns() {
                    return archiveIns;
                }

                public void setArchiveIns(Object archiveIns) {
                    this.archiveIns = archiveIns;
                }

                public Object getCatagoryRoot() {
                    return catagoryRoot;
                }

                public void setCatagoryRoot(Object catagoryRoot) {
                    this.catagoryRoot = catagoryRoot;
                }

                public Object getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(Object categoryId) {
                    this.categoryId = categoryId;
                }

                public Object getCategoryIns() {
                    return categoryIns;
                }

                public void setCategoryIns(Object categoryIns) {
                    this.categoryIns = categoryIns;
                }

                public String getChannel() {
                    return channel;
                }

                public void setChannel(String channel) {
                    this.channel = channel;
                }

                public Object getChoiceFlag() {
                    return choiceFlag;
                }

                public void setChoiceFlag(Object choiceFlag) {
                    this.choiceFlag = choiceFlag;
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

                public Object getEndTime() {
                    return endTime;
                }

                public void setEndTime(Object endTime) {
                    this.endTime = endTime;
                }

                /**
                 * Returns 0.0 when the setter was never called, because the field is a primitive
                 * double.
                 */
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

                public Object getHasCollection() {
                    return hasCollection;
                }

                public void setHasCollection(Object hasCollection) {
                    this.hasCollection = hasCollection;
                }

                public String getHasGroup() {
                    return hasGroup;
                }

                public void setHasGroup(String hasGroup) {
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

                public Object getLockTime() {
                    return lockTime;
                }

                public void setLockTime(Object lockTime) {
                    this.lockTime = lockTime;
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

                public Object getMemberId() {
                    return memberId;
                }

                public void setMemberId(Object memberId) {
                    this.memberId = memberId;
                }

                public Object getMethod() {
                    return method;
                }

                public void setMethod(Object method) {
                    this.method = method;
                }

                public double getMprice() {
                    return mprice;
                }

                public void setMprice(double mprice) {
                    this.mprice = mprice;
                }

                public Object getPage() {
                    return page;
                }

                public void setPage(Object page) {
                    this.page = page;
                }

                public Object getRowBegin() {
                    return rowBegin;
                }

                public void setRowBegin(Object rowBegin) {
                    this.rowBegin = rowBegin;
                }

                public Object getRows() {
                    return rows;
                }

                public void setRows(Object rows) {
                    this.rows = rows;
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

                public Object getSkuCodeIns() {
                    return skuCodeIns;
                }

                public void setSkuCodeIns(Object skuCodeIns) {
                    this.skuCodeIns = skuCodeIns;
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

                public Object getStandardSequences() {
                    return standardSequences;
                }

                public void setStandardSequences(Object standardSequences) {
                    this.standardSequences = standardSequences;
                }

                public String getStandardValues() {
                    return standardValues;
                }

                public void setStandardValues(String standardValues) {
                    this.standardValues = standardValues;
                }

                public Object getStartTime() {
                    return startTime;
                }

                public void setStartTime(Object startTime) {
                    this.startTime = startTime;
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

                public Object getSyncTime() {
                    return syncTime;
                }

                public void setSyncTime(Object syncTime) {
                    this.syncTime = syncTime;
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

                public Object getUrprice() {
                    return urprice;
                }

                public void setUrprice(Object urprice) {
                    this.urprice = urprice;
                }
            }
        }

        /**
         * Same fields as the HeadContModel in the other envelope classes, but a separate nested
         * type. Values cannot be assigned across classes without copying each field.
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
             * Four independent strings, null until set. This class does no parsing or comparison
             * on them.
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
