/*
 * Business body for a paged product query by category, with an optional main SKU and member ID;
 * all six values are strings, stored unchecked and null until set.
 */
package network.httpmanager.model;

public class ClassifyProductRequestModel {
   /**
    * page :
    * rows :
    * catagoryRoot :
    * categoryId :
    * mainSku : this is a lock
    * memberId :12345
    */
   private String page;
   private String rows;
   private String catagoryRoot;
   private String categoryId;
   private String mainSku;
   private String memberId;


   /**
    * Page and rows are text, so the caller supplies numeric strings such as "1" and "20"; nothing
    * here parses them.
    */
   public void setPage(String page) {
      this.page = page;
   }

   public String getPage() {
      return page;
   }


   public void setRows(String rows) {
      this.rows = rows;
   }

   public String getRows() {
      return rows;
   }


   /**
    * catagoryRoot is a separate field from categoryId; callers set each one through its own
    * accessor.
    */
   public void setCatagoryRoot(String catagoryRoot) {
      this.catagoryRoot = catagoryRoot;
   }

   public String getCatagoryRoot() {
      return catagoryRoot;
   }


   public void setCategoryId(String categoryId) {
      this.categoryId = categoryId;
   }

   public String getCategoryId() {
      return categoryId;
   }


   public void setMainSku(String mainSku) {
      this.mainSku = mainSku;
   }

   public String getMainSku() {
      return mainSku;
   }


   public void setMemberId(String memberId) {
      this.memberId = memberId;
   }

   public String getMemberId() {
      return memberId;
   }
}
