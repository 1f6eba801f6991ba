/*
 * Holds a page of order summaries as nested mutable objects. ContractRoot pairs a BusContBean,
 * which carries only the orderList, with a HeadContBean of reply metadata and its RtnMessageBean.
 * Every summary field, including the amount, is a string, unlike NorOrderDetailModel where amounts
 * are doubles, so numeric use needs parsing. Nothing here filters, sorts or validates the list.
 * getOrderList() returns whatever reference setOrderList() last stored, or null.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

import java.util.List;

/**
 * 【普通订单列表】 status is a numeric string ("0".."5"), refund "0" or "1", payAmount a
 * decimal string.
 */
public class NorOrderListModel {

    /**
     * Null until set, so any walk down to orderList needs a null check at each level.
     */
    private ContractRootBean ContractRoot;

    public ContractRootBean getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootBean ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootBean {

        private BusContBean BusCont;
        private HeadContBean HeadCont;

        public BusContBean getBusCont() {
            return BusCont;
        }

        public void setBusCont(BusContBean BusCont) {
            this.BusCont = BusCont;
        }

        public HeadContBean getHeadCont() {
            return HeadCont;
        }

        public void setHeadCont(HeadContBean HeadCont) {
            this.HeadCont = HeadCont;
        }

        public static class BusContBean {

            /**
             * A null list and an empty list behave differently: a for-each loop over null throws
             * NullPointerException, while an empty list simply yields no rows.
             */
            private List<OrderListBean> orderList;

            public List<OrderListBean> getOrderList() {
                return orderList;
            }

            public void setOrderList(List<OrderListBean> orderList) {
                this.orderList = orderList;
            }

            /**
             * Eight independent strings per order. None depends on another, and no setter rejects
             * null or empty text.
             */
            public static class OrderListBean {

                private String orderNumber;
                /**
                 * A raw string, so sorting orders by it compares text, not time.
                 */
                private String createTime;
                private String receivingPerson;
                /**
                 * A decimal string, so arithmetic needs Double.parseDouble or new BigDecimal.
                 * Double.parseDouble("12.50") gives 12.5, null throws NullPointerException and ""
                 * throws NumberFormatException; new BigDecimal("12.50") keeps the two decimal
                 * places.
                 */
                private String payAmount;
                /**
                 * status and orderStatus are separate fields with separate setters. The class
                 * keeps no link between them, so changing one leaves the other as it was.
                 */
                private String status;
                private String orderStatus;
                /**
                 * Compared as text: "1".equals(getRefund()) is false for both "0" and null, so an
                 * unset refund falls in the same branch as "0".
                 */
                private String refund;
                private String payType;

                public String getOrderNumber() {
                    return orderNumber;
                }

                public void setOrderNumber(String orderNumber) {
                    this.orderNumber = orderNumber;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getReceivingPerson() {
                    return receivingPerson;
                }

                public void setReceivingPerson(String receivingPerson) {
                    this.receivingPerson = receivingPerson;
                }

                public String getPayAmount() {
                    return payAmount;
                }

                public void setPayAmount(String payAmount) {
                    this.payAmount = payAmount;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getOrderStatus() {
                    return orderStatus;
                }

                public void setOrderStatus(String orderStatus) {
                    this.orderStatus = orderStatus;
                }

                public String getRefund() {
                    return refund;
                }

                public void setRefund(String refund) {
                    this.refund = refund;
                }

                public String getPayType() {
                    return payType;
                }

                public void setPayType(String payType) {
                    this.payType = payType;
                }
            }
        }

        /**
         * Set apart from the business part, so a header can exist with no BusCont. Check
         * getBusCont() for null before reading orders.
         */
        public static class HeadContBean {

            private String RespTime;
            private RtnMessageBean RtnMessage;
            private String SrcSysId;
            private String TransactionId;

            public String getRespTime() {
                return RespTime;
            }

            public void setRespTime(String RespTime) {
                this.RespTime = RespTime;
            }

            public RtnMessageBean getRtnMessage() {
                return RtnMessage;
            }

            public void setRtnMessage(RtnMessageBean RtnMessage) {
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
             * Four strings with no defaults; each getter returns null until its setter has run.
             */
            public static class RtnMessageBean {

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
