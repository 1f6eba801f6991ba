/*
 * Holds the reply to a city lookup: a status header plus a body with a count and a list of city
 * entries. ContractRoot wraps HeadCont, whose RtnMessage holds the result codes, and BusCont,
 * which holds count and cityList. Each list entry is a CityListModel with three int fields and a
 * name. The classes are plain beans, so nothing keeps count and the list in step.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

import java.util.List;

/** 【城市查询】 */
public class CityModel{

    /**
     * Null by default; every read chain starts here.
     */
    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public static class ContractRootModel {

        private HeadContModel HeadCont;
        private BusContModel BusCont;
        /**
         * Declared as Object, so its concrete type depends on what assigns it.
         */
        private Object b64Content;

        public HeadContModel getHeadCont() {
            return HeadCont;
        }

        public void setHeadCont(HeadContModel HeadCont) {
            this.HeadCont = HeadCont;
        }

        public BusContModel getBusCont() {
            return BusCont;
        }

        public void setBusCont(BusContModel BusCont) {
            this.BusCont = BusCont;
        }

        public Object getB64Content() {
            return b64Content;
        }

        public void setB64Content(Object b64Content) {
            this.b64Content = b64Content;
        }

        public static class HeadContModel {

            private String TransactionId;
            private String SrcSysId;
            private String RespTime;
            /**
             * Result status; check its RespCode before using the body.
             */
            private RtnMessageModel RtnMessage;

            public String getTransactionId() {
                return TransactionId;
            }

            public void setTransactionId(String TransactionId) {
                this.TransactionId = TransactionId;
            }

            public String getSrcSysId() {
                return SrcSysId;
            }

            public void setSrcSysId(String SrcSysId) {
                this.SrcSysId = SrcSysId;
            }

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

            public static class RtnMessageModel {

                /**
                 * Two independent code/description pairs; nothing here derives one from the other.
                 */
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

        public static class BusContModel {

            /**
             * A primitive int that defaults to 0 when absent. It is stored separately from
             * cityList, so a count of 5 can sit beside a list of any size; iterate over
             * cityList.size() rather than count.
             */
            private int count;
            /**
             * Null when never set, so a loop over it throws NullPointerException unless guarded;
             * an empty list simply yields no entries.
             */
            private List<CityListModel> cityList;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<CityListModel> getCityList() {
                return cityList;
            }

            public void setCityList(List<CityListModel> cityList) {
                this.cityList = cityList;
            }

            public static class CityListModel {

                /**
                 * The three int fields cityid, id and cityfather all default to 0 when unset, so 0
                 * cannot be told apart from a missing value.
                 */
                private int cityid;
                private int id;
                private int cityfather;
                /**
                 * The only String field of an entry; null when absent.
                 */
                private String cityname;

                public int getCityid() {
                    return cityid;
                }

                public void setCityid(int cityid) {
                    this.cityid = cityid;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getCityfather() {
                    return cityfather;
                }

                public void setCityfather(int cityfather) {
                    this.cityfather = cityfather;
                }

                public String getCityname() {
                    return cityname;
                }

                public void setCityname(String cityname) {
                    this.cityname = cityname;
                }
            }
        }
    }
}
