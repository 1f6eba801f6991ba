/*
 * Holds one message as plain nested objects: ContractRoot pairs a BusCont body, here a list of
 * attribute name and value pairs, with a HeadCont header that has a time, two ids and a return
 * message. Accessors only store and return fields without checks, so anything never set stays
 * null.
 */
package com.bradenor.zhongxingheyi.mvc.home.model;

import java.util.List;

/**
 * 【主档分类信息】 The classify attributes of a product archive, as name and value pairs.
 */
public class ArchiveClassifyInfoModel {

    /**
     * The only field at the top level; everything is reached through it.
     */
    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * Either part may be null if it was never set, so readers check both before going deeper.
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
             * The list is stored and returned as the same object, never copied, so edits through
             * the getter change this model.
             */
            private List<ClassifyAttListModel> classifyAttList;

            public List<ClassifyAttListModel> getClassifyAttList() {
                return classifyAttList;
            }

            public void setClassifyAttList(List<ClassifyAttListModel> classifyAttList) {
                this.classifyAttList = classifyAttList;
            }

            /**
             * One attribute. Name and value are free strings with no format enforced here.
             */
            public static class ClassifyAttListModel {

                private String attrName;
                private String attrValue;

                public String getAttrName() {
                    return attrName;
                }

                public void setAttrName(String attrName) {
                    this.attrName = attrName;
                }

                public String getAttrValue() {
                    return attrValue;
                }

                public void setAttrValue(String attrValue) {
                    this.attrValue = attrValue;
                }
            }
        }

        /**
         * This header type is nested in this class, so it is a distinct type from the same-shaped
         * header types in the other model classes, even though their fields match.
         */
        public static class HeadContModel {

            private String RespTime;
            /**
             * Set and read as a whole object; it is null until set.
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
             * Carries two code and description pairs, Resp and Rtn. This class never combines,
             * compares or checks them.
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
