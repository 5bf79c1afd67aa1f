/*
 * Holds a zone's display data: name, overview, icon and background image strings, a long id,
 * follower and message counts and a follow state. It also keeps a select flag that callers toggle
 * through setSelect. Setters store values as given.
 */
package com.bravivio.tt.retrofit.base.find;

public class ZoneBean {
    private String bgimage;
    private int follows_count;
    private String icon;
    private long id;
    /**
     * is_followed is an int, not a boolean, so callers compare numeric values.
     */
    private int is_followed;
    /**
     * message_count is a String while follows_count is an int, so the two counts cannot be summed
     * or compared without parsing.
     */
    private String message_count;
    private String name;
    private String overview;
    private boolean select;

    public String getBgimage() {
        return bgimage;
    }

    public int getFollows_count() {
        return follows_count;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public String getMessage_count() {
        return message_count;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changing the follower count here does not touch is_followed, and setIs_followed does not
     * adjust the count; a caller flipping follow state must update both.
     */
    public void setFollows_count(int follows_count) {
        this.follows_count = follows_count;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
