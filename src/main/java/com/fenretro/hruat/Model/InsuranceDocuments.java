/*
 * Describes one document for an insurance record: its number, image path, type, a sync marker and
 * an IFSC number, all written through setters only.
 */
package com.fenretro.hruat.Model;

public class InsuranceDocuments {

    /**
     * An int, like Insurance's own id; every field here has a setter and none has a getter.
     */
    private int insuranceId;
    private String documentNo;
    private String documentImagePath;
    private String docType;
    private String isSync;
    private String ifscNo;

    public void setInsuranceId(int insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public void setDocumentImagePath(String documentImagePath) {
        this.documentImagePath = documentImagePath;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    public void setIFSCNo(String ifscNo) {
        this.ifscNo = ifscNo;
    }
}
