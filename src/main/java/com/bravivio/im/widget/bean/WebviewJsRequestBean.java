/*
 * Neither the request nor DataBeanX has a constructor, and DataBeanX has no setters, so their
 * fields are filled by reflection, such as Gson reading the page's JSON. With Gson's default
 * naming, JSON keys must match the field names exactly, as in is_sendmsg and file_name. The outer
 * request is not Serializable; only DataBeanX is, so only the arguments can be put into an Intent.
 * Apart from setHandlerName, code can only read a parsed request.
 */
package com.bravivio.im.widget.bean;

import com.google.gson.JsonObject;
import java.io.Serializable;
import java.util.List;

/**
 * A call from a web page through the JS bridge: the handler it names, the id to answer under, and its arguments.
 */
public class WebviewJsRequestBean {
    private String handlerName;
    private String callbackId;
    /**
     * An int, so it reads 0 both when the page sends 0 and when the page leaves the key out.
     */
    private int is_sendmsg;
    /**
     * Null when the page sent no data key, so check before reading arguments.
     */
    private DataBeanX data;

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public int getIs_sendmsg() {
        return is_sendmsg;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Arguments of a bridge call; which are set depends on the handler. Handed to the image preview in an Intent.
     */
    public static class DataBeanX implements Serializable {
        /**
         * Primitive fields fall back to 0 or false when the page omits them, so a value of 0
         * cannot be told apart from a missing one.
         */
        private int popPageNumber;
        private String text;
        private String pageUrl;
        private int pageStyle;
        private String phoneNum;
        /**
         * Kept as strings as the page sends them; nothing here checks that they are numbers.
         */
        private String latitude;
        private String longitude;
        private String location;
        private int type;
        private int index;
        private String url;
        private String file_name;
        /**
         * An int, unlike the long size of FileBeanForWebview.
         */
        private int size;
        private String pic;
        private String title;
        private String detail;
        private String link;
        private String className;
        private String entityUuid;
        private String entityName;
        private boolean singleChooseDep;
        private boolean onlyDep;
        private String content;
        /**
         * Both lists are null rather than empty when the page sends none; their element types are
         * Serializable so DataBeanX can be serialized.
         */
        private List<FileBeanForWebview> files;
        private List<Images> images;
        /**
         * Arguments kept unparsed as a Gson JsonObject, for handlers whose fields are not listed
         * above.
         */
        private JsonObject data;

        public int getPopPageNumber() {
            return popPageNumber;
        }

        public String getText() {
            return text;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public int getPageStyle() {
            return pageStyle;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLocation() {
            return location;
        }

        public int getType() {
            return type;
        }

        public int getIndex() {
            return index;
        }

        public String getUrl() {
            return url;
        }

        public String getFile_name() {
            return file_name;
        }

        public int getSize() {
            return size;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public String getLink() {
            return link;
        }

        public String getClassName() {
            return className;
        }

        public String getEntityUuid() {
            return entityUuid;
        }

        public String getEntityName() {
            return entityName;
        }

        public boolean isSingleChooseDep() {
            return singleChooseDep;
        }

        public boolean isOnlyDep() {
            return onlyDep;
        }

        public String getContent() {
            return content;
        }

        public List<FileBeanForWebview> getFiles() {
            return files;
        }

        public List<Images> getImages() {
            return images;
        }

        public JsonObject getData() {
            return data;
        }

        /**
         * One picture of "browseImages".
         */
        public static class Images implements Serializable {
            /**
             * These mirror the url, file_name and size fields of DataBeanX, one entry per picture.
             */
            private String url;
            private String file_name;
            private int size;

            public String getUrl() {
                return url;
            }

            public String getFile_name() {
                return file_name;
            }

            public int getSize() {
                return size;
            }
        }
    }
}
