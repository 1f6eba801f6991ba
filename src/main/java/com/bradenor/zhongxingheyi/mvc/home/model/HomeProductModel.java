/*
 * Holds a nested response as plain mutable objects: the outer holder wraps one ContractRootModel,
 * which pairs a HeadContModel (timing, id strings and a return message) with a BusContModel (two
 * int counts and a list of DatasModel records). No method computes anything; each getter returns
 * its field and each setter overwrites it, so values enter only through setters or direct field
 * writes and leave only through getters. The nested types are static, so they can be built
 * separately and attached in any order, but no level checks that the one above it is present.
 * Fields never set keep Java defaults: null for references and lists, 0 or 0.0 for numbers.
 */
package com.bradenor.zhongxingheyi.mvc.home.model;

import java.util.List;

/**
 * A fresh instance has ContractRoot null, so a chain such as getContractRoot().getBusCont() throws
 * NullPointerException until setContractRoot has been called.
 */
public class HomeProductModel {

        /**
         * The field starts with an upper-case letter while its accessors are
         * getContractRoot/setContractRoot, so by JavaBeans naming the property is contractRoot; a
         * binder working on fields sees ContractRoot and one working on accessors sees
         * contractRoot, and renaming either side changes which one matches. BusCont, HeadCont,
         * RespTime and the other capitalised fields below follow the same pattern.
         */
        private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    /**
     * Stores the reference as given and replaces any earlier root; passing null clears it.
     */
    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * Static, so it can be created as new HomeProductModel.ContractRootModel() without an outer
     * instance; it is a distinct type from the same-named classes nested in the other models, even
     * though the fields match.
     */
    public static class ContractRootModel {

        private BusContModel BusCont;
        private HeadContModel HeadCont;
        /**
         * Declared as Object, so any value can be stored; a reader must check its runtime type
         * before casting, since a wrong cast fails with ClassCastException only at run time.
         */
        private Object b64Content;

        /**
         * Returns null until setBusCont runs, so getBusCont().getDatas() needs this level set
         * first.
         */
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
         * Header part of the root: three Strings plus a nested return message, all null on a new
         * instance; RtnMessage must be set before getRtnMessage().getRtnCode() can be called.
         */
        public static class HeadContModel {
            /**
             * Kept as a String, so no date parsing or format check happens here; any text is
             * stored unchanged.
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

            /**
             * Returns the nested object itself rather than a copy, so calling setters on the
             * result changes this header.
             */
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
             * Four independent Strings; nothing here links RespCode to RtnCode or a code to its
             * description, and no value is checked, so an empty or null code is stored like any
             * other. Since they are Strings, compare them with equals, not ==.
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
         * Carries the item list together with two int counts that are set separately from it.
         */
        public static class BusContModel {

            /**
             * Neither count nor countAll is kept equal to datas.size(). For example, after
             * setDatas with a three-element list and no call to setCount, getCount() returns 0
             * while getDatas().size() is 3.
             */
            private int count;
            private int countAll;
            /**
             * Starts as null, not an empty list, so code that iterates getDatas() needs a null
             * check; an unset list and an empty list are different states.
             */
            private List<DatasModel> datas;

            /**
             * Returns 0 both when count was never set and when it was set to 0; the two cases
             * cannot be told apart.
             */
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
             * Returns the stored list itself, so adding or removing elements through the result
             * changes this model.
             */
            public List<DatasModel> getDatas() {
                return datas;
            }

            /**
             * Keeps the caller's list by reference; later changes the caller makes to that list
             * show up here too.
             */
            public void setDatas(List<DatasModel> datas) {
                this.datas = datas;
            }

            /**
             * One item record of forty-seven fields of four kinds: String, Object, double and one
             * int (lumpPeoples). Object-typed fields read null when unset, primitive ones read 0
             * or 0.0.
             */
            public static class DatasModel {

