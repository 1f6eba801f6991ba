/*
 * Holds a nested tree of mutable data holders under one ContractRootModel. Its BusContModel has a
 * skuCode, a standardCount and two parallel lists, one of StandardListModel entries and one of
 * StandardValueListModel entries. A HeadContModel with a nested RtnMessageModel sits beside it.
 * Every method only reads or assigns a single field, so call order does not matter and nothing is
 * shared except the references the setters store. No code here links the two lists; pairing a
 * value entry with a list entry through their shared standardId field is left to callers. All
 * nested types are static and distinct from SkuInfoModel's same-named ones.
 */
package com.bradenor.zhongxingheyi.mvc.home.model;

import java.util.List;

public class SkuStandModel {

    /**
     * As in SkuInfoModel, the capitalised field name and the bean-style accessor name differ by
     * their first letter, so field-based and accessor-based binding look for different keys. The
     * field is null until set.
     */
    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    /**
     * Stores the reference as given; passing null drops the whole tree below it.
     */
    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * A static type with no link to SkuInfoModel.ContractRootModel. Code handling both kinds of
     * tree needs a separate method or copy step for each; they cannot share one variable type.
     */
    public static class ContractRootModel {

        private BusContModel BusCont;
        private HeadContModel HeadCont;
        /**
         * Object-typed, so the set value is kept unconverted and must be cast or type-checked by
         * readers.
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
         * standardCount is a plain int set apart from both lists, and nothing checks it against
         * their sizes. With two entries in standardList and setStandardCount never called,
         * getStandardCount returns 0.
         */
        public static class BusContModel {

            /**
             * skuCode is held once for the whole BusContModel; neither entry type has a skuCode
             * field of its own, so code that handles a single entry must carry this value along
             * separately.
             */
            private String skuCode;
            private int standardCount;
            private List<StandardListModel> standardList;
            private List<StandardValueListModel> standardValueList;

            public String getSkuCode() {
                return skuCode;
            }

            public void setSkuCode(String skuCode) {
                this.skuCode = skuCode;
            }

            public int getStandardCount() {
                return standardCount;
            }

            public void setStandardCount(int standardCount) {
                this.standardCount = standardCount;
            }

            public List<StandardListModel> getStandardList() {
                return standardList;
            }

            /**
             * Keeps the passed list by reference, so later edits to that list are seen through
             * getStandardList; null stays null.
             */
            public void setStandardList(List<StandardListModel> standardList) {
                this.standardList = standardList;
            }

            public List<StandardValueListModel> getStandardValueList() {
                return standardValueList;
            }

            /**
             * Also stores the reference as given. The two lists are independent, so one can be
             * null while the other is populated.
             */
            public void setStandardValueList(List<StandardValueListModel> standardValueList) {
                this.standardValueList = standardValueList;
            }

            /**
             * Nine of the fourteen fields are Object, so any value type is accepted and kept
             * unconverted. Only archiveId, standardId, standardName and standardOrderNo are
             * Strings, and orderNo is the single int.
             */
            public static class StandardListModel {

                private String archiveId;
                private Object createTime;
                private Object deleteFlag;
                private Object id;
                /**
                 * orderNo is an int, but standardOrderNo is a String. Sorting by standardOrderNo
                 * compares text, so "10" comes before "9", while sorting by orderNo puts 9 before
                 * 10.
                 */
                private int orderNo;
                /**
                 * page, rowBegin and rows are Object fields that no method in this class reads;
                 * they only pass through the getters and setters.
                 */
                private Object page;
                private Object rowBegin;
                private Object rows;
                /**
                 * skuinfoId is Object while the enclosing BusContModel's skuCode is a String; no
                 * code here compares or converts between them.
                 */
                private Object skuinfoId;
                private String standardId;
                private String standardName;
                private String standardOrderNo;
                private Object syncTime;
                /**
                 * createTime, syncTime and updateTime are all Object here, so a caller must check
                 * each one's runtime type before formatting or comparing.
                 */
                private Object updateTime;

                public String getArchiveId() {
                    return archiveId;
                }

                public void setArchiveId(String archiveId) {
                    this.archiveId = archiveId;
                }

                public Object getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }

                public Object getDeleteFlag() {
                    return deleteFlag;
                }

                public void setDeleteFlag(Object deleteFlag) {
                    this.deleteFlag = deleteFlag;
                }

                public Object getId() {
                    return id;
                }

                public void setId(Object id) {
                    this.id = id;
                }

                public int getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(int orderNo) {
                    this.orderNo = orderNo;
                }

                public Object getPage() {
                    return page;
                }

                public void setPage(Object page) {
                    this.page = page;
                }

                public Object getRowBegin() {
                    return rowBegin;
                }

                public void setRowBegin(Object rowBegin) {
                    this.rowBegin = rowBegin;
                }

                public Object getRows() {
                    return rows;
                }

