/*
 * Reuses the skill picker it extends, supplying a title, the preselected skills from the "skill"
 * intent extra and the presenter injection. On confirm, it writes the chosen skills in mListSkill
 * to the profile as one comma-joined "skills" value, then closes the screen on success.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.text.TextUtils;

import com.bravivio.clouderwork.presenter.SkillPresenter_Factory;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.publish.MoreSkillActivity;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Edits the skills on the user's resume ("skill"): the skill tags of the publish flow, saved to
 * the profile. The resume reloads when it comes back.
 */
public class SelectSkillActivity extends MoreSkillActivity {

    @Override
    protected String getTitleText() {
        return "技能";
    }

    @Override
    protected ArrayList<String> getChosenSkills() {
        // Null when the extra was not put on the intent.
        return getIntent().getStringArrayListExtra("skill");
    }

    @Override
    protected void inject() {
        // The presenter factory is handed a supplier that returns this activity.
        SelectSkillActivity_MembersInjector.create(SkillPresenter_Factory.create(() -> this)).injectMembers(this);
    }

    @Override
    public void onClick() {
        Map<String, String> map = new HashMap<>();
        // ["Java", "UI"] becomes "Java,UI"; an empty list sends "".
        map.put("skills", TextUtils.join(",", mListSkill));
        ClouderWorkApi.put_user_profile(SharedPreferencesUtil.instance().getSession_token(), map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("保存成功");
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                // The server's message is shown when there is one, otherwise a fixed failure text.
                ToastUtils.showToast(TextUtils.isEmpty(msg) ? "保存失败" : msg);
            }
        });
    }
}