                private String archiveId;
                /**
                 * archiveIns, catagoryRoot, categoryId and categoryIns are Object, so their types
                 * are open and each reader chooses the cast.
                 */
                private Object archiveIns;
                private Object catagoryRoot;
                private Object categoryId;
                private Object categoryIns;
                private String channel;
                private Object choiceFlag;
                private String commodityName;
                private String commodityNameLike;
                private String commodityTitle;
                private String commodityTitleLike;
                /**
                 * The time fields are split by type: createTime, upTime and updateTime are
                 * Strings, while endTime, lockTime, startTime and syncTime are Object, so the two
                 * groups are read differently.
                 */
                private String createTime;
                private String deleteFlag;
                private Object endTime;
                /**
                 * Primitive doubles cannot be null, so an absent value reads 0.0, the same as a
                 * real zero. Binary rounding also applies when these values are combined; for
                 * example 0.1 + 0.2 evaluates to 0.30000000000000004.
                 */
                private double factSales;
                private double groupMprice;
                private double groupShowSales;
                private double groupSrprice;
                /**
                 * hasCollection and hasGroup, like deleteFlag above, are Strings rather than
                 * booleans, so they are compared as text and no set of allowed values is enforced
                 * here.
                 */
                private String hasCollection;
                private String hasGroup;
                private String id;
                /**
                 * listPicture is Object while mainPicture below is a String, so the two picture
                 * fields need different handling when read.
                 */
                private Object listPicture;
                private Object lockTime;
                /**
                 * An int, so only whole numbers from Integer.MIN_VALUE to Integer.MAX_VALUE fit;
                 * unset reads 0.
                 */
                private int lumpPeoples;
                private String mainPicture;
                private String mainSku;
                private Object memberId;
                private Object method;
                private double mprice;
                /**
                 * page and rows are Object; no numeric type is fixed, so callers cast according to
                 * what was stored.
                 */
                private Object page;
                private Object rows;
                private double showSales;
                /**
                 * skuCode, skuId and mainSku are separate Strings; nothing here checks that
                 * mainSku matches either of the others.
                 */
                private String skuCode;
                private Object skuCodeIns;
                private String skuId;
                private String skuState;
                private double srprice;
                /**
                 * standardNames and standardValues are plain Strings and standardSequences is
                 * Object; this class neither joins nor splits them.
                 */
                private String standardNames;
                private Object standardSequences;
                private String standardValues;
                private Object startTime;
                /**
                 * stock and stockLock are independent doubles; no setter compares them, so
                 * stockLock may hold any value relative to stock.
                 */
                private double stock;
                private double stockLock;
                private Object syncTime;
                private String upTime;
                private String updateTime;
                private Object urprice;

                /**
                 * Each accessor from here on reads or writes only its own field, with no trimming,
                 * checks or copying.
                 */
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
                 * Returns 0.0 when factSales was never set.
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

                public String getHasCollection() {
                    return hasCollection;
                }

                public void setHasCollection(String hasCollection) {
                    this.hasCollection = hasCollection;
                }

                public String getHasGroup() {
                    return hasGroup;
                }

                public void setHasGroup(String hasGroup) {
                    this.hasGroup = hasGroup;
                }

                /**
                 * id is a String, so two records' ids must be compared with equals, not ==.
                 */
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public Object getListPicture() {
                    return listPicture;
                }

                public void setListPicture(Object listPicture) {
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

                /**
                 * memberId is Object and returns null when unset, unlike the numeric fields' 0.0
                 * default.
                 */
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

                /**
                 * Returns the double as stored; an unset mprice reads 0.0.
                 */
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

                /**
                 * Returns the Object as stored, or null if startTime was never set.
                 */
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

                /**
                 * Returns the String as stored; no time parsing happens.
                 */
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

                /**
                 * urprice is Object even though srprice and mprice are double, so an unset urprice
                 * is null rather than 0.0 and must be cast before any arithmetic.
                 */
                public Object getUrprice() {
                    return urprice;
                }

                public void setUrprice(Object urprice) {
                    this.urprice = urprice;
                }


            }
        }
    }
}
