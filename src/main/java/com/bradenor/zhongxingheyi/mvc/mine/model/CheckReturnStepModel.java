/*
 * Holds the reply to a return-progress query. ContractRoot carries a HeadCont status header, with
 * result codes in RtnMessage, and a BusCont body describing the return. A caller would check the
 * header's RespCode before reading the body, as the reset screen does with its own model. The
 * class is a pure bean with no logic.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

/** 【查询退货流程】 */
public class CheckReturnStepModel {

    /**
     * Null until set; chained reads throw NullPointerException before any body field can be
     * reached.
     */
    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootModel {

        private HeadContModel HeadCont;
        /**
         * Body section; it is null when the reply omitted it, even if the header reports success.
         */
        private BusContModel BusCont;

        public HeadContModel getHeadCont() {
            return HeadCont;
        }

        public void setHeadCont(HeadContModel HeadCont) {
            this.HeadCont = HeadCont;
        }

        public BusContModel getBusCont() {
            return BusCont;
        }

        public void setBusCont(BusContModel BusCont) {
            this.BusCont = BusCont;
        }

        public static class HeadContModel {

            private String TransactionId;
            private String SrcSysId;
            private String RespTime;
            /**
             * Status block holding both code/description pairs.
             */
            private RtnMessageModel RtnMessage;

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

            public static class RtnMessageModel {

                /**
                 * RespCode and RespDesc are the pair the shown callers compare and display;
                 * RtnCode and RtnDesc sit beside them unused by this class.
                 */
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

        public static class BusContModel {

            /**
             * Kept as a String, not a number or enum, so any comparison against it is textual.
             */
            private String status;
            /**
             * The shipping fields expressNumber and expressCompany are plain Strings and stay null
             * until assigned.
             */
            private String expressNumber;
            private String expressCompany;
            /**
             * Also a String, so leading zeros or letters in the value are kept as they are.
             */
            private String salesReturnNumber;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getExpressNumber() {
                return expressNumber;
            }

            public void setExpressNumber(String expressNumber) {
                this.expressNumber = expressNumber;
            }

            public String getExpressCompany() {
                return expressCompany;
            }

            public void setExpressCompany(String expressCompany) {
                this.expressCompany = expressCompany;
            }

            public String getSalesReturnNumber() {
                return salesReturnNumber;
            }

            public void setSalesReturnNumber(String salesReturnNumber) {
                this.salesReturnNumber = salesReturnNumber;
            }
        }
    }
}
