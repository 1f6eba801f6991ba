/*
 * Holds a mutable object tree whose root carries two independent branches: BusContModel with a
 * single numeric itemCount, and HeadContModel with three strings plus a nested RtnMessageModel of
 * four strings. Each static nested class is a bare holder whose setters assign the reference and
 * whose getters return it. Changes made through a returned object are therefore seen by every
 * holder of that same object. Object fields start as null and stay so until set; the only
 * primitive, itemCount, starts at 0.0.
 */
package com.bradenor.zhongxingheyi.mvc.shopCart.model;

public class CartCountModel {

    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootModel {

        /**
         * BusCont and HeadCont are set separately, so either may be null while the other is
         * present.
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
             * Because this is a double, a count such as 2.0 or even 1.5 is stored as given. With
             * no setter call it reads 0.0, which cannot be told apart from an explicit zero.
             */
            private double itemCount;

            public double getItemCount() {
                return itemCount;
            }

            public void setItemCount(double itemCount) {
                this.itemCount = itemCount;
            }
        }

        public static class HeadContModel {
            /**
             * The field is named RespTime, but under JavaBeans naming getRespTime/setRespTime
             * describe a property called respTime. Tools that map by field and tools that map by
             * accessor therefore see different names.
             */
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
