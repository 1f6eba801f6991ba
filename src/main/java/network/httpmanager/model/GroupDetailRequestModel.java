/*
 * Business body holding one group ID; the field is public, so it can be set directly or through
 * setGroupId.
 */
package network.httpmanager.model;

public class GroupDetailRequestModel {
   /**
    * groupId : 123456
    */
   public String groupId;

   public void setGroupId(String groupId) {
      this.groupId = groupId;
   }

   public String getGroupId() {
      return groupId;
   }
}
