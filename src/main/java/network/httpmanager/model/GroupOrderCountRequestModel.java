/*
 * Holds a member ID and statusIn as single strings; several status codes must be packed into that
 * one string by the caller.
 */
package network.httpmanager.model;

/**
 * 拼团订单状态统计
 */
public class GroupOrderCountRequestModel {

   /**
    * memberId : 12345
    * statusIn : ["10505","10506","10507","10510","10513","10614","10615","10611"]
    */
   private String memberId;
   private String statusIn;

   public String getMemberId() {
      return memberId;
   }

   public void setMemberId(String memberId) {
      this.memberId = memberId;
   }

   public String getStatusIn() {
      return statusIn;
   }

   public void setStatusIn(String statusIn) {
      this.statusIn = statusIn;
   }
}
