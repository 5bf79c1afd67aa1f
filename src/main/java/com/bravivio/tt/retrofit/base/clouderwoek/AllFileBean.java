/*
 * Holds one page of a file listing: data carries file_list entries typed as the socket message's
 * MultiFileBean, a separate delete_file_list whose entries hold creator name, file name and
 * creatat time, and a next flag, all read-only.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import java.io.Serializable;
import java.util.List;

public class AllFileBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean.DeleteFileListBean> delete_file_list;
        private List<Msg.MultiFileBean> file_list;
        private boolean next;

        public List<DataBean.DeleteFileListBean> getDelete_file_list() {
            return delete_file_list;
        }

        public List<Msg.MultiFileBean> getFile_list() {
            return file_list;
        }

        public boolean isNext() {
            return next;
        }

        /**
         * Only DeleteFileListBean is Serializable; the outer DataBean and AllFileBean are not.
         */
        public static class DeleteFileListBean implements Serializable {
            private long creatat;
            private String creator_name;
            private String file_name;

            public long getCreatat() {
                return creatat;
            }

            public String getCreator_name() {
                return creator_name;
            }

            public String getFile_name() {
                return file_name;
            }
        }

    }

}
