/*
 * Shows the platform's skills as tags that toggle on tap, starting from the skills passed in by
 * the caller. onCreate loads the chosen skills into mListSkill, injects the presenter and starts
 * it. The SkillContract.View callbacks onSuccess and onFail then build the tags or show an error.
 * Every tag's click handler edits the shared mListSkill, and onClick returns that list as the
 * activity result. getTitleText, getChosenSkills and inject are protected hooks that a subclass
 * can override.
 */
package com.bravivio.clouderwork.view.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravivio.clouderwork.presenter.SkillPresenter;
import com.bravivio.clouderwork.presenter.SkillPresenter_Factory;
import com.bravivio.clouderwork.presenter.impl.SkillContract;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.view.activity.BaseAppCompatActivityFixOBug;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.clouderwork.SkillsBean;
import com.fynn.fluidlayout.FluidLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every skill the platform knows, as tags to pick. The skills already chosen come in
 * "skillList" and the edited list goes back under the same key, with result code
 * SelectSkillActivity.KILL.
 */
public class MoreSkillActivity extends BaseAppCompatActivityFixOBug implements SkillContract.View {

    /**
     * One key is used for both the incoming extra and the returned result.
     */
    public static String skillList = "skillList";

    public SkillPresenter mPresenter;
    /**
     * The selected skills, in the order they were picked. It is shared by the tag click handlers
     * and by onClick.
     */
    protected ArrayList<String> mListSkill = new ArrayList<>();
    private FluidLayout tagLayout;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_skill);
        // setContentView must come before bind and the findViewById calls, or there are no views
        // to find.
        unbinder = ButterKnife.bind(this);
        ((TextView) findViewById(R.id.more_skill_title)).setText(getTitleText());
        tagLayout = (FluidLayout) findViewById(R.id.more_skill_tags);
        findViewById(R.id.more_skill_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra returns null, so the list simply starts empty.
        ArrayList<String> chosen = getChosenSkills();
        if (chosen != null) mListSkill.addAll(chosen);
        // inject must run before mPresenter.onCreate. mPresenter is assigned nowhere else in this
        // class, so skipping inject leaves it null.
        inject();
        mPresenter.onCreate();
    }

    protected String getTitleText() {
        return "更多技能";
    }

    protected ArrayList<String> getChosenSkills() {
        return getIntent().getStringArrayListExtra(skillList);
    }

    protected void inject() {
        // The factory's provider supplies this activity as the presenter's view.
        MoreSkillActivity_MembersInjector.create(SkillPresenter_Factory.create(() -> this)).injectMembers(this);
    }

    @Override
    public void onSuccess(SkillsBean skillsBean) {
        // Clears old tags so that a repeat callback rebuilds the tags instead of appending
        // duplicates.
        tagLayout.removeAllViews();
        // Works on a copy, so appending chosen skills leaves the bean's list unchanged.
        List<String> skills = new ArrayList<>(skillsBean.getSkills());
        // Chosen skills the platform no longer lists stay pickable.
        for (String skill : mListSkill) {
            if (!skills.contains(skill)) skills.add(skill);
        }
        // ScreenUtil is given this context before the dip2px conversions below.
        ScreenUtil.instance(this);
        // The 12 dp and 6 dp values serve both as each tag's inner padding and as its right and
        // bottom margins.
        int padH = ScreenUtil.dip2px(12), padV = ScreenUtil.dip2px(6);
        for (final String skill : skills) {
            final TextView tag = new TextView(this);
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = padH;
            params.bottomMargin = padV;
            tag.setLayoutParams(params);
            tag.setPadding(padH, padV, padH, padV);
            tag.setText(skill);
            tag.setBackgroundResource(R.drawable.layout_yuanjiao4_solidw_strokehui6);
            // A tag starts selected when its skill is already in mListSkill.
            setTagSelected(tag, mListSkill.contains(skill));
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns true only if the skill was in the list, so a single tap
                    // toggles it. A newly picked skill goes to the end of the list.
                    if (mListSkill.remove(skill)) {
                        setTagSelected(tag, false);
                    } else {
                        mListSkill.add(skill);
                        setTagSelected(tag, true);
                    }
                }
            });
            tagLayout.addView(tag);
        }
    }

    private void setTagSelected(TextView tag, boolean selected) {
        tag.setSelected(selected);
        // Besides setting the selected state, the text color switches between lan_main and hui4.
        tag.setTextColor(getResources().getColor(selected ? R.color.lan_main : R.color.hui4));
    }

    @Override
    public void onFail(String msg) {
        // The presenter's error message is shown as a toast, and the existing tags are left as
        // they are.
        ToastUtils.showToast(msg);
    }

    /**
     * The next button.
     */
    public void onClick() {
        Intent intent = new Intent();
        // Sends the current selection, including any changes made by tapping tags.
        intent.putStringArrayListExtra(skillList, mListSkill);
        // The caller has to check for SelectSkillActivity.KILL as the result code.
        setResult(SelectSkillActivity.KILL, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null if onCreate stopped before bind ran.
        if (unbinder != null) unbinder.unbind();
    }
}
