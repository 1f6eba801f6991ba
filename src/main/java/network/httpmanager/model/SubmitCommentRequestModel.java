/*
 * Business body for posting one comment on an ordered product: member, archive, SKU, order,
 * display name, main picture, specification text, star level and content. These are nine strings
 * in all, with no checks, each null until set.
 */
package network.httpmanager.model;

public class SubmitCommentRequestModel {

    /**
     * memberId : 38929
     * archiveId : SYS00000012
     * skuCode : 50000001
     * orderNumber : SP20160713001
     * memberName : memberNames
     * mainPicture : mainPictureaa
     * standardValues : 颜色:粉色;尺寸:M
     * starLevel : 4
     * commentContent : this is a comment
     */

    private String memberId;
    private String archiveId;
    private String skuCode;
    private String orderNumber;
    private String memberName;
    private String mainPicture;
    private String standardValues;
    private String starLevel;
    private String commentContent;

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public String getMemberName() {
        return memberName;
    }

    /**
     * The display name is sent alongside memberId; the two are not checked against each other
     * here.
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMainPicture() {
        return mainPicture;
    }

    /**
     * Holds whatever picture reference the caller passes; no URL or path format is checked.
     */
    public void setMainPicture(String mainPicture) {
        this.mainPicture = mainPicture;
    }

    public String getStandardValues() {
        return standardValues;
    }

    /**
     * Stored as one string; nothing here builds or splits the name:value pairs, so the caller must
     * format them.
     */
    public void setStandardValues(String standardValues) {
        this.standardValues = standardValues;
    }

    public String getStarLevel() {
        return starLevel;
    }

    /**
     * Star level is text, so no range is enforced; a value outside the expected scale passes
     * through unchanged.
     */
    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}
