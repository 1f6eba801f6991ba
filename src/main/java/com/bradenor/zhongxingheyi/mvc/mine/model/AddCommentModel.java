/*
 * Holds the reply for adding a follow-up comment to an order. It has only a status envelope:
 * ContractRoot holds HeadCont, whose RtnMessage carries the result codes, and there is no body
 * section. The class is a plain bean with getters and setters and no logic.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

/** 【订单追评】 */
public class AddCommentModel{

    /**
     * Null until assigned; chained reads such as getContractRoot().getHeadCont() throw
     * NullPointerException when it was never set.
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
         * This is the only section here; unlike the balance model, there is no BusCont or
         * b64Content.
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
             * Each String field stays null when absent, so comparisons should be written as
             * constant.equals(value) or guarded first.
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
                 * Two independent code/description pairs, RtnCode/RtnDesc and RespCode/RespDesc;
                 * the shown callers check RespCode.
                 */
                private String RtnCode;
                private String RtnDesc;
                private String RespCode;
                private String RespDesc;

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
            }
        }
    }
}
