/*
 * Holds a nested stock response as plain data: StockModel wraps one ContractRootModel, which pairs
 * a BusContModel of commodity, SKU, price, sales and stock fields with a HeadContModel header
 * whose RtnMessageModel carries code and description strings. Every level is a mutable bean with
 * pass-through getters and setters. No level creates its children, so a fresh StockModel has a
 * null ContractRoot, and each nested object stays null until something sets it. Nothing here
 * validates, converts or interprets a value. Reading a field means walking getContractRoot(), then
 * getBusCont() or getHeadCont(), and null-checking each step.
 */
package com.bradenor.zhongxingheyi.mvc.home.model;

public class StockModel {

    /**
     * Sole root of the tree; it starts null, so getContractRoot() returns null until
     * setContractRoot is called. The field keeps its capitalized name as written, like the other
     * header-level fields and unlike the lowerCamelCase fields in BusContModel.
     */
    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * A static nested class, so it can be created without a StockModel instance and then passed in
     * through setContractRoot. It groups the business body, the header and a loosely typed
     * b64Content, all null until set.
     */
    public static class ContractRootModel {

        private BusContModel BusCont;

        private HeadContModel HeadCont;
        /**
         * Typed as Object, so any value can be stored here. Callers must check its runtime type
         * before casting, and must handle null when it was never set.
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
         * Flat record of one commodity entry. The primitive fields (the doubles and the int
         * lumpPeoples) default to zero and can never be null, so an unset value reads the same as
         * a real zero. The Object fields default to null and carry no type guarantee, and the
         * String fields also start null.
         */
        public static class BusContModel {
            /**
             * Identifiers are kept as plain text. Nothing here parses or compares archiveId, id,
             * skuId or mainSku, so they are only as consistent as whatever set them.
             */
            private String archiveId;
            /**
             * The Object-typed fields (archiveIns, catagoryRoot, categoryId, categoryIns and the
             * like) accept any value. Code reading them must test with instanceof before casting,
             * since a wrong cast fails at runtime with ClassCastException.
             */
            private Object archiveIns;
            private Object catagoryRoot;
            private Object categoryId;
            private Object categoryIns;
            private String channel;
            private Object choiceFlag;
            private String commodityName;
            private Object commodityNameLike;
            private Object commodityTitle;
            private Object commodityTitleLike;
            /**
             * createTime, upTime and updateTime are Strings, while endTime, lockTime, startTime
             * and syncTime are Object. The time values of one record therefore do not share a
             * type, and any comparison must convert them first.
             */
            private String createTime;
            private String deleteFlag;
            private Object endTime;
            /**
             * Sales figures are doubles. factSales, showSales and groupShowSales are stored
             * independently, and none is derived from another here. To show a whole count a caller
             * must convert, for example (int) 12.0 gives 12.
             */
            private double factSales;
            /**
             * mprice, srprice, groupMprice and groupSrprice are doubles held in binary floating
             * point, so 19.9 is not stored exactly. Formatting for display, for example with a
             * 0.00 pattern, is left to the caller.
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
             * An int, so it reads 0 when never set; a caller cannot tell an unset value from a
             * real 0.
             */
            private int lumpPeoples;
            private String mainPicture;
            private String mainSku;
            private Object memberId;
            private Object method;
            private double mprice;
            /**
             * page and rows are Object and null unless set; no method in this class reads them.
             */
            private Object page;
            private Object rows;
            private double showSales;
            private String skuCode;
            private Object skuCodeIns;
            private String skuId;
            /**
             * skuState and deleteFlag are Strings with no allowed values defined here; any meaning
             * comes from the code that compares them.
             */
            private String skuState;
            private double srprice;
            private Object standardNames;
            private Object standardSequences;
            /**
             * standardValues is a String, while standardNames and standardSequences are Object, so
             * the three do not share a type. Any splitting or matching between them happens
             * outside this class.
             */
            private String standardValues;
            private Object startTime;
            /**
             * stock and stockLock are stored side by side with no relation enforced between them.
             * Nothing here keeps stockLock at or below stock, or computes a difference.
             */
            private double stock;
            private double stockLock;
            private Object syncTime;
            private String upTime;
            private String updateTime;
            /**
             * The only price-like field typed as Object, so it may hold a number, a string or
             * null, and must be checked before any arithmetic.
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

            public Object getCommodityNameLike() {
                return commodityNameLike;
            }

            public void setCommodityNameLike(Object commodityNameLike) {
                this.commodityNameLike = commodityNameLike;
            }

            public Object getCommodityTitle() {
                return commodityTitle;
            }

            public void setCommodityTitle(Object commodityTitle) {
                this.commodityTitle = commodityTitle;
            }

            public Object getCommodityTitleLike() {
                return commodityTitleLike;
            }

            public void setCommodityTitleLike(Object commodityTitleLike) {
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

            public Object getStandardNames() {
                return standardNames;
            }

            public void setStandardNames(Object standardNames) {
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

        /**
         * Response header holding RespTime, SrcSysId and TransactionId as Strings, plus the nested
         * RtnMessage; all are null until set.
         */
        public static class HeadContModel {
            private String RespTime;

            /**
             * Null until setRtnMessage is called, so reading getRtnMessage().getRtnCode() on an
             * unset header throws NullPointerException.
             */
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
             * Holds two code and description pairs as Strings: RespCode with RespDesc, and RtnCode
             * with RtnDesc. This class only stores them and never checks a code, so any success or
             * failure test belongs to callers.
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
