/*
 * Holds one file icon path string nested under a data object; getData returns null when data was
 * absent.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

public class FileIconPath {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String file_icon_path;

        public String getFile_icon_path() {
            return file_icon_path;
        }
    }

}
