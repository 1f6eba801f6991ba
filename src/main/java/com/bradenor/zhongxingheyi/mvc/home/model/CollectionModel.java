/*
 * Holds a nested response envelope. CollectionModel owns one ContractRootModel, which holds an
 * untyped BusCont and b64Content next to a HeadContModel, and that holds a RtnMessageModel of four
 * code and description strings. Every class is a mutable holder with an implicit no-arg
 * constructor and plain get/set pairs. A fresh instance has every field null until its setter
 * runs, and no method checks or converts its input.
 */
package com.bradenor.zhongxingheyi.mvc.home.model;

public class CollectionModel {

    /**
     * Starts null, and nothing here creates the child levels. A caller walking ContractRoot, then
     * HeadCont, then RtnMessage must check each level for null.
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
         * Typed as Object, so any value, null included, is kept exactly as given. Readers must
         * check or cast its runtime type before using it.
         */
        private Object BusCont;
        private HeadContModel HeadCont;
        private Object b64Content;

        public Object getBusCont() {
            return BusCont;
        }

        public void setBusCont(Object BusCont) {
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
         * Has the same fields as the HeadContModel nested in the other envelope classes, but it is
         * a separate type. An instance of one cannot be passed where another is expected without
         * copying field by field.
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

            public static class RtnMessageModel {

                /**
                 * No parsing or comparison happens here. Each string stays null until its setter
                 * runs, and any meaning given to a code value is decided by the caller.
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
