/*
 * Holds a nested tree using Bean-suffixed types. The root ContractRootBean pairs a BusContBean
 * carrying a single uid string with a HeadContBean whose RtnMessageBean holds two code/description
 * pairs. Values move only through plain getters and setters, and no field is checked or filled in,
 * so a missing uid reads as null.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

public class LoginModel {

    /**
     * Starts null, so getContractRoot() on a fresh instance returns null, and callers reaching
     * getBusCont().getUid() must check the root first.
     */
    private ContractRootBean ContractRoot;

    public ContractRootBean getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootBean ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootBean {
        private BusContBean BusCont;
        private HeadContBean HeadCont;

        public BusContBean getBusCont() {
            return BusCont;
        }

        public void setBusCont(BusContBean BusCont) {
            this.BusCont = BusCont;
        }

        public HeadContBean getHeadCont() {
            return HeadCont;
        }

        public void setHeadCont(HeadContBean HeadCont) {
            this.HeadCont = HeadCont;
        }

        /**
         * The uid is kept as a String exactly as set, with no trimming, format check or numeric
         * conversion.
         */
        public static class BusContBean {
            private String uid;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }

        /**
         * Has the same field set as the header classes in the other model files but is a separate
         * nested type, so values cannot be shared between those trees without copying field by
         * field.
         */
        public static class HeadContBean {
            private String RespTime;
            private RtnMessageBean RtnMessage;
            private String SrcSysId;
            private String TransactionId;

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
             * Four independent strings; which of RespCode and RtnCode a caller checks, and against
             * what value, is decided outside this class.
             */
            public static class RtnMessageBean {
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
