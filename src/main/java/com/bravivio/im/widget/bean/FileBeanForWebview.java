/*
 * Mutable holder with a getter and setter per field and no checks. It must stay Serializable
 * because DataBeanX keeps a list of these and is serialized itself.
 */
package com.bravivio.im.widget.bean;

import java.io.Serializable;

/**
 * A file handed between the web pages and the native file screens.
 */
public class FileBeanForWebview implements Serializable {
    private String fileId;
    private String fileName;
    private String fileUrl;
    /**
     * A long here, while DataBeanX and Images keep size as an int.
     */
    private long size;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
