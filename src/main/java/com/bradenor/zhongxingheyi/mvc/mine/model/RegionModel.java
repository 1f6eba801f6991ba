/*
 * Holds a result whose body is a count plus a list of area entries, each holding three ints and a
 * name. The root wraps this body, a head part with response time, system and transaction ids and
 * return codes, and an untyped b64Content value. All levels are mutable getter-and-setter holders
 * with no logic, so references read null and ints read 0 until set.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

import java.util.List;

public class RegionModel {

    /**
     * Null until set. Reading the list means null-checking getContractRoot, then getBusCont, then
     * getAreaList.
     */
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
        /**
         * Typed Object and never interpreted here. Readers must check its runtime type before
         * casting it.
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

        public static class BusContModel {

            /**
             * count is independent of areaList.size(). For example, count 5 with two entries is
             * accepted as is.
             */
            private int count;
            /**
             * The setter stores the caller's list reference, not a copy, so changes made to that
             * list afterwards show through getAreaList. A null list stays null.
             */
            private List<AreaListModel> areaList;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<AreaListModel> getAreaList() {
                return areaList;
            }

            public void setAreaList(List<AreaListModel> areaList) {
                this.areaList = areaList;
            }

            /**
             * One area entry. Duplicates and missing names are not rejected.
             */
            public static class AreaListModel {

                /**
                 * areafather, areaid and id are three independent ints. Nothing here links
                 * areafather to the areaid or id of another entry, so any such matching is left to
                 * callers. An unset value reads 0 and cannot be told apart from a real 0.
                 */
                private int areafather;
                private int areaid;
                private String areaname;
                private int id;

                public int getAreafather() {
                    return areafather;
                }

                public void setAreafather(int areafather) {
                    this.areafather = areafather;
                }

                public int getAreaid() {
                    return areaid;
                }

                public void setAreaid(int areaid) {
                    this.areaid = areaid;
                }

                public String getAreaname() {
                    return areaname;
                }

                public void setAreaname(String areaname) {
                    this.areaname = areaname;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }

        /**
         * Head part. Like the other head classes, it keeps RespTime as an unparsed String and
         * nests the codes in RtnMessage.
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
             * Four independent Strings. Nothing here treats any code as success or failure.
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
