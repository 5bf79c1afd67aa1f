/*
 * Mutable holder: every field has a setter, but uuid has no getter. equals and hashCode use uuid
 * alone. Two beans with equal non-null uuids are equal whatever their names or urls, and a bean
 * without a uuid equals only itself.
 */
package com.bravivio.im.widget.bean;

/**
 * A picture handed back to a web page (uploaded: name, type, url, key, size), or a chosen member or
 * department (name, uuid). Chosen entries are the same when their uuid is.
 */
public class WebviewOAImagesBean {
    private String name;
    private String type;
    private String url;
    private String key;
    private int width;
    private int height;
    /**
     * Kept as a string here, not a number as in the other beans.
     */
    private String size;
    private String uuid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // With a null uuid only the identity check above can succeed, so two beans that both lack
        // a uuid are not equal.
        if (!(o instanceof WebviewOAImagesBean) || uuid == null) return false;
        return uuid.equals(((WebviewOAImagesBean) o).uuid);
    }

    @Override
    public int hashCode() {
        // Matches equals: the identity hash is used when uuid is null. Calling setUuid on a bean
        // already in a HashSet or HashMap key changes its hash, so set uuid before adding it.
        return uuid == null ? System.identityHashCode(this) : uuid.hashCode();
    }
}
