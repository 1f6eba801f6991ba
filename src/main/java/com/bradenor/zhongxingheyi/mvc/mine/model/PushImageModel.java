/*
 * Holds a result whose body carries a single String, imageUrl, next to the usual head part with
 * response time, system and transaction ids and a return-code block. All classes are mutable
 * getter-and-setter holders with no checks, and reference fields read null until set. Unlike the
 * province, region and front holders, its root has no b64Content field.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

public class PushImageModel {

    /**
     * Null until set. getContractRoot().getBusCont().getImageUrl() needs a check at each level.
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

        public static class BusContBean {

            /**
             * A plain String with no format or emptiness check. An unset value reads back as null,
             * which callers must handle before using it.
             */
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        /**
         * Head part of the result. Its four fields are stored as given, and RespTime is not
         * parsed.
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
             * Two code-and-description String pairs. No value is treated as success here, and each
             * reads null until set.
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
