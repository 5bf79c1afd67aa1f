/*
 * Holds the response for an uploaded file: an int error_code, plus a DataBean with the file id,
 * name, URL, thumbnail URL, size and two pairs of dimensions. UpFileBeans reuses DataBean for its
 * multi-file list.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

public class UpFileBean {
    private DataBean data;
    /**
     * A primitive int, so it reads 0 when no value was stored.
     */
    private int error_code;

    public DataBean getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }

    public static class DataBean {
        private int file_h;
        private String file_id;
        private String file_name;
        private String file_url;
        /**
         * file_w/file_h and w/h are separate int pairs with separate getters; no method derives
         * one pair from the other.
         */
        private int file_w;
        private int h;
        private int index;
        /**
         * A long, so sizes beyond the int range fit; it reads 0 if unset.
         */
        private long size;
        private String thumbnail_url;
        private int w;

        public int getFile_h() {
            return file_h;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getFile_url() {
            return file_url;
        }

        public int getFile_w() {
            return file_w;
        }

        public int getH() {
            return h;
        }

        public int getIndex() {
            return index;
        }

        public long getSize() {
            return size;
        }

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public int getW() {
            return w;
        }

        /**
         * The only setter in this file, so index is the one DataBean field callers can change
         * through the shown methods, for example renumbering entries after they are received.
         */
        public void setIndex(int index) {
            this.index = index;
        }
    }

}
