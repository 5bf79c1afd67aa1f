/*
 * Carries a list of file previews plus an index into that list. The outer class and PreBean both
 * implement Serializable, so the whole object can be written with Java serialization. Each PreBean
 * ties one file to its chat message (chatId, msgId, msgType, msgSectionType), holds its URLs and
 * two separate positions, and can carry delete details taken from the cloud-file list. Every field
 * has a setter, so the object is meant to be built in code rather than only parsed.
 */
package com.bravivio.tt.retrofit.base.im;

import com.bravivio.tt.retrofit.base.clouderwoek.AllFileBean;
import java.io.Serializable;
import java.util.ArrayList;

public class FilePreBean implements Serializable {
    /**
     * The index is not checked against preBeanList's size anywhere here, so whoever sets it must
     * keep it between 0 and size - 1.
     */
    private int index;
    /**
     * The declared ArrayList type is itself Serializable, so this field serializes whenever its
     * PreBean elements do.
     */
    private ArrayList<PreBean> preBeanList;

    public int getIndex() {
        return index;
    }

    public ArrayList<PreBean> getPreBeanList() {
        return preBeanList;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPreBeanList(ArrayList<PreBean> preBeanList) {
        this.preBeanList = preBeanList;
    }

    public static class PreBean implements Serializable {
        private String chatId;
        private boolean delete;
        /**
         * Java serialization walks into this object too. When it is non-null,
         * AllFileBean.DataBean.DeleteFileListBean must be Serializable, or writing a FilePreBean
         * throws NotSerializableException.
         */
        private AllFileBean.DataBean.DeleteFileListBean fileDeleteDetail;
        private String fileId;
        private String fileUrl;
        private String msgId;
        private String msgSectionType;
        private int msgType;
        /**
         * Both position fields are plain ints that read 0 until set, so an unset value cannot be
         * told apart from a real 0.
         */
        private int position;
        private int position_files;
        private String thumbUrl;

        public String getChatId() {
            return chatId;
        }

        /**
         * The delete flag reads false until setDelete(true) is called.
         */
        public boolean isDelete() {
            return delete;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }

        public AllFileBean.DataBean.DeleteFileListBean getFileDeleteDetail() {
            return fileDeleteDetail;
        }

        public String getFileId() {
            return fileId;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getMsgId() {
            return msgId;
        }

        public String getMsgSectionType() {
            return msgSectionType;
        }

        public int getMsgType() {
            return msgType;
        }

        public int getPosition() {
            return position;
        }

        public int getPosition_files() {
            return position_files;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        public void setFileDeleteDetail(AllFileBean.DataBean.DeleteFileListBean fileDeleteDetail) {
            this.fileDeleteDetail = fileDeleteDetail;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setMsgSectionType(String msgSectionType) {
            this.msgSectionType = msgSectionType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setPosition_files(int position_files) {
            this.position_files = position_files;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }
    }

}
