/*
 * Pairs a stars_id with a FileinfoBean holding the collected file's id, name, creator name and a
 * long creatat value; all fields are read-only.
 */
package com.bravivio.tt.retrofit.base.im;

public class CollectFileBean {
    private FileinfoBean fileinfo;
    private String stars_id;

    public FileinfoBean getFileinfo() {
        return fileinfo;
    }

    public String getStars_id() {
        return stars_id;
    }

    public static class FileinfoBean {
        /**
         * A primitive long, so it reads 0 when absent; its unit is not fixed here.
         */
        private long creatat;
        private String creator_name;
        private String file_id;
        private String file_name;

        public long getCreatat() {
            return creatat;
        }

        public String getCreator_name() {
            return creator_name;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getFile_name() {
            return file_name;
        }
    }

}
