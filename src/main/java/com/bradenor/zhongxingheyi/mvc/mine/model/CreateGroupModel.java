/*
 * Holds a nested tree of plain values: the outer object owns one ContractRootModel, which pairs a
 * BusContModel of four strings with a HeadContModel that in turn owns a RtnMessageModel of four
 * strings. Data moves only through getters and setters. Nothing is computed, validated or
 * defaulted, so an unset object field reads as null, and a caller reaching BusCont or RtnMessage
 * must check each level before dereferencing it.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

public class CreateGroupModel {

    /**
     * The capitalized field name is kept as written. Any reflection-based mapping that goes by
     * field names sees ContractRoot, not contractRoot, so renaming or recasing this field changes
     * what such a mapping matches.
     */
    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * Being a static nested class, it can be created without an enclosing CreateGroupModel
     * instance, and both of its fields start null until set.
     */
    public static class ContractRootModel {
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

        /**
         * All four values are plain strings with no format check; groupId and orderNumber are
         * stored exactly as given, so any trimming or case handling has to happen before the
         * setter is called.
         */
        public static class BusContModel {
            private String description;
            private String groupId;
            private String orderNumber;
            private String payType;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }
        }

        /**
         * Same shape as the header classes in the other model files, but a distinct type: a
         * CreateGroupModel header cannot be assigned to a LoginModel header field without copying
         * each value.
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
             * Holds two code/description pairs, RespCode with RespDesc and RtnCode with RtnDesc,
             * all as strings; nothing here compares them or maps them to outcomes.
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