                public void setRows(Object rows) {
                    this.rows = rows;
                }

                public Object getSkuinfoId() {
                    return skuinfoId;
                }

                public void setSkuinfoId(Object skuinfoId) {
                    this.skuinfoId = skuinfoId;
                }

                public String getStandardId() {
                    return standardId;
                }

                public void setStandardId(String standardId) {
                    this.standardId = standardId;
                }

                public String getStandardName() {
                    return standardName;
                }

                public void setStandardName(String standardName) {
                    this.standardName = standardName;
                }

                public String getStandardOrderNo() {
                    return standardOrderNo;
                }

                public void setStandardOrderNo(String standardOrderNo) {
                    this.standardOrderNo = standardOrderNo;
                }

                public Object getSyncTime() {
                    return syncTime;
                }

                public void setSyncTime(Object syncTime) {
                    this.syncTime = syncTime;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }
            }

            /**
             * Unlike StandardListModel, this class types createTime, deleteFlag, id and updateTime
             * as String. Copying those values between the two entry types therefore needs a cast
             * or conversion. page, rowBegin, rows, standardIdIns and syncTime remain Object here.
             */
            public static class StandardValueListModel {

                private String createTime;
                private String deleteFlag;
                private String id;
                /**
                 * orderNo, sequence and standardValueOrderNo are three independent ints, none
                 * derived from another. Each defaults to 0, so entries whose setters were never
                 * called tie at 0 on any of them when sorted.
                 */
                private int orderNo;
                private Object page;
                /**
                 * Kept as a String with no format check, and nothing in this class relates it to
                 * any other field.
                 */
                private String pelevanceId;
                private Object rowBegin;
                private Object rows;
                private int sequence;
                /**
                 * Has the same name and String type as StandardListModel.standardId. No method
                 * here uses it to pair entries across the two lists, so a caller grouping values
                 * under a list entry must match the strings itself, with equals.
                 */
                private String standardId;
                /**
                 * standardIdIns is Object and stored apart from the String standardId; setting one
                 * never changes the other.
                 */
                private Object standardIdIns;
                private String standardValue;
                /**
                 * standardValueId and id are separate Strings, and nothing checks them for
                 * equality or uniqueness within the list.
                 */
                private String standardValueId;
                private int standardValueOrderNo;
                private Object syncTime;
                private String updateTime;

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

                public int getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(int orderNo) {
                    this.orderNo = orderNo;
                }

                public Object getPage() {
                    return page;
                }

                public void setPage(Object page) {
                    this.page = page;
                }

                public String getPelevanceId() {
                    return pelevanceId;
                }

                public void setPelevanceId(String pelevanceId) {
                    this.pelevanceId = pelevanceId;
                }

                public Object getRowBegin() {
                    return rowBegin;
                }

                public void setRowBegin(Object rowBegin) {
                    this.rowBegin = rowBegin;
                }

                public Object getRows() {
                    return rows;
                }

                public void setRows(Object rows) {
                    this.rows = rows;
                }

                public int getSequence() {
                    return sequence;
                }

                public void setSequence(int sequence) {
                    this.sequence = sequence;
                }

                public String getStandardId() {
                    return standardId;
                }

                public void setStandardId(String standardId) {
                    this.standardId = standardId;
                }

                public Object getStandardIdIns() {
                    return standardIdIns;
                }

                public void setStandardIdIns(Object standardIdIns) {
                    this.standardIdIns = standardIdIns;
                }

                public String getStandardValue() {
                    return standardValue;
                }

                public void setStandardValue(String standardValue) {
                    this.standardValue = standardValue;
                }

                public String getStandardValueId() {
                    return standardValueId;
                }

                public void setStandardValueId(String standardValueId) {
                    this.standardValueId = standardValueId;
                }

                public int getStandardValueOrderNo() {
                    return standardValueOrderNo;
                }

                public void setStandardValueOrderNo(int standardValueOrderNo) {
                    this.standardValueOrderNo = standardValueOrderNo;
                }

                public Object getSyncTime() {
                    return syncTime;
                }

                public void setSyncTime(Object syncTime) {
                    this.syncTime = syncTime;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }

        /**
         * Has the same shape as SkuInfoModel's HeadContModel but is a different type. Moving a
         * header between the two trees means copying all four fields, and RtnMessage needs its own
         * copy because the two RtnMessageModel types also differ.
         */
        public static class HeadContModel {

            private String RespTime;
            /**
             * Null until set, so code reading its fields must check it first or risk a
             * NullPointerException.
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
             * Four plain Strings with no validation. RespCode and RtnCode are separate fields, so
             * setting one leaves the other unchanged, and a reader that checks only one may miss a
             * value held in the other.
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

                /**
                 * Stores the description as given, including null or an empty string; nothing
                 * normalises it.
                 */
                public void setRtnDesc(String RtnDesc) {
                    this.RtnDesc = RtnDesc;
                }
            }
        }
    }
}
