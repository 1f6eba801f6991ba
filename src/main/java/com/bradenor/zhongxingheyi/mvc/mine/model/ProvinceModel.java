/*
 * Holds a result whose body is a count plus a list of entries, each pairing two int ids with a
 * name. As in the sibling holders, the root wraps a head part and a body part. Each level is a
 * mutable getter-and-setter holder with no logic, so references read null and ints read 0 until
 * set. The layout matches RegionModel, except that its entries have no areafather-style field.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

import java.util.List;

public class ProvinceModel {

    /**
     * Null until set, so every getter chain from here needs a null check at each level.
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
         * Typed Object, so it can hold a value of any type. Readers must check its runtime type
         * before casting.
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
             * count is never compared with provinceList.size(). For example, count 34 with an
             * empty list is accepted unchanged.
             */
            private int count;
            /**
             * The setter keeps the caller's list reference rather than a copy, and a null list
             * stays null. Iterating without a check can throw NullPointerException.
             */
            private List<ProvinceListModel> provinceList;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<ProvinceListModel> getProvinceList() {
                return provinceList;
            }

            public void setProvinceList(List<ProvinceListModel> provinceList) {
                this.provinceList = provinceList;
            }

            /**
             * id and provinceid are separate ints with no rule linking them, so a lookup by one
             * will not match on the other. Duplicate entries in the list are not rejected.
             */
            public static class ProvinceListModel {

                private int id;
                private int provinceid;
                /**
                 * Stored as given. Nothing trims it or checks that it is non-empty.
                 */
                private String provincename;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getProvinceid() {
                    return provinceid;
                }

                public void setProvinceid(int provinceid) {
                    this.provinceid = provinceid;
                }

                public String getProvincename() {
                    return provincename;
                }

                public void setProvincename(String provincename) {
                    this.provincename = provincename;
                }
            }
        }

        /**
         * Head part. RespTime is kept as a String, and the return codes are one level down in
         * RtnMessage.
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
             * Four independent Strings. Nothing here marks any RespCode or RtnCode value as
             * success, so callers decide how to read them.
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
