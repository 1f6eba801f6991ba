/*
 * Describes the open groups for one sku as a tree: ContractRoot holds BusCont, whose datas list
 * has one entry per group, and HeadCont, whose header strings include a nested return message.
 * Each level is a static nested bean with plain getters and setters and no checks, so any value
 * passes through as it was set. The nested types share names with those in other models but are
 * distinct classes.
 */
package com.bradenor.zhongxingheyi.mvc.home.model;

import java.util.List;

/**
 * 【商品团列表】 The open groups of one sku.
 */
public class ProductGroupModel {

    /**
     * Null until set, and each level below also starts null, so a reader must check ContractRoot,
     * BusCont and datas in turn.
     */
    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * Static, so it can be built without an outer ProductGroupModel.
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

        public static class BusContModel {

            /**
             * Returned as the same list object that was set, not a copy, and null is not turned
             * into an empty list here.
             */
            private List<DatasModel> datas;

            public List<DatasModel> getDatas() {
                return datas;
            }

            public void setDatas(List<DatasModel> datas) {
                this.datas = datas;
            }

            /**
             * One open group: its id, a member's display name and picture, two head counts and an
             * end time.
             */
            public static class DatasModel {

                /**
                 * groupId is a string, so ids must be compared with equals rather than ==.
                 */
                private String groupId;
                private String memberName;
                private String memberPicture;
                /**
                 * Primitive ints default to 0, so an unset count cannot be told apart from a real
                 * zero; lumpPeoples 5 and thisPeoles 3, for example, would both read 0 if they
                 * were never set.
                 */
                private int lumpPeoples;
                private int thisPeoles;
                /**
                 * Kept as the raw string, so any countdown or comparison must parse it elsewhere;
                 * its format is not fixed here.
                 */
                private String endTime;

                public String getGroupId() {
                    return groupId;
                }

                public void setGroupId(String groupId) {
                    this.groupId = groupId;
                }

                public String getMemberName() {
                    return memberName;
                }

                public void setMemberName(String memberName) {
                    this.memberName = memberName;
                }

                public String getMemberPicture() {
                    return memberPicture;
                }

                public void setMemberPicture(String memberPicture) {
                    this.memberPicture = memberPicture;
                }

                public int getLumpPeoples() {
                    return lumpPeoples;
                }

                public void setLumpPeoples(int lumpPeoples) {
                    this.lumpPeoples = lumpPeoples;
                }

                public int getThisPeoles() {
                    return thisPeoles;
                }

                public void setThisPeoles(int thisPeoles) {
                    this.thisPeoles = thisPeoles;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }
            }
        }

        public static class HeadContModel {

            /**
             * Header strings are stored as given, with RespTime left unparsed.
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

            /**
             * Two separate code and description pairs are kept, and nothing here says which one
             * decides whether the call succeeded.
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
