/*
 * Holds the nested result of one call: a root object wraps a head part and a body part. The head
 * part carries the response time, source system id, transaction id and a block of return codes.
 * The body part carries two counts and a list of item records. Every class is a plain mutable
 * holder with a private field per value and a matching getter and setter, with no validation,
 * computation or cross-field check. A reader walks from getContractRoot to getBusCont or
 * getHeadCont, then to getDatas or getRtnMessage. Any of those levels may be null, because nothing
 * here creates the nested objects.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

import java.util.List;

public class MineFrontModel {

    /**
     * Top of the nesting and null until setContractRoot is called, so a chain such as
     * getContractRoot().getBusCont().getDatas() throws NullPointerException on a fresh instance
     * unless each step is checked.
     */
    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * Static nested class, so it can be built with new ContractRootModel() without an outer
     * instance. Its head and body are set separately, and nothing requires both to be present.
     */
    public static class ContractRootModel {

        private BusContModel BusCont;
        private HeadContModel HeadCont;
        /**
         * Typed Object, so it accepts a value of any type. A reader must test its runtime type
         * before casting, and it reads null unless set.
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
         * Body part of the result. It holds counters and a list that are stored independently of
         * one another.
         */
        public static class BusContModel {

            /**
             * count and countAll default to 0 and are never compared with each other or with
             * datas. For example, count 10, countAll 4 and a three-element list are all kept
             * exactly as given.
             */
            private int count;
            private int countAll;
            /**
             * The setter stores the caller's list reference rather than a copy, so later changes
             * to that list show through getDatas. A null list stays null rather than becoming
             * empty.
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

            public void setDatas(List<DatasModel> datas) {
                this.datas = datas;
            }

            /**
             * One item record with no derived values. Pairs such as stock and stockLock, factSales
             * and showSales, or mprice and groupMprice are stored as given, and nothing subtracts,
             * compares or limits them. An int field that was never set reads 0, so it cannot be
             * told apart from a real zero.
             */
            public static class DatasModel {

                private String archiveId;
                private String channel;
                private String commodityDetails;
                private String commodityIntro;
                private String commodityName;
                private String commodityTitle;
                /**
                 * endTime and startTime are typed Object, while traceTime and upTime are String.
                 * Readers therefore need a type check for the first pair but can use the second
                 * directly. None of these times is parsed or compared here.
                 */
                private Object endTime;
                private int factSales;
                /**
                 * Price fields are doubles that default to 0.0. Binary floating point holds most
                 * decimal amounts only approximately: 0.1 + 0.2 gives 0.30000000000000004. Sums
                 * built from these values need rounding before display.
                 */
                private double groupMprice;
                private double groupSrprice;
                /**
                 * Stored as an int rather than a boolean. The class accepts any int value and does
                 * not limit it to two states.
                 */
                private int hasGroup;
                private int lumpPeoples;
                /**
                 * A plain String with no format or emptiness check. It reads null when unset.
                 */
                private String mainPicture;
                private double mprice;
                private int showSales;
                private String skuCode;
                /**
                 * skuId and skuCode are two separate Strings. Nothing checks that they are
                 * present, unique within datas or consistent with each other.
                 */
                private String skuId;
                private double srprice;
                /**
                 * standardNames and standardValues are two independent Strings. No code splits
                 * them or checks that the two line up.
                 */
                private String standardNames;
                private String standardValues;
                private Object startTime;
                private int stock;
                private int stockLock;
                private String traceTime;
                private String upTime;
                /**
                 * Typed Object, unlike the double price fields above, so a reader cannot assume it
                 * holds a number. A cast without a type check can throw ClassCastException.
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

                public String getTraceTime() {
                    return traceTime;
                }

                public void setTraceTime(String traceTime) {
                    this.traceTime = traceTime;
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
         * Head part of the result. RespTime is kept as a String with no parsing, and the return
         * codes sit one level down in RtnMessage.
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
             * Holds two code-and-description pairs, RespCode with RespDesc and RtnCode with
             * RtnDesc, all as plain Strings. Nothing here compares any code to a success value, so
             * callers must decide which pair to test and must null-check the values first.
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
