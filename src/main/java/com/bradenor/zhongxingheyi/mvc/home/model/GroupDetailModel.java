/*
 * Holds a group detail message as nested plain objects. BusCont carries the group's ids, status,
 * two head counts, three timestamps and the member list, and HeadCont the header with its return
 * message. GroupMemberIconAdapter reads memberPicture and chiefFlag from each entry of groupParts.
 * Accessors only store and return, so unset references are null and unset ints are 0.
 */
package com.bradenor.zhongxingheyi.mvc.home.model;

import java.util.List;

/**
 * 【团详情】 The group, its size and its members. status is a numeric string ("0".."3");
 * endTime reads as "yyyy-MM-dd HH:mm:ss".
 */
public class GroupDetailModel {

    /**
     * The single root field; all data is reached through getContractRoot.
     */
    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * Either part may be null, so readers should check before going deeper.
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
         * The body of the message: one group and its members.
         */
        public static class BusContModel {

            private String groupId;
            private String skuCode;
            /**
             * Kept as a String, so compare it with equals on the value, not with ==.
             */
            private String status;
            /**
             * lumpPeoples and thisPeoles are ints, so a value never set reads as 0, not null. The
             * names are used as they stand.
             */
            private int lumpPeoples;
            private int thisPeoles;
            /**
             * Stored as text; a caller that needs a time must parse it.
             */
            private String endTime;
            /**
             * createTime and updateTime are plain strings, with no format enforced here.
             */
            private String createTime;
            private String updateTime;
            /**
             * The member list that GroupMemberIconAdapter displays, one cell per entry.
             */
            private List<GroupPartsModel> groupParts;

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getSkuCode() {
                return skuCode;
            }

            public void setSkuCode(String skuCode) {
                this.skuCode = skuCode;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Returns the stored list itself, so changes made through it are seen by every holder
             * of this model.
             */
            public List<GroupPartsModel> getGroupParts() {
                return groupParts;
            }

            /**
             * Keeps the given list as is, with no copy and no null check.
             */
            public void setGroupParts(List<GroupPartsModel> groupParts) {
                this.groupParts = groupParts;
            }

            /**
             * chiefFlag "0" marks the member who opened the group.
             */
            public static class GroupPartsModel {

                private String memberName;
                /**
                 * An empty address makes GroupMemberIconAdapter show its default icon.
                 */
                private String memberPicture;
                private String chiefFlag;
                /**
                 * This member's own createTime, separate from the group's createTime in
                 * BusContModel.
                 */
                private String createTime;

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

                public String getChiefFlag() {
                    return chiefFlag;
                }

                public void setChiefFlag(String chiefFlag) {
                    this.chiefFlag = chiefFlag;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }
        }

        /**
         * The header type is nested here, so it is a distinct type from the same-shaped header in
         * the other models; a header from one model cannot be passed where another's is expected.
         */
        public static class HeadContModel {

            private String RespTime;
            /**
             * Null until set.
             */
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
             * Two code and description pairs, Resp and Rtn, stored side by side. This class never
             * checks or combines them.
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
