/*
 * Shows the signed-in user's profile header and a resume made of five sections: role and field,
 * skills, projects, education and work history. onCreate takes any profile already posted as a
 * sticky RxBus event, and every onResume fetches the profile again. When that fetch finishes,
 * initView fills the header and setResumeData requests the resume; only a successful resume reply
 * calls setLayoutItem, which rebuilds all five section views. Each section shows either an "add"
 * placeholder or its filled view, and OnDetailsClickListener maps a section index to its edit
 * screen. A completeness score gates the preview and expand controls, and isMoreLayout decides
 * whether sections 3 and 4 are shown.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.taglistview.TagListView;
import com.bravivio.hotel.R;
import com.bravivio.im.rxpermission.Permission;
import com.bravivio.tt.retrofit.base.clouderwoek.UserEdusBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserEmpsBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserPfsBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.UserProfileMsgBean;
import com.bravivio.tt.retrofit.model.clouderwork.UserResumeBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyResumeActivity extends BaseActivity {
    Handler handler;
    /**
     * Profile that the header and sections are drawn from. It starts as the sticky event read in
     * onCreate and is replaced after each successful profile fetch. Most render paths return early
     * while it is null.
     */
    private UserProfileBean mUserProfileBean;
    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_state)
    TextView tvUserState;
    @BindView(R.id.top_bat_right_text)
    TextView topBatRightText;
    @BindView(R.id.ll_springback)
    LinearLayout llSpringback;
    @BindView(R.id.ll_layout_not_resume)
    LinearLayout llLayoutNotResume;
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    @BindView(R.id.tv_springback_more)
    TextView tvSpringbackMore;
    @BindView(R.id.tv_springback_name)
    TextView tvSpringbackName;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_intro)
    TextView tvUserIntro;
    /**
     * 个人简历详情数据
     */
    private UserResumeBean mUserResumeBean;


    private final int REQUEST_CODE_SCAN = 9;
    /**
     * True means sections 3 and 4 are collapsed. The flag outlives rebuilds, so setLayoutItem
     * applies it again to each new set of children, and the ll_springback tap flips it.
     */
    private boolean isMoreLayout = true;
    /**
     * Filled from the "slide_project" intent extra in initView. When true, setLayoutItem scrolls
     * to the project section after layout.
     */
    private boolean isSlideProjectLayout;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_resume;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        setTitle("我的资料");
        // The preview action ignores taps until a profile is held. It opens the detail screen with
        // the stored uuid and the profile's name.
        setRightText("预览", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserProfileBean == null) {
                    return;
                }
                StartActivityUtil.gotoPersonDetil(MyResumeActivity.this, SharedPreferencesUtil.instance().getUUid(), mUserProfileBean.getName(), false, false,"f");
            }
        });

        // Seeds the profile before any network reply, so the preview can work at once. It stays
        // null if no such sticky event was posted.
        mUserProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);

    }

    /**
     * 获取个人简历详情
     */
    private void setResumeData() {
        if (mUserProfileBean == null) {
            return;
        }
        // The token is sent without an empty check here. getUserProfile has already returned early
        // when the token was empty, so this call is only reached with one.
        String session_token =  SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        // The resume is requested by the profile's id, so this method only works after
        // mUserProfileBean is set.
        map.put("user_id", mUserProfileBean.getId());
        ClouderWorkApi.get_user_resume(map, new DefaultObserver<UserResumeBean>() {

            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(UserResumeBean mBean) {
                // Must be assigned before setLayoutItem, because cases 2 to 4 of setLayoutView
                // read this field.
                mUserResumeBean = mBean;
                setLayoutItem();
            }
        });
    }

    /**
     * 控件数据展示
     */
    private void initView() {
        // Read again on every call, and initView runs after each profile fetch, so the flag tracks
        // the current intent.
        isSlideProjectLayout = getIntent().getBooleanExtra("slide_project", false);
        //头像
        if (mUserProfileBean == null) {
            return;
        }

        // The avatar is loaded before the tvUserName check below, so the image can update even
        // when the early return is taken.
        GlideUtils.loadImageCacheStrategy(mUserProfileBean.getAvatar(), imgHeader);

        // Returns when the bound views are not present, which skips every text and drawable update
        // below.
        if (tvUserName == null) {
            return;
        }

        tvUserName.setText(mUserProfileBean.getName());
        String overView = mUserProfileBean.getOverview();
        // An empty overview puts the star drawable on the title. A non-empty one clears all four
        // compound drawables.
        if (TextUtils.isEmpty(overView)) {
            Tools.setTextDrawable(this, R.drawable.me_icon_resume_star, tvTitle, 2);
        } else {
            tvTitle.setCompoundDrawables(null, null, null, null);
        }

        tvUserIntro.setText(mUserProfileBean.getOverview());

        //地址显示 省 市
        if (!TextUtils.isEmpty(mUserProfileBean.getLocation().getParent_name())) {
            tvUserState.setText(mUserProfileBean.getLocation().getParent_name() + ", " + mUserProfileBean.getLocation().getName());
        }
        // The threshold is 70, so a completeness of 69 disables the springback row and the preview
        // text, and 70 enables both. getUserProfile applies the same rule before it calls this
        // method.
        if (mUserProfileBean.getCompleteness() < 70) {
            llSpringback.setEnabled(false);
            topBatRightText.setEnabled(false);
        } else {
            llSpringback.setEnabled(true);
            topBatRightText.setEnabled(true);
        }
        //性别
        if (mUserProfileBean.getGender() == 0) {
            tvUserName.setCompoundDrawables(null, null, null, null);

        } else if (mUserProfileBean.getGender() == 1) {   //男
            Drawable drawable = getResources().getDrawable(R.drawable.me_icon_resume_male);
            // setCompoundDrawables draws nothing for a drawable with no bounds, so each icon is
            // given its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvUserName.setCompoundDrawables(null, null, drawable, null);

        } else if (mUserProfileBean.getGender() == 2) {    //女
            Drawable drawable = getResources().getDrawable(R.drawable.me_icon_resume_female);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvUserName.setCompoundDrawables(null, null, drawable, null);

        } else {     //保密
            Drawable drawable = getResources().getDrawable(R.drawable.me_icon_resume_baomi);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvUserName.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * 条目
     */
    private void setLayoutItem() {
        // Clearing first stops children from piling up, because this method runs again after every
        // resume reply.
        llLayoutNotResume.removeAllViews();
        // Child index equals section index. The ll_springback toggle and the scroll listener
        // depend on this when they use getChildAt(2), (3) and (4).
        for (int i = 0; i < 5; i++) {
            llLayoutNotResume.addView(setLayoutView(i));
        }

        // New children start visible, so the collapsed state has to be applied again after each
        // rebuild.
        if (isMoreLayout) {
            llLayoutNotResume.getChildAt(3).setVisibility(View.GONE);
            llLayoutNotResume.getChildAt(4).setVisibility(View.GONE);
        }

        // This listener fires on the next layout pass of the container, scrolling to the top of
        // the project section (child 2) once and then removing itself.
        if (isSlideProjectLayout) {
            llLayoutNotResume.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    mScrollView.smoothScrollTo(0, llLayoutNotResume.getChildAt(2).getTop());
                }
            });
        }
    }

    /**
     * 没有简历执行的条目 一共五个
     */
    public View setNotResumeItem(int i) {
        // The placeholder's add area uses the same section index as the filled view, so both open
        // the same edit screen.
        final View mView = ContextUtils.inflate(this, R.layout.layout_not_resume_item);
        TextView tvTitle = mView.findViewById(R.id.tv_title);
        TextView tvState = mView.findViewById(R.id.tv_state);
        TextView tvStateDescribe = mView.findViewById(R.id.tv_state_describe);
        mView.findViewById(R.id.ll_add_layout).setOnClickListener(new OnDetailsClickListener(i));

        setTextView(i, tvTitle, tvState, tvStateDescribe);
        return mView;
    }

    /**
     * 赋值text
     */
    private void setTextView(int i, TextView tvTitle, TextView tvState, TextView tvStateDescribe) {
        // Only indexes 0 to 4 set any text. Sections 3 and 4 also clear the title's compound
        // drawables, while 0 to 2 keep whatever the inflated layout gives them.
        switch (i) {
            case 0:
                tvTitle.setText("角色领域");
                tvState.setText("添加角色领域");
                tvStateDescribe.setText("请选择擅长的角色及领域");
                break;
            case 1:
                tvTitle.setText("擅长技能");
                tvState.setText("添加擅长技能");
                tvStateDescribe.setText("最多可选择10项技能");
                break;
            case 2:
                tvTitle.setText("项目经验");
                tvState.setText("添加项目经验");
                tvStateDescribe.setText("请从最近的项目经验说起");
                break;
            case 3:
                tvTitle.setText("教育背景");
                tvState.setText("添加教育背景");
                tvStateDescribe.setText("请从最高学历说起");
                tvTitle.setCompoundDrawables(null, null, null, null);
                break;
            case 4:
                tvTitle.setText("工作经历");
                tvState.setText("添加工作经历");
                tvStateDescribe.setText("请从最近的工作经历说起");
                tvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 五个条目 正常显示
     */
    private View setLayoutView(int i) {
        // Each section shows either the empty "add" placeholder or the filled view. Case 0 reads
        // scope index 0 only when the scopes list is not empty. Cases 2 to 4 need mUserResumeBean
        // to be set. Any index outside 0 to 4 returns null.
        View mView = null;
        switch (i) {
            case 0:
                //角色领域
                if (mUserProfileBean.getScopes().size() == 0 || TextUtils.isEmpty(mUserProfileBean.getScopes().get(0).getName())) {
                    mView = setNotResumeItem(i);
                } else {
                    mView = setRolelayout(i);
                }
                break;
            case 1:
                //擅长技能
                if (mUserProfileBean.getSkills().size() == 0) {
                    mView = setNotResumeItem(i);
                } else {
                    mView = setSkillLayout(i);
                }
                break;
            case 2:
                //项目经验
                if (mUserResumeBean.getPfs().size() == 0) {
                    mView = setNotResumeItem(i);
                } else {
                    mView = setProjectLayout(i);
                }
                break;
            case 3:
                //教育背景
                if (mUserResumeBean.getEdus().size() == 0) {
                    mView = setNotResumeItem(i);
                } else {
                    mView = setEducationLayout(i);
                }
                break;
            case 4:
                //工作经历
                if (mUserResumeBean.getEmps().size() == 0) {
                    mView = setNotResumeItem(i);
                } else {
                    mView = setWorkLayout(i);
                }
                break;
        }
        return mView;
    }

    /**
     * 角色领域
     */
    public View setRolelayout(int i) {
        final View mRole = ContextUtils.inflate(this, R.layout.layout_resume_role);
        //编辑
        mRole.findViewById(R.id.tv_compile).setOnClickListener(new OnDetailsClickListener(i));
        //赋值Text
        TextView tvRole = mRole.findViewById(R.id.tv_role);
        TextView tvTerritory = mRole.findViewById(R.id.tv_territory);
        // Returns the layout with empty role and field texts while no resume is loaded, even
        // though the texts come from profile data.
        if (mUserResumeBean == null) {
            return mRole;
        }
        UserProfileBean.ScopesBean mScopes = mUserProfileBean.getScopes().get(0);
        tvRole.setText(mScopes.getName());
        // The values are joined with a trailing comma that is then trimmed. For example, ["x","y"]
        // gives "x,y," and then "x,y". An empty list gives "", which is left unchanged.
        int size = mScopes.getValue().size();
        String mValue = "";
        for (int j = 0; j < size; j++) {
            mValue += mScopes.getValue().get(j) + ",";
        }
        if (mValue.endsWith(",")) {
            mValue = mValue.substring(0, mValue.length() - 1);
        }
        tvTerritory.setText(mValue);
        return mRole;
    }

    /**
     * 擅长技能
     */
    public View setSkillLayout(int i) {
        final View mSkill = ContextUtils.inflate(this, R.layout.layout_resume_skill);
        //编辑
        mSkill.findViewById(R.id.tv_compile).setOnClickListener(new OnDetailsClickListener(i));
        TagListView tagSkill = mSkill.findViewById(R.id.tag_skill);
        if (mUserResumeBean == null) {
            return mSkill;
        }
        // Each skill string becomes a tag inflated from layout_resume_tag_skill.
        tagSkill.setTags(mUserProfileBean.getSkills(), R.layout.layout_resume_tag_skill);
        return mSkill;
    }

    /**
     * 项目经验
     */
    public View setProjectLayout(int i) {
        final View mProject = ContextUtils.inflate(this, R.layout.layout_resume_project);
        //添加
        mProject.findViewById(R.id.tv_add).setOnClickListener(new OnDetailsClickListener(i));
        LinearLayout llLayoutProject = mProject.findViewById(R.id.ll_layout_project);
        // Clears any children the inflated layout already holds, so the list holds only project
        // items.
        llLayoutProject.removeAllViews();
        if (mUserResumeBean == null) {
            return mProject;
        }
        final int size = mUserResumeBean.getPfs().size();           //数量
        for (int j = 0; j < size; j++) {
            final View mProjectItem = ContextUtils.inflate(this, R.layout.layout_resume_project_item);
            TextView tvName = mProjectItem.findViewById(R.id.tv_name);
            TextView tvTime = mProjectItem.findViewById(R.id.tv_time);
            TextView tvProjectField = mProjectItem.findViewById(R.id.tv_project_field);
            TextView tvRole = mProjectItem.findViewById(R.id.tv_role);
            TextView tvProjectDescribe = mProjectItem.findViewById(R.id.tv_project_describe);
            TextView tvLink = mProjectItem.findViewById(R.id.tv_link);
            View tvLinkLayout = mProjectItem.findViewById(R.id.tv_link_layout);

            final UserPfsBean mPfs = this.mUserResumeBean.getPfs().get(j);
            tvName.setText(mPfs.getName());
            // Both dates are formatted with the "yyyy.MM" pattern by DateUtil and shown as "start
            // - end".
            String startAt = DateUtil.getDateToString("yyyy.MM", mPfs.getStart_at());
            String endAt = DateUtil.getDateToString("yyyy.MM", mPfs.getEnd_at());
            tvTime.setText(startAt + " - " + endAt);
            tvProjectField.setText(mPfs.getPattern());
            tvRole.setText(mPfs.getTitle());
            tvProjectDescribe.setText(mPfs.getDetail());

            // The link row is hidden for an empty link, so no blank link line is shown.
            if (TextUtils.isEmpty(mPfs.getLink())) {
                tvLinkLayout.setVisibility(View.GONE);
            } else {
                tvLinkLayout.setVisibility(View.VISIBLE);
                tvLink.setText(mPfs.getLink());
            }
            mProjectItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyResumeActivity.this, MyPortfolioActivity.class);
                    // Tapping an item opens the same screen as the add button, but passes this
                    // entry as the "UserPfsBean" extra. putExtra with an object needs the bean to
                    // be Serializable or Parcelable.
                    intent.putExtra("UserPfsBean", mPfs);
                    startActivity(intent);

                }
            });
            llLayoutProject.addView(mProjectItem);
        }
        return mProject;
    }

    /**
     * 教育背景
     */
    public View setEducationLayout(int i) {
        final View mEducation = ContextUtils.inflate(this, R.layout.layout_resume_education);
        //添加
        mEducation.findViewById(R.id.tv_add).setOnClickListener(new OnDetailsClickListener(i));
        LinearLayout llLayoutEducation = mEducation.findViewById(R.id.ll_layout_education);
        llLayoutEducation.removeAllViews();
        if (mUserResumeBean == null) {
            return mEducation;
        }
        int size = mUserResumeBean.getEdus().size();           //数量
        for (int j = 0; j < size; j++) {
            final View mEducationItem = ContextUtils.inflate(this, R.layout.layout_resume_education_item);
            TextView tvTime = mEducationItem.findViewById(R.id.tv_time);
            TextView tvUniversity = mEducationItem.findViewById(R.id.tv_university);
            TextView tvCollege = mEducationItem.findViewById(R.id.tv_college);
            TextView tvMajor = mEducationItem.findViewById(R.id.tv_major);

            final UserEdusBean mEdus = this.mUserResumeBean.getEdus().get(j);
            String startAt = DateUtil.getDateToString("yyyy.MM", mEdus.getStart_at());
            String endAt = DateUtil.getDateToString("yyyy.MM", mEdus.getEnd_at());
            tvTime.setText(startAt + " - " + endAt);
            tvUniversity.setText(mEdus.getSchool());
            // The degree code is turned into text through the "_degree" config lookup, not shown
            // raw.
            tvCollege.setText(Tools.getConfigCommonsString("_degree", mEdus.getDegree()));
            tvMajor.setText(mEdus.getArea());

            // Only the university text opens EducationActivity with this entry. The rest of the
            // item does not respond to taps.
            tvUniversity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyResumeActivity.this, EducationActivity.class);
                    intent.putExtra("UserEdusBean", mEdus);
                    startActivity(intent);
                }
            });

            llLayoutEducation.addView(mEducationItem);
        }

        return mEducation;
    }

    /**
     * 工作经历
     */
    public View setWorkLayout(int i) {
        final View mWork = ContextUtils.inflate(this, R.layout.layout_resume_work);
        //添加
        mWork.findViewById(R.id.tv_add).setOnClickListener(new OnDetailsClickListener(i));
        LinearLayout llLayoutWork = mWork.findViewById(R.id.ll_layout_work);
        llLayoutWork.removeAllViews();
        if (mUserResumeBean == null) {
            return mWork;
        }
        final int size = mUserResumeBean.getEmps().size();           //数量
        for (int j = 0; j < size; j++) {
            final View mWorkItem = ContextUtils.inflate(this, R.layout.layout_resume_work_item);
            TextView tvPosition = mWorkItem.findViewById(R.id.tv_position);
            TextView tvFirmName = mWorkItem.findViewById(R.id.tv_firm_name);
            TextView tvFirmDescribe = mWorkItem.findViewById(R.id.tv_firm_describe);
            View viewLineBottom = mWorkItem.findViewById(R.id.view_line_bottom);

            final UserEmpsBean mEmps = this.mUserResumeBean.getEmps().get(j);
            String startAt = DateUtil.getDateToString("yyyy.MM", mEmps.getStart_at());
            String endAt = DateUtil.getDateToString("yyyy.MM", mEmps.getEnd_at());
            // A job still in progress, or one with end_at equal to 0, shows "至今" as its end. For
            // example, title T with start 2019.03 shows "T (2019.03 - 至今)"; otherwise the
            // formatted end date is used.
            if (mEmps.isWorking()) {
                tvPosition.setText(mEmps.getTitle() + " (" + startAt + " - 至今)");
            } else if ( mEmps.getEnd_at() == 0) {
                tvPosition.setText(mEmps.getTitle() + " (" + startAt + " - 至今)");
            }else {
                tvPosition.setText(mEmps.getTitle() + " (" + startAt + " - " + endAt + ")");
            }
            tvFirmName.setText(mEmps.getCompany());
            tvFirmDescribe.setText(mEmps.getDetail());

            // The last item hides its bottom divider. INVISIBLE keeps the space the divider took,
            // so the item height stays the same.
            if (j == size - 1) {
                viewLineBottom.setVisibility(View.INVISIBLE);
            }
            // Only the position line opens WorkUndergoActivity with this entry as the
            // "UserEmpsBean" extra.
            tvPosition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyResumeActivity.this, WorkUndergoActivity.class);
                    intent.putExtra("UserEmpsBean", mEmps);
                    startActivity(intent);
                }
            });

            llLayoutWork.addView(mWorkItem);
        }
        return mWork;
    }

    @OnClick({R.id.text_computer_edit, R.id.ll_springback, R.id.tv_compile})
    public void onClick(View view) {
        switch (view.getId()) {
            // Asks for the camera permission and acts only on a denial where no rationale may be
            // shown. In that case it sends the user to the settings dialog.
            case R.id.text_computer_edit:
                rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // permanently denied: point the user to the app settings
                                if (!permission.granted && !permission.shouldShowRequestPermissionRationale) {
                                    showPermissionDialog("相机权限被拒绝,请前往应用设置中开启");
                                }
                            }
                        });
                break;

            case R.id.ll_springback:       //点击展开或者收回
                // Before a resume reply the container has no children, so the tap is ignored
                // instead of failing in getChildAt.
                if (llLayoutNotResume.getChildCount() < 4) {
                    return;
                }
                // Expanding shows sections 3 and 4, hides the "more" hint, and switches the label
                // and icon to the collapse form. Collapsing does the reverse. Each branch then
                // flips isMoreLayout.
                if (isMoreLayout) {     //点击展开和收回
                    llLayoutNotResume.getChildAt(3).setVisibility(View.VISIBLE);
                    llLayoutNotResume.getChildAt(4).setVisibility(View.VISIBLE);
                    tvSpringbackMore.setVisibility(View.GONE);
                    tvSpringbackName.setText("收起更多模块");
                    Drawable drawable = getResources().getDrawable(R.drawable.me_icon_resume_shouqi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSpringbackName.setCompoundDrawables(drawable, null, null, null);
                    isMoreLayout = false;

                } else {
                    llLayoutNotResume.getChildAt(3).setVisibility(View.GONE);
                    llLayoutNotResume.getChildAt(4).setVisibility(View.GONE);
                    tvSpringbackMore.setVisibility(View.VISIBLE);
                    tvSpringbackName.setText("展开更多模块");
                    Drawable drawable = getResources().getDrawable(R.drawable.me_icon_resume_zhankai);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSpringbackName.setCompoundDrawables(drawable, null, null, null);
                    isMoreLayout = true;
                }
                break;
            case R.id.tv_compile:    //编辑按钮
                // Opens the base edit screen. The new data is picked up by the profile fetch in
                // onResume when the user returns.
                Intent intent = new Intent(this, MyBaseEditActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void showPermissionDialog(String dialogViewContent) {
        // The message is used as the dialog title and there is no body text.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(dialogViewContent);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("前往", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's details page in system settings, where the permission can be
                // granted. The request code 0 returns to onActivityResult, which only calls super.
                Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                localIntent.setData(uri);
                MyResumeActivity.this.startActivityForResult(localIntent, 0);
            }
        });
        // The dialog cannot be dismissed by back or an outside tap, so the user must pick one of
        // its two buttons.
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the header and sections after the user returns from
        // any edit screen.
        getUserProfile();
    }

    /**
     * 获取个人信息
     */
    void getUserProfile() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // With no session token nothing is requested, and the screen keeps whatever it last drew.
        if (TextUtils.isEmpty(session_token)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        ClouderWorkApi.get_user_profile(map, new DefaultObserver<UserProfileMsgBean>() {

            @Override
            public void onFail(int code, String msg) {
                // On failure it still renders from the profile already held, which may be the
                // sticky event from onCreate.
                initView();
                setResumeData();
            }

            @Override
            public void onSuccess(UserProfileMsgBean userProfileMsgBean) {
                // The old sticky profile is removed before the fresh one is posted, so later
                // readers of the sticky event get the new data.
                RxBus.getDefault().removeStickyEvent(UserProfileBean.class);
                mUserProfileBean = userProfileMsgBean.getProfile();
                RxBus.getDefault().postSticky(mUserProfileBean);
                // If the views are not bound, it returns after updating the sticky event and draws
                // nothing.
                if (llSpringback == null) {
                    return;
                }
                if (mUserProfileBean.getCompleteness() < 70) {
                    llSpringback.setEnabled(false);
                    topBatRightText.setEnabled(false);
                } else {
                    llSpringback.setEnabled(true);
                    topBatRightText.setEnabled(true);
                }

                // initView and then setResumeData run only after the field holds the new profile,
                // because the resume request uses its id.
                initView();
                setResumeData();
            }
        });
    }


    /**
     * 五个按钮条目 点击监听 条目
     */
    private class OnDetailsClickListener implements View.OnClickListener {

        /**
         * Section index from 0 to 4, with the same numbering as setLayoutView and setTextView.
         */
        private int i;

        public OnDetailsClickListener(int i) {
            this.i = i;
        }

        @Override
        public void onClick(View v) {
            // Each index opens its section's edit screen with no entry attached, so the target
            // screen starts a new record. Skills are the one case that passes data.
            Intent intent = null;
            switch (i) {
                case 0:
                    intent = new Intent(MyResumeActivity.this, MyScopeEditActivity.class);
                    break;
                case 1:
                    intent = new Intent(MyResumeActivity.this, SelectSkillActivity.class);
                    // The cast needs getSkills to return an ArrayList at run time, or a
                    // ClassCastException is thrown.
                    intent.putStringArrayListExtra("skill", (ArrayList<String>) mUserProfileBean.getSkills());
                    break;
                case 2:
                    intent = new Intent(MyResumeActivity.this, MyPortfolioActivity.class);
                    break;
                case 3:
                    intent = new Intent(MyResumeActivity.this, EducationActivity.class);
                    break;
                case 4:
                    intent = new Intent(MyResumeActivity.this, WorkUndergoActivity.class);
                    break;
            }
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result to the superclass. The settings screen opened with code 0 causes
        // no refresh here, but onResume fetches the profile again anyway.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
