/*
 * Holds the reply to a balance payment as a tree of plain holders: ContractRoot wraps HeadCont,
 * which holds a response time, a source system id, a transaction id and a RtnMessage of codes with
 * their descriptions. There is no business branch, so the only information the reply gives is in
 * the header. Each getter returns the value last set or null, and a missing level leaves every
 * level below it unreachable. A caller therefore null-checks getContractRoot(), then
 * getHeadCont(), then getRtnMessage() before reading a code.
 */
package com.bradenor.zhongxingheyi.mvc.shopCart.model;

/**
 * 【余额支付】 Only the header is read; the pay result is asked for afterwards.
 */
public class BalancePayResultModel {

    /**
     * Null until set, and the starting point for every read of this reply.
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

        public HeadContModel getHeadCont() {
            return HeadCont;
        }

        public void setHeadCont(HeadContModel HeadCont) {
            this.HeadCont = HeadCont;
        }

        /**
         * Its own copy of the header class; it shares no type with the headers of the other
         * models.
         */
        public static class HeadContModel {

            private String RespTime;
            /**
             * Set independently of the strings beside it, so it can be null while RespTime and
             * TransactionId are present.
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

            public static class RtnMessageModel {

                /**
                 * Two separate code-and-text pairs kept as strings; any check against them is
                 * exact text, e.g. "0" does not equal "00".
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
    }
}
