/*
 * Plain getter and setter bean for a response header. It holds one HeadContBean with the response
 * time, source system id, transaction id and a nested RtnMessageBean. Nothing here validates or
 * defaults a value: every field starts null and only its setter changes it, so callers that read
 * nested values such as RespCode must expect null at any level.
 */
package com.bradenor.zhongxingheyi.mvc.base.model;

/**
 * Common response header. A HeadCont.RtnMessage.RespCode equal to HttpUrl.HttpSuccess means
 * success.
 */
public class ZET_BaseModel {

    /**
     * The capitalized field names are used as they stand, and each getter and setter pair maps one
     * to one onto a field of the same name.
     */
    private HeadContBean HeadCont;

    public HeadContBean getHeadCont() {
        return HeadCont;
    }

    public void setHeadCont(HeadContBean HeadCont) {
        this.HeadCont = HeadCont;
    }

    /**
     * Static, so instances can be created without an enclosing ZET_BaseModel.
     */
    public static class HeadContBean {

        /**
         * The response time, source system id and transaction id are kept as raw strings; nothing
         * in this class parses or checks them.
         */
        private String RespTime;
        private RtnMessageBean RtnMessage;
        private String SrcSysId;
        private String TransactionId;

        public String getRespTime() {
            return RespTime;
        }

        public void setRespTime(String RespTime) {
            this.RespTime = RespTime;
        }

        public RtnMessageBean getRtnMessage() {
            return RtnMessage;
        }

        public void setRtnMessage(RtnMessageBean RtnMessage) {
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
         * Carries two code/description pairs. Only RespCode is checked by the app.
         */
        public static class RtnMessageBean {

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
