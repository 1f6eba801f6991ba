/*
 * Business body pairing a file name with image data already encoded as text by the caller; neither
 * string is checked or converted here.
 */
package network.httpmanager.model;

public class UploadImageRequestModel {


    /**
     * fileName : filename
     * imageDate : base64 encode string
     */

    private String fileName;
    private String imageDate;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setImageDate(String imageDate) {
        this.imageDate = imageDate;
    }

    public String getImageDate() {
        return imageDate;
    }
}
