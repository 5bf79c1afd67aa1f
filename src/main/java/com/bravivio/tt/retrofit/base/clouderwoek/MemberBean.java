/*
 * Holds a member's growth, level, level name, a fractional new_growth and a score; all are
 * read-only, and absent numbers read as zero.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

public class MemberBean {
    private int growth;
    private int level;
    private String level_name;
    private float new_growth;
    private int score;

    public int getGrowth() {
        return growth;
    }

    public int getLevel() {
        return level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public float getNew_growth() {
        return new_growth;
    }

    public int getScore() {
        return score;
    }
}
