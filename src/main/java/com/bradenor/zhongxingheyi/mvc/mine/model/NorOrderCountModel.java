/*
 * Holds a result with the same root, head and body nesting as the other holders in this package,
 * but here the body carries only four int counters and no list. Each class is a mutable
 * getter-and-setter holder with no logic. Reference fields start null and the counters start at 0.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

public class NorOrderCountModel {

    /**
     * Null until set. Callers reaching the counters through getContractRoot().getBusCont() must
     * check each level.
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
         * Counter body. An unset counter reads 0 and looks the same as a real zero.
         */
        public static class BusContBean {

            /**
             * The four counters are stored independently. Nothing sums them or checks monthCount
             * against the others, so deliver 2, pay 1, receiving 3 with monthCount 0 is kept as
             * given.
             */
            private int deliver;
            private int monthCount;
            private int pay;
            private int receiving;

            public int getDeliver() {
                return deliver;
            }

            public void setDeliver(int deliver) {
                this.deliver = deliver;
            }

            public int getMonthCount() {
                return monthCount;
            }

            public void setMonthCount(int monthCount) {
                this.monthCount = monthCount;
            }

            public int getPay() {
                return pay;
            }

            public void setPay(int pay) {
                this.pay = pay;
            }

            public int getReceiving() {
                return receiving;
            }

            public void setReceiving(int receiving) {
                this.receiving = receiving;
            }
        }

        /**
         * Head part with the same four values as the other head classes in this package. RespTime
         * stays an unparsed String.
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
             * Two code-and-description String pairs, with no built-in notion of which values mean
             * success. They read null when unset.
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
