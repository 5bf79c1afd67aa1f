/*
 * Skill contract: getData takes a key string, and the view receives a SkillsBean on success or a
 * message on failure.
 */
package com.bravivio.clouderwork.presenter.impl;

import com.bravivio.tt.retrofit.model.clouderwork.SkillsBean;

public interface SkillContract {

    interface View {
        void onSuccess(SkillsBean skillsBean);
        void onFail(String msg);
    }

    interface Presenter extends BasePresenter {
        void getData(String key);
    }
}
