/*
 * Business body carrying a return number, courier name, tracking number, status code, return
 * address and member ID, all as plain strings that are null until set.
 */
package network.httpmanager.model;

/**
 * 退货信息填写
 */
public class ReturnSumbitExpressRequestModel {

    /**
     * salesReturnNumber : SH201601010001
     * express : 顺丰快运
     * expressNumber : 123456
     * status : 10401
     * returnAddress : 这是地址啥的
     * memberId : 123456
     */

    private String salesReturnNumber;
    private String express;
    private String expressNumber;
    private String status;
    private String returnAddress;
    private String memberId;

    public void setExpress(String express) {
        this.express = express;
    }

    public String getExpress() {
        return express;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public String getExpressNumber() {
        return expressNumber;
    }


    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    /**
     * The address is one free-form string; no parts such as street or phone are kept apart.
     */
    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setSalesReturnNumber(String salesReturnNumber) {
        this.salesReturnNumber = salesReturnNumber;
    }

    public String getSalesReturnNumber() {
        return salesReturnNumber;
    }

    /**
     * The status is a code kept as text; no value is checked here, so any string is sent as given.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
