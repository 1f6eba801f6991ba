/*
 * Holds the reply that gives a member's default receiving address. ContractRoot splits into
 * HeadCont, the header of time, source id, transaction id and RtnMessage codes, and BusCont, whose
 * receiving object carries the address record. The address is reached through
 * getContractRoot().getBusCont().getReceiving(), and a null at any level means that part was not
 * supplied. The record keeps an id, a person name, a phone number and the location as four
 * separate strings, from province down to the street text. Nothing here joins, checks or trims
 * them.
 */
package com.bradenor.zhongxingheyi.mvc.shopCart.model;

/**
 * 【用户默认地址】 The member's default receiving address.
 */
public class UserDefaultAddressModel {

    /**
     * Null until set; both the address and the header codes are read through it.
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
         * Set independently of HeadCont, so a reply with no default address can still carry a
         * complete header.
         */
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
             * A null receiving object is the case a caller meets when no default address exists;
             * each read of its fields needs that check first.
             */
            private ReceivingModel receiving;

            public ReceivingModel getReceiving() {
                return receiving;
            }

            public void setReceiving(ReceivingModel receiving) {
                this.receiving = receiving;
            }

            /**
             * One address record; every field is a String, and none is derived from another.
             */
            public static class ReceivingModel {

                /**
                 * The record's identifier as text, compared by exact string equality.
                 */
                private String id;
                /**
                 * Receiver's name exactly as set; it carries no label.
                 */
                private String personName;
                /**
                 * Phone number kept as a string, so leading zeros and separators survive as given.
                 */
                private String phone;
                /**
                 * The province, city and region names are kept apart; nothing here joins them with
                 * address, so a caller wanting one line must concatenate the four itself, in
                 * whatever order and with whatever separators it needs.
                 */
                private String provinceName;
                private String cityName;
                private String regionName;
                /**
                 * The detailed part of the location below the region; it does not repeat the three
                 * names above it unless the source did.
                 */
                private String address;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPersonName() {
                    return personName;
                }

                public void setPersonName(String personName) {
                    this.personName = personName;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getProvinceName() {
                    return provinceName;
                }

                public void setProvinceName(String provinceName) {
                    this.provinceName = provinceName;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public String getRegionName() {
                    return regionName;
                }

                public void setRegionName(String regionName) {
                    this.regionName = regionName;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }
            }
        }

        /**
         * Header copy for this model only; it has the same four fields as the other replies but is
         * a separate type.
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

            public static class RtnMessageModel {

                private String RespCode;
                private String RespDesc;
                /**
                 * Code pairs held as strings, so checks against them are exact text and a null
                 * code matches nothing.
                 */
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
