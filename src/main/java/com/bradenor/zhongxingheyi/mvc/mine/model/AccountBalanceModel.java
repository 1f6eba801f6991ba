/*
 * Plain getter/setter bean with no logic, holding an account-balance reply in a nested envelope.
 * ContractRoot wraps a HeadCont header, whose RtnMessage carries the status codes, and a BusCont
 * body that carries the balance. Callers walk the chain the same way ResetPassActivity does on its
 * own model, for example getContractRoot().getHeadCont().getRtnMessage().getRespCode().
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

/** 【账户余额查询】 */
public class AccountBalanceModel {

    /**
     * Null until set, so calling any chained getter on it throws NullPointerException when the
     * root was never filled.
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
        private BusContModel BusCont;
        /**
         * Declared as Object, so any value can be stored; readers must cast it themselves.
         */
        private Object b64Content;

        public HeadContModel getHeadCont() {
            return HeadCont;
        }

        public void setHeadCont(HeadContModel HeadCont) {
            this.HeadCont = HeadCont;
        }

        public BusContModel getBusCont() {
            return BusCont;
        }

        public void setBusCont(BusContModel BusCont) {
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
             * Status block; its RespCode is what a caller compares against a success constant
             * before trusting BusCont.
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
                 * RespCode and RespDesc form one code/description pair, and RtnCode and RtnDesc
                 * below form a second one; nothing here links the two pairs.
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

        public static class BusContModel {

            /**
             * A primitive double defaults to 0.0 when never set, so a missing balance reads the
             * same as a zero balance.
             */
            private double accountBalance;
            /**
             * Both result and orderNmuber are Object, so their concrete type depends on whatever
             * assigns them.
             */
            private Object result;
            private Object orderNmuber;
            /**
             * Stays null when unset, unlike the numeric balance.
             */
            private String id;

            public double getAccountBalance() {
                return accountBalance;
            }

            public void setAccountBalance(double accountBalance) {
                this.accountBalance = accountBalance;
            }

            public Object getResult() {
                return result;
            }

            public void setResult(Object result) {
                this.result = result;
            }

            public Object getOrderNmuber() {
                return orderNmuber;
            }

            public void setOrderNmuber(Object orderNmuber) {
                this.orderNmuber = orderNmuber;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
