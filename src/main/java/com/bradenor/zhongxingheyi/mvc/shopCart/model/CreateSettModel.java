/*
 * Holds a mutable object tree whose root owns a BusContModel with two strings, orderNumber and
 * settId, and a HeadContModel of three strings plus a nested RtnMessageModel. The classes are
 * static nested holders: setters store the given value or reference unchanged and getters hand it
 * back, with no copying, checks or derived values. All fields start null, and nothing requires a
 * particular order of setter calls. A reader must test getContractRoot(), then getBusCont() or
 * getHeadCont(), for null before using the values below them.
 */
package com.bradenor.zhongxingheyi.mvc.shopCart.model;

public class CreateSettModel {

    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootModel {

        /**
         * Independent of HeadCont; a root with only a header set returns null here.
         */
        private BusContModel BusCont;

        private HeadContModel HeadCont;

        public BusContModel getBusCont() {
            return BusCont;
        }

        public void setBusCont(BusContModel BusCont) {
            this.BusCont = BusCont;
        }

        public HeadContModel getHeadCont() {
            return HeadCont;
        }

        public void setHeadCont(HeadContModel HeadCont) {
            this.HeadCont = HeadCont;
        }

        public static class BusContModel {
            /**
             * These are strings, not numbers, so whatever text is set is returned exactly, and an
             * empty string and null stay distinct values.
             */
            private String orderNumber;
            private String settId;

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getSettId() {
                return settId;
            }

            public void setSettId(String settId) {
                this.settId = settId;
            }
        }

        public static class HeadContModel {
            private String RespTime;

            private RtnMessageModel RtnMessage;
            /**
             * SrcSysId and TransactionId are plain strings, with no uniqueness or format rule
             * enforced here.
             */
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
             * Four independent string fields; a null RtnCode with a non-null RtnDesc, or the
             * reverse, is accepted.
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
