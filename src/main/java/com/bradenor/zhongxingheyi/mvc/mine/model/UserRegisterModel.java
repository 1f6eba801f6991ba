/*
 * Holds the nested reply to user registration as plain mutable beans. ContractRoot has two
 * branches: HeadCont, with system and transaction ids, the response time and an RtnMessage of
 * status codes, and BusCont, whose single uid carries the business result. A caller reads the
 * status through getHeadCont().getRtnMessage() and the id through getBusCont().getUid(). Every
 * reference starts as null, and the two branches are set independently, so either may be missing
 * even when the other is present. Setters store values unchecked.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

public class UserRegisterModel {

    /**
     * Null until setContractRoot is called; the only field of the outer object.
     */
    private ContractRootBean ContractRoot;

    public ContractRootBean getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootBean ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * Unlike the header-only reset and return replies, this root also has a BusCont branch; both
     * children start as null and are unrelated to each other.
     */
    public static class ContractRootBean {

        private HeadContBean HeadCont;
        private BusContBean BusCont;

        public HeadContBean getHeadCont() {
            return HeadCont;
        }

        public void setHeadCont(HeadContBean HeadCont) {
            this.HeadCont = HeadCont;
        }

        public BusContBean getBusCont() {
            return BusCont;
        }

        public void setBusCont(BusContBean BusCont) {
            this.BusCont = BusCont;
        }

        /**
         * Header branch with the same fields as the other reply models, declared again here as its
         * own Bean type.
         */
        public static class HeadContBean {

            private String SrcSysId;
            private String TransactionId;
            private String RespTime;
            private RtnMessageBean RtnMessage;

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

            public RtnMessageBean getRtnMessage() {
                return RtnMessage;
            }

            public void setRtnMessage(RtnMessageBean RtnMessage) {
                this.RtnMessage = RtnMessage;
            }

            /**
             * Status holder with Rtn and Resp code and description pairs stored as plain strings,
             * none of them checked or linked.
             */
            public static class RtnMessageBean {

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

        /**
         * Business branch of the reply; its only content is uid.
         */
        public static class BusContBean {

            /**
             * Kept as a String, not a number, so its value is returned exactly as set, and it
             * stays null when the branch or the value was never set.
             */
            private String uid;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }
}
