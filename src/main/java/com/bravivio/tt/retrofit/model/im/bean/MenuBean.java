/*
 * Represents one entry of a message menu: a MenuItem plus a display name, an icon and a hide flag.
 * Equality and hashing use only the item. Two beans with different names but the same item are
 * therefore equal, and a set keeps only one of them.
 */
package com.bravivio.tt.retrofit.model.im.bean;

public class MenuBean {
    private boolean hide;
    private String icon;
    private MenuItem item;
    private String name;

    public boolean isHide() {
        return hide;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MenuBean() {
    }

    public MenuBean(MenuItem item) {
        this.item = item;
    }

    public MenuItem getItem() {
        return item;
    }

    /**
     * Sets the entry by its position in the conversation_menu array.
     */
    public void setItem(int position) {
        // Maps a position to the enum by ordinal: 2 gives itemShare. A position below 0 or above
        // 13 throws ArrayIndexOutOfBoundsException.
        this.item = MenuItem.values()[position];
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MenuBean && ((MenuBean) o).item == item;
    }

    @Override
    public int hashCode() {
        // Two beans whose item is null are equal and both hash to 0.
        return item == null ? 0 : item.hashCode();
    }

    public static enum MenuItem {
        itemCopy, itemReply, itemShare, itemCollect, itemWithdraw, itemDel, itemTrack, itemDealLater, itemPin, itemPoke,
        itemCloudDisk, itemVoiceChange, itemVideo, itemVoice;

        /**
         * The entry's position in the conversation_menu string array.
         */
        public int value() {
            return ordinal();
        }
    }

}
