/*
 * Holds the reply that delivers a WeChat Pay credential. ContractRoot splits into BusCont, whose
 * credential object carries the values a payment request needs, and HeadCont, the header of time,
 * source id, transaction id and RtnMessage codes. The credential is reached through
 * getContractRoot().getBusCont().getCredential(), and each level is null when it was not supplied.
 * The credential holds seven strings read back unchanged. Gson maps the JSON key package onto
 * packageX and binds every other field by its own name, so renaming a field changes the key it is
 * filled from.
 */
package com.bradenor.zhongxingheyi.mvc.shopCart.model;

import com.google.gson.annotations.SerializedName;

/**
 * 【微信支付凭证】 The credential fields a WeChat PayReq is filled from. "package" is a Java
 * keyword, so its field is packageX.
 */
public class WebChatPayModel {

    /**
     * Null until set; the credential and the header are both reached through it.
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
         * BusCont and HeadCont are filled independently, so a failed request can return a header
         * with no credential branch.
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
             * A null here means the reply carried no credential, and no request can be built from
             * it.
             */
            private CredentialModel credential;

            public CredentialModel getCredential() {
                return credential;
            }

            public void setCredential(CredentialModel credential) {
                this.credential = credential;
            }

            /**
             * Every field is a String and is read back exactly as set; no value is parsed, padded
             * or checked here.
             */
            public static class CredentialModel {

                /**
                 * Application id exactly as issued; any change makes the credential fail on the
                 * WeChat side.
                 */
                private String appid;
                /**
                 * The merchant id the prepay id belongs to.
                 */
                private String partnerid;
                /**
                 * The prepay id from the order-creation step that this credential completes.
                 */
                private String prepayid;
                /**
                 * The random string that went into the signature; it is passed on unchanged.
                 */
                private String noncestr;
                /**
                 * Kept as text, so a seconds value such as "1700000000" is passed on without a
                 * numeric round trip that could change its form.
                 */
                private String timestamp;
                /**
                 * Gson reads and writes the JSON key package into this field while Java code uses
                 * packageX; removing the annotation would make Gson look for a key named packageX.
                 */
                @SerializedName("package")
                private String packageX;
                /**
                 * The signature is computed over the other values, so altering or trimming any of
                 * them before it reaches PayReq makes the check fail.
                 */
                private String sign;

                public String getAppid() {
                    return appid;
                }

                public void setAppid(String appid) {
                    this.appid = appid;
                }

                public String getPartnerid() {
                    return partnerid;
                }

                public void setPartnerid(String partnerid) {
                    this.partnerid = partnerid;
                }

                public String getPrepayid() {
                    return prepayid;
                }

                public void setPrepayid(String prepayid) {
                    this.prepayid = prepayid;
                }

                public String getNoncestr() {
                    return noncestr;
                }

                public void setNoncestr(String noncestr) {
                    this.noncestr = noncestr;
                }

                public String getTimestamp() {
                    return timestamp;
                }

                public void setTimestamp(String timestamp) {
                    this.timestamp = timestamp;
                }

                public String getPackageX() {
                    return packageX;
                }

                public void setPackageX(String packageX) {
                    this.packageX = packageX;
                }

                public String getSign() {
                    return sign;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }
            }
        }

        /**
         * Header copy for this model only; it has the same four fields as the other replies.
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

                /**
                 * Code pairs are strings; any check against them is exact text.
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
