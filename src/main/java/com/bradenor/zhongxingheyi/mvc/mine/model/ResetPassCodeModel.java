/*
 * Holds the nested reply to a password-code reset as plain mutable beans: ContractRoot wraps
 * HeadCont, which carries the source system id, the transaction id, the response time and an
 * RtnMessage with two code and description pairs. A caller reads a status by walking
 * getContractRoot().getHeadCont().getRtnMessage(). Every reference starts as null, and no getter
 * creates a missing level, so each step needs a null check. Each setter only stores the value it
 * is given, with no validation or copying.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

public class ResetPassCodeModel {

    /**
     * Null until setContractRoot is called; the outer object holds no other state.
     */
    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * Static nested class, so it can be built without an outer ResetPassCodeModel instance; it
     * holds only the header level, with no business body beside it.
     */
    public static class ContractRootModel {

        private HeadContModel HeadCont;

        public HeadContModel getHeadCont() {
            return HeadCont;
        }

        public void setHeadCont(HeadContModel HeadCont) {
            this.HeadCont = HeadCont;
        }

        public static class HeadContModel {

            private String SrcSysId;
            private String TransactionId;
            private String RespTime;
            /**
             * The only structured child of the header; SrcSysId, TransactionId and RespTime stay
             * raw strings, so RespTime is never parsed into a time here.
             */
            private RtnMessageModel RtnMessage;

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
             * Keeps the Rtn pair and the Resp pair as four independent strings; nothing here ties
             * one pair to the other or checks that a code matches its description.
             */
            public static class RtnMessageModel {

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
