/*
 * Business body holding only an archive ID string, which is null until set.
 */
package network.httpmanager.model;

public class MainArchiveInfoRequestModel {

    // 商品档案id
    private String archiveId;

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }
}
