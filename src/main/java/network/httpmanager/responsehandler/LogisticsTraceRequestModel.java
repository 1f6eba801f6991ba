/*
 * Holds a logistics number and shipper code for the trace request; unlike the other models, the
 * fields start with capitals, and both are plain strings.
 */
package network.httpmanager.responsehandler;

/**
 * 物流轨迹的请求
 */
public class LogisticsTraceRequestModel {
    /**
     * LogisticCode : 123456789
     * ShipperCode : SF
     */
    private String LogisticCode;
    private String ShipperCode;

    public void setLogisticCode(String LogisticCode) {
        this.LogisticCode = LogisticCode;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setShipperCode(String ShipperCode) {
        this.ShipperCode = ShipperCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }
}
