/*
 * Holds a nested tree whose root, ContractRootModel, carries BusCont as a bare String rather than
 * an object, a HeadContModel with its RtnMessageModel, and b64Content typed as Object. Values pass
 * in and out untouched through getters and setters, and neither the BusCont string nor b64Content
 * is parsed or checked.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

public class DeleteAddressModel {

    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootModel {
        /**
         * BusCont is a String here, unlike the object-typed BusCont in CreateGroupModel, and any
         * structure inside the text is not parsed by this class.
         */
        private String BusCont;
        private HeadContModel HeadCont;
        /**
         * Declared as Object, so it accepts any value including null. Callers must cast or inspect
         * it themselves, and a wrong cast fails only at that caller, with ClassCastException.
         */
        private Object b64Content;

        public String getBusCont() {
            return BusCont;
        }

        public void setBusCont(String BusCont) {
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

        /**
         * Header fields default to null, so RtnMessage must be checked before its codes are read.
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
             * Four independent strings: nothing ties RespCode to RtnCode or checks that a
             * description accompanies its code.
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
