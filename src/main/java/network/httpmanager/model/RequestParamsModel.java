/*
 * Envelope that getRequestParams fills and serializes: RequestParamsModel holds ContractRoot,
 * which holds HeadCont (timing, IDs, digest and a SystemChannel) and BusCont, the business object.
 * BusCont is typed Object, so any request model fits without changes here. Every field is public,
 * so it can be read or written directly as well as through its accessor.
 */
package network.httpmanager.model;

public class RequestParamsModel {


    /**
     * HeadCont : {"ReqTime":"1457512540","SrcSysId":"7","Channelcode":"100101","TransactionID":"71457512540thisIsATest","SrcSysSign":"cb5a9b88b71b8e4b812aa1b4fb99db79ac6a8d56f9605513760c0bf11955a6de","SystemChannel":{"code":"30004","name":"ANDROID_APP"}}
     * BusCont : {"archiveId":"SYS00000012","memberId":"12345"}
     */

    public ContractRootBean ContractRoot;

    public ContractRootBean getContractRoot() {
        return ContractRoot;
    }

    public void setContractRoot(ContractRootBean ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    /**
     * Pairs the generated head with the business body; both are null until getRequestParams sets
     * them.
     */
    public static class ContractRootBean {
        /**
         * ReqTime : 1457512540
         * SrcSysId : 7
         * Channelcode : 100101
         * TransactionID : 71457512540thisIsATest
         * SrcSysSign : cb5a9b88b71b8e4b812aa1b4fb99db79ac6a8d56f9605513760c0bf11955a6de
         * SystemChannel : {"code":"30004","name":"ANDROID_APP"}
         */

        public HeadContBean HeadCont;
        /**
         * archiveId : SYS00000012
         * memberId : 12345
         */

        public Object BusCont;

        public HeadContBean getHeadCont() {
            return HeadCont;
        }

        public void setHeadCont(HeadContBean HeadCont) {
            this.HeadCont = HeadCont;
        }

        public Object getBusCont() {
            return BusCont;
        }

        public void setBusCont(Object BusCont) {
            this.BusCont = BusCont;
        }

        /**
         * getRequestParams fills all six fields: ReqTime with epoch milliseconds as text, and
         * SrcSysId and Channelcode from its arguments. TransactionID is SrcSysId, the time and a
         * four-digit count; SrcSysSign is an MD5 over the time, HttpUrl.privateKey, the
         * transaction ID and the business JSON; SystemChannel gets fixed values.
         */
        public static class HeadContBean {
            public String ReqTime;
            public String SrcSysId;
            public String Channelcode;
            public String TransactionID;
            public String SrcSysSign;
            public SystemChannelBean SystemChannel;

            public String getSrcSysId() {
                return SrcSysId;
            }

            /**
             * The parameter's case differs from the field's, so the bare assignment writes the
             * field; renaming the parameter to SrcSysId would make it assign to itself.
             */
            public void setSrcSysId(String srcSysId) {
                SrcSysId = srcSysId;
            }

            public String getTransactionID() {
                return TransactionID;
            }

            public void setTransactionID(String transactionID) {
                TransactionID = transactionID;
            }

            public SystemChannelBean getSystemChannel() {
                return SystemChannel;
            }

            public void setSystemChannel(SystemChannelBean systemChannel) {
                SystemChannel = systemChannel;
            }

            public String getReqTime() {
                return ReqTime;
            }

            /**
             * Here the parameter and field share a name, so this. is required to reach the field.
             */
            public void setReqTime(String ReqTime) {
                this.ReqTime = ReqTime;
            }

            public String getSrcSysSign() {
                return SrcSysSign;
            }

            public void setSrcSysSign(String SrcSysSign) {
                this.SrcSysSign = SrcSysSign;
            }


            public void setChannelcode(String channelcode) {
                Channelcode = channelcode;
            }

            public String getChannelcode() {
                return Channelcode;
            }


            /**
             * Identifies the calling client; getRequestParams sets the same code and name on every
             * call.
             */
            public static class SystemChannelBean {
                /**
                 * code : 30004
                 * name : ANDROID_APP
                 */

                public String code;
                public String name;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
