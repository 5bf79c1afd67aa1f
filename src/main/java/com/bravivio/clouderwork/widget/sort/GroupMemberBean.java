/*
 * A serializable data holder for one contact row, in which only sortLetters takes part in
 * ordering. PinyinComparator reads that field, so it must be set before the list is sorted.
 */
package com.bravivio.clouderwork.widget.sort;

import java.io.Serializable;

/**
 * A phone contact with the first letter its list is sorted and grouped by ("#" for non-letters).
 */
public class GroupMemberBean implements Serializable {
    private String name;
    private String phone;
    private String nickname;
    private String avatar;
    private boolean is_invite;
    private boolean isYunwoke;
    /**
     * Compared with "#" and then with String.valueOf. A null value therefore sorts as the text
     * "null", between "M" and "O", rather than failing.
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean getIs_invite() {
        return is_invite;
    }

    public void setIs_invite(boolean is_invite) {
        this.is_invite = is_invite;
    }

    public boolean getIsYunwoke() {
        return isYunwoke;
    }

    public void setIsYunwoke(boolean isYunwoke) {
        this.isYunwoke = isYunwoke;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * Expected to hold one upper-case letter or "#", matching SideBar.LETTERS, so that the index
     * can jump to the group.
     */
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
