/*
 * Holds the reply to creating an address. Only the header is typed: ContractRoot holds HeadCont,
 * whose RtnMessage carries the result codes, while BusCont and b64Content are untyped Objects. A
 * caller can therefore check success through the typed chain, but must cast or inspect any body
 * content itself. The class has getters and setters only.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

/** 【新建地址】 */
public class CreateAddressModel {

    /**
     * Null until assigned; getContractRoot().getHeadCont() throws NullPointerException if it was
     * never set.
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
         * Typed Object rather than a nested class, so no field of the body can be read without a
         * cast.
         */
        private Object BusCont;
        /**
         * Also an untyped Object, like BusCont.
         */
        private Object b64Content;

        public HeadContModel getHeadCont() {
            return HeadCont;
        }

        public void setHeadCont(HeadContModel HeadCont) {
            this.HeadCont = HeadCont;
        }

        public Object getBusCont() {
            return BusCont;
        }

        public void setBusCont(Object BusCont) {
            this.BusCont = BusCont;
        }

        public Object getB64Content() {
            return b64Content;
        }

        public void setB64Content(Object b64Content) {
            this.b64Content = b64Content;
        }

        public static class HeadContModel {

            private String TransactionId;
            private String SrcSysId;
            private String RespTime;
            /**
             * Status holder; it stays null when the header carries no status block.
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
                 * RespCode and RespDesc form one pair, and RtnCode and RtnDesc a second; every
                 * field is a String that stays null until set.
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
