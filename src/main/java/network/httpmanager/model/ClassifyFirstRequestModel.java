/*
 * Business body holding one parent category ID as a string, which is null until set.
 */
package network.httpmanager.model;

public class ClassifyFirstRequestModel {
   /**
    * upId : 0 //根上级目录传0
    */
   private String upId;

   public String getUpId() {
      return upId;
   }

   public void setUpId(String upId) {
      this.upId = upId;
   }
}
