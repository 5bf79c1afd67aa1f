/*
 * Wraps a plain list of skill strings behind one getter.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class SkillsBean {
    private List<String> skills;

    public List<String> getSkills() {
        return skills;
    }
}
