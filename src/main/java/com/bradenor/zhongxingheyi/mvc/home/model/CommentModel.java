/*
 * Holds a paged list of comment rows inside the same envelope shape as the other model classes.
 * ContractRootModel holds a typed BusContModel, a HeadContModel and an untyped b64Content.
 * BusContModel holds two int counts and a list of DatasModel rows, and each row is a flat record
 * of strings, one int and several Object fields. Filling an instance means setting each level's
 * child from the top down. Reading means walking ContractRoot to BusCont to datas with a null
 * check at every step, since no level creates its own children.
 */
package com.bradenor.zhongxingheyi.mvc.home.model;

import java.util.List;

public class CommentModel {

    /**
     * Null until set. Every path into the nested data starts here, so a missing root makes each
     * deeper read fail unless the caller checks it first.
     */
    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootModel {

        /**
         * Declared as BusContModel rather than Object, unlike the BusCont in CollectionModel. Only
         * a value of this exact nested type can be stored, and readers get typed access with no
         * cast.
         */
        private BusContModel BusCont;
        private HeadContModel HeadCont;
        /**
         * Object, stored and returned unchanged. Nothing here decodes or inspects it.
         */
        private Object b64Content;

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

        public Object getB64Content() {
            return b64Content;
        }

        public void setB64Content(Object b64Content) {
            this.b64Content = b64Content;
        }

        /**
         * Holds the counts and the row list as three independent fields. Nothing keeps count or
         * countAll in step with datas.size(). For example, setting a list of three rows on a new
         * instance leaves count at 0 until setCount is called.
         */
        public static class BusContModel {

            /**
             * Primitive ints default to 0, so an unset count cannot be told apart from a real
             * count of zero. No range is enforced, and negative values are stored unchanged.
             */
            private int count;
            private int countAll;
            /**
             * May be null or empty. A caller iterating the rows must handle both cases, because
             * neither setter nor getter substitutes an empty list.
             */
            private List<DatasModel> datas;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getCountAll() {
                return countAll;
            }

            public void setCountAll(int countAll) {
                this.countAll = countAll;
            }

            public List<DatasModel> getDatas() {
                return datas;
            }

            /**
             * Keeps the caller's list reference rather than a copy. Later changes to that list
             * show through getDatas, and getDatas hands back the same list, so changes made by a
             * reader reach this object too.
             */
            public void setDatas(List<DatasModel> datas) {
                this.datas = datas;
            }

            /**
             * One row of the list. Every field is set and read on its own, with no field derived
             * from another and no validation on any setter.
             */
            public static class DatasModel {

                private String archiveId;
                /**
                 * auditState, deleteFlag, isVsible and updateTime are Object, so each keeps
                 * whatever runtime type was set, such as a String or a Number. Compare them with
                 * equals against a value of the expected type, not with ==.
                 */
                private Object auditState;
                private String channel;
                private String commentContent;
                private String commentId;
                /**
                 * createTime is a String while updateTime is Object, and this class parses
                 * neither. Sorting or comparing rows by time needs a conversion done by the
                 * caller.
                 */
                private String createTime;
                private Object deleteFlag;
                private String id;
                private Object isVsible;
                private String mainPicture;
                private String memberId;
                private String memberName;
                private String orderNumber;
                private String skuCode;
                private String standardNames;
                private String standardValues;
                /**
                 * Primitive int, so an unset level reads 0 and no range is enforced. Calling
                 * setStarLevel(7) or setStarLevel(-1) stores that value unchanged.
                 */
                private int starLevel;
                private Object updateTime;

                public String getArchiveId() {
                    return archiveId;
                }

                public void setArchiveId(String archiveId) {
                    this.archiveId = archiveId;
                }

                public Object getAuditState() {
                    return auditState;
                }

                public void setAuditState(Object auditState) {
                    this.auditState = auditState;
                }

                public String getChannel() {
                    return channel;
                }

                public void setChannel(String channel) {
                    this.channel = channel;
                }

                public String getCommentContent() {
                    return commentContent;
                }

                public void setCommentContent(String commentContent) {
                    this.commentContent = commentContent;
                }

                public String getCommentId() {
                    return commentId;
                }

                public void setCommentId(String commentId) {
                    this.commentId = commentId;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public Object getDeleteFlag() {
                    return deleteFlag;
                }

                public void setDeleteFlag(Object deleteFlag) {
                    this.deleteFlag = deleteFlag;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public Object getIsVsible() {
                    return isVsible;
                }

                public void setIsVsible(Object isVsible) {
                    this.isVsible = isVsible;
                }

                public String getMainPicture() {
                    return mainPicture;
                }

                public void setMainPicture(String mainPicture) {
                    this.mainPicture = mainPicture;
                }

                public String getMemberId() {
                    return memberId;
                }

                public void setMemberId(String memberId) {
                    this.memberId = memberId;
                }

                public String getMemberName() {
                    return memberName;
                }

                public void setMemberName(String memberName) {
                    this.memberName = memberName;
                }

                public String getOrderNumber() {
                    return orderNumber;
                }

                public void setOrderNumber(String orderNumber) {
                    this.orderNumber = orderNumber;
                }

                public String getSkuCode() {
                    return skuCode;
                }

                public void setSkuCode(String skuCode) {
                    this.skuCode = skuCode;
                }

                public String getStandardNames() {
                    return standardNames;
                }

                public void setStandardNames(String standardNames) {
                    this.standardNames = standardNames;
                }

                public String getStandardValues() {
                    return standardValues;
                }

                public void setStandardValues(String standardValues) {
                    this.standardValues = standardValues;
                }

                public int getStarLevel() {
                    return starLevel;
                }

                public void setStarLevel(int starLevel) {
                    this.starLevel = starLevel;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }

        /**
         * Same fields as the HeadContModel in the other envelope classes, but a distinct nested
         * type. Moving a header between classes means copying its four fields one by one.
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
             * Four independent strings, each null until set. This class neither parses them nor
             * compares them to any expected value.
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
