/*
 * Pairs an archive id with a list of standard sequences, each sequence a string.
 */
package network.httpmanager.model;

import java.util.List;

public class StockRequestModel {
    /**
     * archiveId : SYS00000012
     * standardSequences : ["1","3"]
     */
    private String archiveId;
    private List<String> standardSequences;

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public String getArchiveId() {
        return archiveId;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here too.
     */
    public void setStandardSequences(List<String> standardSequences) {
        this.standardSequences = standardSequences;
    }

    public List<String> getStandardSequences() {
        return standardSequences;
    }
}
