/*
 * Holds the reply to a top-up request with the same status-only envelope shape. ContractRoot nests
 * HeadCont, and HeadCont nests RtnMessage with the result codes and their descriptions. There are
 * no body fields, so a caller can learn only whether the request succeeded and why not.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

/** 【充值】 */
public class ChargeModel{

    /**
     * Default null; read through getContractRoot() before calling deeper getters.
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
         * No BusCont here, so nothing about the charged amount is stored in this model.
         */
        private HeadContModel HeadCont;

        public HeadContModel getHeadCont() {
            return HeadCont;
        }

        public void setHeadCont(HeadContModel HeadCont) {
            this.HeadCont = HeadCont;
        }

        public static class HeadContModel {

            private String TransactionId;
            private String SrcSysId;
            private String RespTime;
            /**
             * The status holder for this reply; its absence leaves the field null.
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
                 * All four fields are Strings, and each is null when never assigned.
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
