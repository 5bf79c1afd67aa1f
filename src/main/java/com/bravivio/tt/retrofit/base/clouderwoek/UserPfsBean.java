/*
 * Holds one portfolio entry: title, name, detail, link, pattern, an int id, start_at as an int and
 * end_at as a String. Unlike the education and employment beans, it exposes end through isEnd as
 * well as setEnd.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class UserPfsBean implements Serializable {
    private String detail;
    private boolean end;
    private String end_at;
    private int id;
    private String link;
    private String name;
    private String pattern;
    /**
     * start_at is an int and end_at a String, the reverse of UserEmpsBean, so callers must treat
     * the two types differently.
     */
    private int start_at;
    private String title;

    public String getDetail() {
        return detail;
    }

    public boolean isEnd() {
        return end;
    }

    public String getEnd_at() {
        return end_at;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getPattern() {
        return pattern;
    }

    public int getStart_at() {
        return start_at;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The only setter, paired with isEnd, so end is the one field whose value can be both changed
     * and read through this class.
     */
    public void setEnd(boolean end) {
        this.end = end;
    }
}
