/*
 * Holds a mutable tree of plain objects: a root links a header part, a body part and an untyped
 * b64Content value. The header carries response time, source-system id, transaction id and a
 * nested message with two code/description pairs. The body carries a count plus a list of records.
 * Nothing here computes or validates: each getter returns its field as stored and each setter
 * overwrites it, so callers build the tree top-down and read it back through ContractRoot, then
 * BusCont or HeadCont, then datas or RtnMessage. Reference fields start null and int fields start
 * 0, so every level must be null-checked before descending.
 */
package com.bradenor.zhongxingheyi.mvc.classify.model;

import java.util.List;

/**
 * The only state is ContractRoot, so a freshly constructed instance is empty until setContractRoot
 * runs.
 */
public class ClassifyFirstModel {

    /**
     * The field name starts with a capital, while the accessors are
     * getContractRoot/setContractRoot. JavaBeans naming derives the property contractRoot from
     * them, so binding by field name and binding by accessor see different names.
     */
    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * Static nested, so it can be created without an enclosing ClassifyFirstModel and attached
     * afterwards.
     */
    public static class ContractRootModel {
        private BusContModel BusCont;
        private HeadContModel HeadCont;
        /**
         * Declared as Object, so a value of any type is accepted and nothing here converts or
         * checks it; readers must inspect or cast it.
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
         * RespTime is kept as text and never parsed here, so its format is whatever the setter
         * received.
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
             * The two code/description pairs are stored side by side and nothing links them, so a
             * caller judging the outcome must choose which code to test.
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

        /**
         * count is its own int and nothing keeps it equal to datas.size(); left unset, it reads 0
         * even when datas has entries.
         */
        public static class BusContModel {

            private int count;
            private List<DatasModel> datas;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * Returns the stored list itself, not a copy, so edits through it change this object
             * too; it is null until setDatas is called.
             */
            public List<DatasModel> getDatas() {
                return datas;
            }

            public void setDatas(List<DatasModel> datas) {
                this.datas = datas;
            }

            /**
             * Flags such as deleteFlag, isView, isIndex and isCategoryView stay raw strings, so
             * callers compare them as text. sortOrder is a primitive int, so an absent value reads
             * 0 and ties with a real 0.
             */
            public static class DatasModel {

                private String categoryId;
                private String createTime;
                private String deleteFlag;
                private String isCategoryView;
                private String isIndex;
                private String isView;
                private String name;
                private String picture;
                private int sortOrder;
                private String upId;
                private String updateTime;

                public String getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getDeleteFlag() {
                    return deleteFlag;
                }

                public void setDeleteFlag(String deleteFlag) {
                    this.deleteFlag = deleteFlag;
                }

                public String getIsCategoryView() {
                    return isCategoryView;
                }

                public void setIsCategoryView(String isCategoryView) {
                    this.isCategoryView = isCategoryView;
                }

                public String getIsIndex() {
                    return isIndex;
                }

                public void setIsIndex(String isIndex) {
                    this.isIndex = isIndex;
                }

                public String getIsView() {
                    return isView;
                }

                public void setIsView(String isView) {
                    this.isView = isView;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPicture() {
                    return picture;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }

                public int getSortOrder() {
                    return sortOrder;
                }

                public void setSortOrder(int sortOrder) {
                    this.sortOrder = sortOrder;
                }

                public String getUpId() {
                    return upId;
                }

                public void setUpId(String upId) {
                    this.upId = upId;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }
    }
}
