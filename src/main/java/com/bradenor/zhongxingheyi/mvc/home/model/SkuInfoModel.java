/*
 * Holds a nested tree of mutable data holders with one ContractRootModel at the root. That root
 * splits into a BusContModel and a HeadContModel. BusContModel carries two counters and a list of
 * DatasModel rows. HeadContModel carries four header values, one of them a nested RtnMessageModel.
 * Every method only reads or assigns one field, so no call order is needed and nothing is shared
 * beyond the references the setters store. All nested types are static, so each can be built on
 * its own with its implicit no-arg constructor and wired in through the setters.
 */
package com.bradenor.zhongxingheyi.mvc.home.model;

import java.util.List;

public class SkuInfoModel {

    /**
     * The field name is capitalised while its accessors follow bean naming. A tool that binds by
     * field name sees the key "ContractRoot", and one that binds through
     * getContractRoot/setContractRoot sees "contractRoot". Renaming either the field or the
     * accessors can change which key is matched. The field stays null until the setter runs, so
     * code walking down the tree must check each level.
     */
    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    /**
     * Stores the reference exactly as passed, with no copy and no null check; passing null
     * detaches the whole branch.
     */
    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * Because the class is static it needs no enclosing SkuInfoModel instance. It is a separate
     * type from SkuStandModel.ContractRootModel despite the identical shape, so an instance of one
     * cannot be assigned to a variable of the other.
     */
    public static class ContractRootModel {

        private BusContModel BusCont;
        private HeadContModel HeadCont;
        /**
         * Declared as Object, so whatever value is set is kept unchanged, with no conversion;
         * readers must test or cast its runtime type before use.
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
         * Holds two counters beside the row list, with nothing tying them to datas.size(). A
         * BusContModel with count set to 3 may hold any number of rows, or a null list.
         */
        public static class BusContModel {

            /**
             * An int field starts at 0, so an instance whose setCount or setCountAll was never
             * called reports zero, the same as an explicit zero.
             */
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

            public List<DatasModel> getDatas() {
                return datas;
            }

            /**
             * Keeps the caller's list instance, so later additions or removals on that list show
             * up through getDatas. Passing null makes getDatas return null, not an empty list.
             */
            public void setDatas(List<DatasModel> datas) {
                this.datas = datas;
            }

            /**
             * One row of the datas list. The primitive fields start at 0 or 0.0 when unset, and
             * the String and Object fields start at null.
             */
            public static class DatasModel {

                private String archiveId;
                private String channel;
                private String commodityDetails;
                private String commodityIntro;
                private String commodityName;
                private String commodityTitle;
                /**
                 * endTime and startTime are Object while upTime is String, so the three time
                 * fields cannot be handled uniformly without a type check on the two Object ones.
                 */
                private Object endTime;
                private int factSales;
                /**
                 * groupMprice and groupSrprice are stored separately from mprice and srprice; no
                 * setter updates one pair when the other changes.
                 */
                private double groupMprice;
                private double groupSrprice;
                /**
                 * hasGroup is an int rather than a boolean, so any integer is accepted; no 0/1
                 * range is enforced.
                 */
                private int hasGroup;
                private int lumpPeoples;
                private String mainPicture;
                private double mprice;
                /**
                 * showSales and factSales are independent fields, and neither setter reads or
                 * adjusts the other.
                 */
                private int showSales;
                private String skuCode;
                private String skuId;
                /**
                 * skuState accepts any int; no allowed set of values is checked here.
                 */
                private int skuState;
                private double srprice;
                private String standardNames;
                private String standardValues;
                private Object startTime;
                /**
                 * stock and stockLock are independent ints. Nothing keeps stockLock at or below
                 * stock, or either of them non-negative.
                 */
                private int stock;
                private int stockLock;
                private String upTime;
                /**
                 * urprice is Object while mprice and srprice are double, so urprice can hold null
                 * where those two always hold a number, 0.0 when unset.
                 */
                private Object urprice;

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

                public String getCommodityDetails() {
                    return commodityDetails;
                }

                public void setCommodityDetails(String commodityDetails) {
                    this.commodityDetails = commodityDetails;
                }

                public String getCommodityIntro() {
                    return commodityIntro;
                }

                public void setCommodityIntro(String commodityIntro) {
                    this.commodityIntro = commodityIntro;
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

                public Object getEndTime() {
                    return endTime;
                }

                public void setEndTime(Object endTime) {
                    this.endTime = endTime;
                }

                public int getFactSales() {
                    return factSales;
                }

                public void setFactSales(int factSales) {
                    this.factSales = factSales;
                }

                public double getGroupMprice() {
                    return groupMprice;
                }

                public void setGroupMprice(double groupMprice) {
                    this.groupMprice = groupMprice;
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

                public double getMprice() {
                    return mprice;
                }

                public void setMprice(double mprice) {
                    this.mprice = mprice;
                }

                public int getShowSales() {
                    return showSales;
                }

                public void setShowSales(int showSales) {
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

                public int getSkuState() {
                    return skuState;
                }

                public void setSkuState(int skuState) {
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

                public Object getStartTime() {
                    return startTime;
                }

                public void setStartTime(Object startTime) {
                    this.startTime = startTime;
                }

                public int getStock() {
                    return stock;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public int getStockLock() {
                    return stockLock;
                }

                public void setStockLock(int stockLock) {
                    this.stockLock = stockLock;
                }

                public String getUpTime() {
                    return upTime;
                }

                public void setUpTime(String upTime) {
                    this.upTime = upTime;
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
         * Sits beside BusContModel under the same root, and all four of its fields are references
         * that start null. Its field names are capitalised like ContractRoot, so binding by field
         * name and binding through the accessors see different keys here too.
         */
        public static class HeadContModel {

            private String RespTime;
            /**
             * Stays null until setRtnMessage runs, so a chained call such as
             * getRtnMessage().getRtnCode() throws NullPointerException on an instance where it was
             * never set.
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
             * All four fields are Strings with no parsing, so codes must be compared with equals
             * and not as numbers; "0" and "00" are different values here.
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
