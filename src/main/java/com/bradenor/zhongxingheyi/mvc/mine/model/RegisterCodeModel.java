/*
 * Holds a result that has only a head part (transaction id, source system id, response time and a
 * return-code block) and no body part. The classes are mutable getter-and-setter holders. Every
 * field is a reference type that reads null until set. A caller checking the outcome therefore has
 * to null-check getContractRoot, getHeadCont and getRtnMessage in turn before reading a code.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

public class RegisterCodeModel {

    private ContractRootBean ContractRoot;

    public ContractRootBean getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootBean ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * Has no BusCont field, so the only data available is in the head part.
     */
    public static class ContractRootBean {

        private HeadContBean HeadCont;

        public HeadContBean getHeadCont() {
            return HeadCont;
        }

        public void setHeadCont(HeadContBean HeadCont) {
            this.HeadCont = HeadCont;
        }

        public static class HeadContBean {

            /**
             * The field order differs from the other head classes, but the set of fields and
             * accessors is the same.
             */
            private String TransactionId;
            private String SrcSysId;
            private String RespTime;
            private RtnMessageBean RtnMessage;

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

            public RtnMessageBean getRtnMessage() {
                return RtnMessage;
            }

            public void setRtnMessage(RtnMessageBean RtnMessage) {
                this.RtnMessage = RtnMessage;
            }

            /**
             * Four Strings with no link between them. Nothing here marks any RespCode or RtnCode
             * value as success, and each reads null until set.
             */
            public static class RtnMessageBean {

                private String RtnDesc;
                private String RespDesc;
                private String RespCode;
                private String RtnCode;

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
