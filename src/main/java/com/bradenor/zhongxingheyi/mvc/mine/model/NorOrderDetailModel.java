/*
 * Holds the full detail reply for one order as nested mutable objects. ContractRoot pairs a
 * BusCont with a HeadCont and its RtnMessage. BusCont carries the order's identifiers, status,
 * payment figures, one ReceivingModel address and a list of CommdityListModel products. Money and
 * quantities are primitive doubles, so an unset value reads as 0.0, while each string and object
 * reference reads as null until set. No member computes or checks anything; the three payment
 * figures are stored independently, and nothing here ties payAmount to amount or useBalance.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

import java.util.List;

/**
 * 【订单详情】 The order, its receiving address and its products.
 */
public class NorOrderDetailModel {

    /**
     * Every read of order data starts here. If it was never set, getContractRoot().getBusCont()
     * throws NullPointerException.
     */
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
         * Mixes text and numbers: identifiers, times and codes stay strings, while amounts are
         * doubles that need no parsing but carry binary rounding.
         */
        public static class BusContModel {

            /**
             * Text rather than a number, so leading zeros survive: "000123" stays as written, and
             * matching it requires an exact string comparison.
             */
            private String orderNumber;
            /**
             * A raw string with no parsing; any formatting or comparison as a time happens outside
             * this class.
             */
            private String orderTime;
            /**
             * A string code. "1".equals(getOrderStatus()) is the form of the test that still works
             * when the value is null.
             */
            private String orderStatus;
            /**
             * Also held as text. The setter enforces no set of allowed values.
             */
            private String payType;
            /**
             * May be null or empty, so code that shows it needs a fallback for both.
             */
            private String remark;
            /**
             * Defaults to 0.0, as do useBalance and payAmount, so an order read before its setters
             * run looks like a zero-amount order rather than a missing one.
             */
            private double amount;
            private double useBalance;
            /**
             * Double arithmetic on these values rounds in binary: 0.1 * 3 evaluates to
             * 0.30000000000000004. Totals built from them should be rounded before display or
             * equality tests.
             */
            private double payAmount;
            /**
             * One address per order. It is null until set, so readers must handle an order with no
             * receiving record.
             */
            private ReceivingModel receiving;
            /**
             * Stored by reference, so edits to the passed list show through the getter. Each entry
             * describes one product line of this order.
             */
            private List<CommdityListModel> commdityList;

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getUseBalance() {
                return useBalance;
            }

            public void setUseBalance(double useBalance) {
                this.useBalance = useBalance;
            }

            public double getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(double payAmount) {
                this.payAmount = payAmount;
            }

            public ReceivingModel getReceiving() {
                return receiving;
            }

            public void setReceiving(ReceivingModel receiving) {
                this.receiving = receiving;
            }

            public List<CommdityListModel> getCommdityList() {
                return commdityList;
            }

            public void setCommdityList(List<CommdityListModel> commdityList) {
                this.commdityList = commdityList;
            }

            /**
             * The address is split into province, city and region names plus a free-text part, and
             * nothing here joins them. A caller building provinceName + cityName + regionName +
             * address must handle null parts first, because string concatenation turns null into
             * the text "null".
             */
            public static class ReceivingModel {

                private String personName;
                /**
                 * Held as text, so leading zeros and a plus sign survive; no format is checked.
                 */
                private String phone;
                private String provinceName;
                private String cityName;
                private String regionName;
                private String address;

                public String getPersonName() {
                    return personName;
                }

                public void setPersonName(String personName) {
                    this.personName = personName;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getProvinceName() {
                    return provinceName;
                }

                public void setProvinceName(String provinceName) {
                    this.provinceName = provinceName;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public String getRegionName() {
                    return regionName;
                }

                public void setRegionName(String regionName) {
                    this.regionName = regionName;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }

            /**
             * commentFlag is "0" before the product is commented and "1" after.
             */
            public static class CommdityListModel {

                /**
                 * Identifies the product as text. The list may hold two entries with the same sku,
                 * since nothing enforces uniqueness.
                 */
                private String sku;
                private String name;
                /**
                 * The picture reference is stored as given, with no check on its form.
                 */
                private String mainPic;
                /**
                 * Set independently of sku; the class does not relate the two identifiers.
                 */
                private String archiveId;
                /**
                 * A single string, not a list; any splitting into separate values is left to the
                 * caller.
                 */
                private String standardValues;
                /**
                 * A string, so test it with equals. A null matches neither value, so
                 * "1".equals(getCommentFlag()) puts null in the same branch as "0".
                 */
                private String commentFlag;
                private double price;
                /**
                 * A double even for whole counts, so 3 items read back as 3.0. (int) itemCount
                 * truncates toward zero, turning 2.9 into 2; Math.round is needed where a
                 * fractional count must round instead.
                 */
                private double itemCount;

                public String getSku() {
                    return sku;
                }

                public void setSku(String sku) {
                    this.sku = sku;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getMainPic() {
                    return mainPic;
                }

                public void setMainPic(String mainPic) {
                    this.mainPic = mainPic;
                }

                public String getArchiveId() {
                    return archiveId;
                }

                public void setArchiveId(String archiveId) {
                    this.archiveId = archiveId;
                }

                public String getStandardValues() {
                    return standardValues;
                }

                public void setStandardValues(String standardValues) {
                    this.standardValues = standardValues;
                }

                public String getCommentFlag() {
                    return commentFlag;
                }

                public void setCommentFlag(String commentFlag) {
                    this.commentFlag = commentFlag;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public double getItemCount() {
                    return itemCount;
                }

                public void setItemCount(double itemCount) {
                    this.itemCount = itemCount;
                }
            }
        }

        /**
         * The same four-field header as the other reply models, but a separate nested type of this
         * class.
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
             * Stores two independent code/description pairs. No member compares either code to a
             * success value.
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
