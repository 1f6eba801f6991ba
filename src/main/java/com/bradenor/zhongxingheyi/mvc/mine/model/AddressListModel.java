/*
 * Holds the member's receiving addresses as a tree: ContractRoot holds BusCont, whose
 * receivingList has one entry per address, and HeadCont with header strings and a nested return
 * message. Each class is a static nested bean with one field, getter and setter per value and no
 * logic, so no field is checked, trimmed or filled in. MineAddressAdapter reads the names, phone,
 * street and setDefault of each entry to build its rows.
 */
package com.bradenor.zhongxingheyi.mvc.mine.model;

import java.util.List;

/**
 * 【收货地址列表】 province, city and region are the numeric ids as strings; setDefault is
 * "1" for the default address and "0" otherwise.
 */
public class AddressListModel {

    /**
     * Null until set, and each nested level also starts null.
     */
    private ContractRootModel ContractRoot;

    public ContractRootModel getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootModel ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * Static nested, so it can be created without an outer AddressListModel.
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
             * The getter returns this same list object, not a copy, so edits made through it
             * change the model.
             */
            private List<ReceivingListModel> receivingList;

            public List<ReceivingListModel> getReceivingList() {
                return receivingList;
            }

            public void setReceivingList(List<ReceivingListModel> receivingList) {
                this.receivingList = receivingList;
            }

            /**
             * One address; all twelve fields are strings, including the ids and the default flag.
             */
            public static class ReceivingListModel {

                /**
                 * The address's own id, separate from the row position that MineAddressAdapter
                 * puts in its broadcasts; after a removal an address's position may change while
                 * this id does not.
                 */
                private String id;
                private String personName;
                private String phone;
                /**
                 * Each of province, city and region has a paired name field, and
                 * MineAddressAdapter shows only the names, joined with the street address.
                 */
                private String province;
                private String provinceName;
                private String city;
                private String cityName;
                private String region;
                private String regionName;
                private String address;
                private String postalcode;
                /**
                 * MineAddressAdapter tests this with "1".equals, so null or any other value,
                 * including 1 with spaces around it, shows as not default.
                 */
                private String setDefault;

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

                /**
                 * The phone is kept as a string and shown as is, so leading zeros and plus signs
                 * are kept.
                 */
                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public String getProvinceName() {
                    return provinceName;
                }

                public void setProvinceName(String provinceName) {
                    this.provinceName = provinceName;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public String getRegion() {
                    return region;
                }

                public void setRegion(String region) {
                    this.region = region;
                }

                public String getRegionName() {
                    return regionName;
                }

                public void setRegionName(String regionName) {
                    this.regionName = regionName;
                }

                /**
                 * address is the street part, which comes last when MineAddressAdapter builds the
                 * full line.
                 */
                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getPostalcode() {
                    return postalcode;
                }

                public void setPostalcode(String postalcode) {
                    this.postalcode = postalcode;
                }

                public String getSetDefault() {
                    return setDefault;
                }

                public void setSetDefault(String setDefault) {
                    this.setDefault = setDefault;
                }
            }
        }

        /**
         * This header type is its own class, distinct from the same-named ones in other models.
         */
        public static class HeadContModel {

            /**
             * Header strings are kept as sent, and RespTime is not turned into a date here.
             */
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

                /**
                 * Two code and description pairs are kept, and nothing in this class picks which
                 * one marks success.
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
    }
}
