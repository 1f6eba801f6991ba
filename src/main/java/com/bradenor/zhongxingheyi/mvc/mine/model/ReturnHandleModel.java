/*
 * Holds a nested reply for a return-handling call as plain mutable beans: ContractRoot wraps
 * HeadCont, which holds the source system id, the transaction id, the response time and an
 * RtnMessage with return and response codes and descriptions. Its nested types have the same shape
 * as ResetPassCodeModel's but are separate classes, so instances of one cannot be passed where the
 * other is expected. All references start as null and no getter fills a gap, so a caller walking
 * down to RtnMessage must check each level.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

public class ReturnHandleModel {

    /**
     * Null until setContractRoot runs; this is the only state of the outer object.
     */
    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * Static, so it is created without an outer ReturnHandleModel; it carries only the header and
     * no business content.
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
             * Status is the one nested object in the header; the three strings beside it are
             * stored exactly as set, with no format check on RespTime.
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
             * Two separate code and description pairs; which of RtnCode or RespCode decides
             * success is left to callers, since nothing here compares them.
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
