/*
 * Business body for a paged group list of one SKU; page, rows and skuCode are strings, so numbers
 * such as page 1 and rows 4 arrive as text.
 */
package network.httpmanager.model;

public class ProductGroupListRequestModel {
   /**
    * page : 1
    * skuCode : 5000012
    * rows : 4
    */
   private String page;
   private String skuCode;
   private String rows;

   public void setPage(String page) {
      this.page = page;
   }

   public String getPage() {
      return page;
   }

   public void setSkuCode(String skuCode) {
      this.skuCode = skuCode;
   }

   public String getSkuCode() {
      return skuCode;
   }

   public void setRows(String rows) {
      this.rows = rows;
   }

   public String getRows() {
      return rows;
   }
}
