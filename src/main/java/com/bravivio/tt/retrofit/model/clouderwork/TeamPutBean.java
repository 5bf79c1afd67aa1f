/*
 * Holds a single team id string, read-only, with no setter.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class TeamPutBean {
    private String team_id;

    public String getTeam_id() {
        return team_id;
    }
}
