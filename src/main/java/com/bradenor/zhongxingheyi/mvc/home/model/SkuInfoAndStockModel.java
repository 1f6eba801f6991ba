/*
 * Holds a nested response describing SKUs and their specification options: the outer holder wraps
 * a ContractRootModel whose BusContModel carries a list of SkuInfoModel rows and a list of
 * StandardInfoModel groups, each group with its own list of StandardAttrModel entries. The header
 * side repeats the HeadContModel and RtnMessageModel shape, with accessors declared in a different
 * order. Every method is a plain getter or setter, so nothing in this code links a SKU row to a
 * specification entry. Unset lists and Strings are null, and unset numbers are 0 or 0.0.
 */
package com.bradenor.zhongxingheyi.mvc.home.model;

import java.util.List;

public class SkuInfoAndStockModel {

    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootModel {

        private BusContModel BusCont;

        private HeadContModel HeadCont;
        /**
         * Object, so the stored value's type is open; check it before casting.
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

        public static class BusContModel {

            /**
             * Both lists start null and are independent, so nothing keeps skuInfo and standardInfo
             * the same length or in step. Getters return, and setters keep, the same list objects.
             */
            private List<SkuInfoModel> skuInfo;

            private List<StandardInfoModel> standardInfo;

            public List<SkuInfoModel> getSkuInfo() {
                return skuInfo;
            }

            public void setSkuInfo(List<SkuInfoModel> skuInfo) {
                this.skuInfo = skuInfo;
            }

            public List<StandardInfoModel> getStandardInfo() {
                return standardInfo;
            }

            public void setStandardInfo(List<StandardInfoModel> standardInfo) {
                this.standardInfo = standardInfo;
            }

            /**
             * Here stock, showSales and groupShowSales are int, unlike the double fields of the
             * same names in the product list model, so copying a value across needs a cast that
             * drops any fraction; for example (int) 12.7 gives 12.
             */
            public static class SkuInfoModel {
                private int groupShowSales;
                /**
                 * groupSrprice and srprice are doubles; unset reads 0.0, the same as a real zero
                 * price.
                 */
                private double groupSrprice;
                private String mainPicture;
                /**
                 * sequence is a String, so ordering by it compares text: "10" sorts before "9".
                 */
                private String sequence;
                private int showSales;
                private String skuCode;
                private double srprice;
                private String standardValue;
                private int stock;

                /**
                 * Accessors are not in field order, but each one reads or writes only its matching
                 * field.
                 */
                public double getGroupSrprice() {
                    return groupSrprice;
                }

                public void setGroupSrprice(double groupSrprice) {
                    this.groupSrprice = groupSrprice;
                }

                public String getSequence() {
                    return sequence;
                }

                public void setSequence(String sequence) {
                    this.sequence = sequence;
                }

                public double getSrprice() {
                    return srprice;
                }

                public void setSrprice(double srprice) {
                    this.srprice = srprice;
                }

                public String getStandardValue() {
                    return standardValue;
                }

                public void setStandardValue(String standardValue) {
                    this.standardValue = standardValue;
                }

                public int getStock() {
                    return stock;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public int getGroupShowSales() {
                    return groupShowSales;
                }

                public void setGroupShowSales(int groupShowSales) {
                    this.groupShowSales = groupShowSales;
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

                public String getMainPicture() {
                    return mainPicture;
                }

                public void setMainPicture(String mainPicture) {
                    this.mainPicture = mainPicture;
                }
            }

            /**
             * A named group with its own attribute list; each StandardAttrModel also carries a
             * standardName, and nothing checks that the two names agree.
             */
            public static class StandardInfoModel {
                private String standardName;

                /**
                 * Null until set and shared by reference, like the other lists.
                 */
                private List<StandardAttrModel> standardAttr;

                public String getStandardName() {
                    return standardName;
                }

                public void setStandardName(String standardName) {
                    this.standardName = standardName;
                }

                public List<StandardAttrModel> getStandardAttr() {
                    return standardAttr;
                }

                public void setStandardAttr(List<StandardAttrModel> standardAttr) {
                    this.standardAttr = standardAttr;
                }

                /**
                 * Three Strings with no link enforced to SkuInfoModel; nothing in this code
                 * compares a SKU's standardValue or sequence with an attribute's.
                 */
                public static class StandardAttrModel {
                    private String sequence;
                    private String standardName;
                    private String standardValue;

                    public String getStandardName() {
                        return standardName;
                    }

                    public void setStandardName(String standardName) {
                        this.standardName = standardName;
                    }

                    public String getStandardValue() {
                        return standardValue;
                    }

                    public void setStandardValue(String standardValue) {
                        this.standardValue = standardValue;
                    }

                    public String getSequence() {
                        return sequence;
                    }

                    public void setSequence(String sequence) {
                        this.sequence = sequence;
                    }
                }
            }
        }

        /**
         * The accessors are declared in a different order from the other header models; this has
         * no effect on behaviour, since callers use only the method names.
         */
        public static class HeadContModel {
            private String RespTime;

            private RtnMessageModel RtnMessage;
            private String SrcSysId;
            private String TransactionId;

            public String getTransactionId() {
                return TransactionId;
            }

            public void setTransactionId(String TransactionId) {
                this.TransactionId = TransactionId;
            }

            public String getSrcSysId() {
                return SrcSysId;
            }

            public void setSrcSysId(String SrcSysId) {
                this.SrcSysId = SrcSysId;
            }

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

            /**
             * Same four Strings as the other return-message types, but a distinct type; String
             * codes compare with equals, not ==.
             */
            public static class RtnMessageModel {
                private String RespCode;
                private String RespDesc;
                private String RtnCode;
                private String RtnDesc;

                public String getRtnDesc() {
                    return RtnDesc;
                }

                public void setRtnDesc(String RtnDesc) {
                    this.RtnDesc = RtnDesc;
                }

                public String getRespDesc() {
                    return RespDesc;
                }

                public void setRespDesc(String RespDesc) {
                    this.RespDesc = RespDesc;
                }

                public String getRespCode() {
                    return RespCode;
                }

                public void setRespCode(String RespCode) {
                    this.RespCode = RespCode;
                }

                public String getRtnCode() {
                    return RtnCode;
                }

                public void setRtnCode(String RtnCode) {
                    this.RtnCode = RtnCode;
                }
            }
        }
    }
}
