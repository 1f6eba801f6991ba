/*
 * Holds a nested keyword-list response as mutable objects: the outer holder wraps a
 * ContractRootModel that pairs a HeadContModel (response time, ids and a RtnMessageModel) with a
 * BusContModel (an int count and a list of KeywordListModel entries). Every method is a plain
 * getter or setter, so values come in through setters and leave through getters with no checks in
 * between. Unset references are null and unset ints are 0. Unlike the product and SKU models, this
 * root has no b64Content field.
 */
package com.bradenor.zhongxingheyi.mvc.home.model;

import java.util.List;

public class HotWordsModel {

    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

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
         * count is not tied to keywordList: setting a list of five entries leaves getCount() at 0
         * until setCount is called.
         */
        public static class BusContModel {
            private int count;

            /**
             * Null until set; getKeywordList returns and setKeywordList keeps the same list
             * reference, so edits made through either side are shared.
             */
            private List<KeywordListModel> keywordList;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<KeywordListModel> getKeywordList() {
                return keywordList;
            }

            public void setKeywordList(List<KeywordListModel> keywordList) {
                this.keywordList = keywordList;
            }

            /**
             * sortOrder is only stored; nothing here sorts keywordList by it, so the list keeps
             * the order it was built in.
             */
            public static class KeywordListModel {
                private String content;
                private String createTime;
                private String deleteFlag;
                private String id;
                private int sortOrder;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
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

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getSortOrder() {
                    return sortOrder;
                }

                public void setSortOrder(int sortOrder) {
                    this.sortOrder = sortOrder;
                }
            }
        }

        /**
         * Same four header fields as the other models' headers, but a separate type, so an
         * instance cannot be passed to another model without copying field by field.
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
             * Four Strings with no checks; an unset code reads null, and codes compare with
             * equals, not ==.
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
