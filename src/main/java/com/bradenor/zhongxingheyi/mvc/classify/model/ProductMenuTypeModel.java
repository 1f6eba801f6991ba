/*
 * Holds a mutable tree of plain objects: a root links a header part and a body part. The header
 * has response time, source-system id, transaction id and a return message of two code/description
 * pairs. The body has a count and a list of records carrying ids, a name, a picture, flag and
 * timestamp strings and an int sortOrder. Nothing computes or validates: each getter returns the
 * stored field and each setter overwrites it, so callers build the tree top-down and read it back
 * along ContractRoot, BusCont, datas. References start null and ints start 0, so each level needs
 * a null check.
 */
package com.bradenor.zhongxingheyi.mvc.classify.model;

import java.util.List;

/**
 * Field for field, its tree matches ClassifyFirstModel except for the b64Content member, yet the
 * nested types are separate classes, so objects cannot be shared between the two without copying.
 */
public class ProductMenuTypeModel {

    /**
     * Capitalised field behind getContractRoot/setContractRoot; the JavaBeans property derived
     * from those accessors is contractRoot, so field-based and accessor-based binding see
     * different names.
     */
    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * Static nested, so it can be built on its own and attached with setContractRoot later.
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
         * Header fields are stored as given; RespTime is text and never parsed here.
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
             * The RespCode/RespDesc and RtnCode/RtnDesc pairs are stored independently; which code
             * reports the outcome is left to the caller.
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
         * count is a separate int that nothing keeps equal to datas.size(); unset, it reads 0 even
         * when the list has entries.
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
             * Hands back the stored list, not a copy, so edits through it change this object; it
             * is null until setDatas runs.
             */
            public List<DatasModel> getDatas() {
                return datas;
            }

            /**
             * Stores the caller's reference, so later changes to that list show through here.
             */
            public void setDatas(List<DatasModel> datas) {
                this.datas = datas;
            }

            /**
             * Nothing here looks up another record by upId or categoryId; they are plain strings.
             * Flags stay raw strings compared as text, and sortOrder is a primitive int, so a
             * missing value reads 0 and ties with a real 0.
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
