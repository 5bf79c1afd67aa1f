/*
 * Shows one company member's profile and offers chat, call and invite actions for that member.
 * initData fires three independent presenter requests: the company member record, the shared user
 * record and the points profile. Each answer arrives at its own callback, which fills the detail
 * list, the header or the points bar. The company-record callback compares the viewer's stored
 * member type with the shown member's type. From that it decides whether the more-actions popup is
 * built, whether a private conversation id is fetched, and how the phone number is shown. Call
 * buttons first request a runtime permission and then ask SipHttpClient to start a conference. The
 * room id comes back over RxBus to startCall, which is why the activity registers in onCreate and
 * unregisters in onDestroy.
 */
package com.bravivio.im.activity.company;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.CommonUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StringUtils;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.activity.integral.IntegralActivity;
import com.bravivio.clouderwork.widget.IntegralProgressView;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.InviteToGroupForOneActivity;
import com.bravivio.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.bravivio.im.activity.company.org.adapter.PersonDetailAdapter;
import com.bravivio.im.activity.company.org.bean.PersonDetailTypeBean;
import com.bravivio.im.activity.company.org.enums.PersonDetailType;
import com.bravivio.im.activity.company.present.PersionDetailPresenter;
import com.bravivio.im.activity.company.present.view.IPersonDetailActivityView;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;
import com.bravivio.im.activity.company.utils.CpySharedPreferencesUtil;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.enumtype.MemberType;
import com.bravivio.im.network.SipHttpClient;
import com.bravivio.im.rxpermission.Permission;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.utils.DialogUtils;
import com.bravivio.im.utils.IMUtils;
import com.bravivio.im.utils.JitsiMeetHelper;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.im.utils.Utils;
import com.bravivio.imsdk.bean.VideoUserInfoBean;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.network.http.IMHttpConversationIdCallback;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.PerIntegralPreviewBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 个人信息
 */
public class PersonDetailActivity extends BaseActivity implements IPersonDetailActivityView , OnOrgItemClickListener{

    /**
     * onPersonDetailSuccess sets this to 1 for the viewer's own record and 2 for anyone else.
     * Before data arrives it stays 1, so an early click on the button takes the edit branch, which
     * returns because mPersonDetailBean is still null.
     */
    private int showType =1 ;//用来区分是编辑我的信息  还是发起语音 1  编辑 2语音通话
    /**
     * The same text view acts as the edit button or the voice-call button, depending on showType;
     * its label is switched in onPersonDetailSuccess.
     */
    @BindView(R.id.modify_per_info)
    TextView mAddGrooup;
    @BindView(R.id.per_gender)
    ImageView mgender;
    @BindView(R.id.per_name)
    TextView mName;
    @BindView(R.id.img_jiantou)
    ImageView mArrow;
    /**
     * This id comes from the imsdk resource class rather than the app's own R.
     */
    @BindView(com.bravivio.imsdk.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.avatar)
    ImageView mAvatar;
    @BindView(R.id.integral_lin)
    LinearLayout integral_lin;
    @BindView(R.id.integral_progress_view)
    IntegralProgressView integralProgressView;
    @BindView(R.id.per_info_more)
    ImageView perInfoMore;
    @BindView(R.id.txt_is_my_friend)
    LinearLayout mLinearLayout;
    @BindView(R.id.txt_company_name)
    TextView txtCompanyName;
    /**
     * Stays null unless onPersonDetailSuccess reaches initPopwindow, so for mixed member types or
     * left members the more button does nothing.
     */
    private PopupWindow popupWindow;

    @Override
    protected int getViewId() {
        return R.layout.activity_personinfo_detail;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    /**
     * Id of the member being shown, read from the "uuid" extra. Used for chat, calls, invites and
     * as the callee in conference requests.
     */
    private  String mUuid;
    /**
     * Company id read from the "entityUuid" extra. It is passed to the member-detail request and
     * to the masking check.
     */
    private String mEntityUuid;
    private PersionDetailPresenter mPresenter;
    private PersonDetailAdapter mAdapter;
    private List<PersonDetailTypeBean> mPersonDetailTypeBeanList;
    private UserInfoInCompanyBean.ContentBean mPersonDatailContent;
    /**
     * True only when viewing someone else in a company that Utils flags for masking. It hides the
     * arrow, masks the name and phone, and blocks the points page and dialing.
     */
    private boolean isDesensitization;

    /**
     * Callers pass only the user id. The company id is taken from UserProvider at launch, so the
     * lookup always uses the viewer's current company.
     */
    public static void startPersonDetailActivity(Context context, String uuid ) {
        Intent intent = new Intent(context, PersonDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("uuid",uuid);
        bundle.putString("entityUuid", UserProvider.getCompanyId());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * Whole member-detail response, null until the first successful callback. The edit branch of
     * the click handler checks it before opening the edit screen.
     */
    private UserInfoInCompanyBean mPersonDetailBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the @Subscribe method startCall receive room ids. It is paired with
        // the unregister call in onDestroy.
        RxBus.get().register(this);
    }

    @Override
    public void statusBar() {
        // ImmersionBar pads the back-button view so it sits below the status bar.
        ImmersionBar.with(this).titleBar(R.id.iv_back).init();
    }

    private void bindPresenter() {
        mPresenter = new PersionDetailPresenter(this);
    }

    @Override
    protected void initWidgetView() {
        super.initWidgetView();
        // The presenter must exist before initData issues its requests.
        bindPresenter();
        Bundle bundle = getIntent().getExtras();
        // Missing extras fall back to empty strings rather than null, so the later isEmpty and
        // isSelf checks get a string.
        if (bundle != null) {
            mUuid = bundle.getString("uuid");
            mEntityUuid = bundle.getString("entityUuid");
        } else {
            mUuid = "";
            mEntityUuid = "";
        }
        // Masking needs both conditions: the member is not the viewer, and the company is flagged.
        // Your own profile is never masked.
        if(!Utils.isSelf(mUuid)&&Utils.isDesensitizationEntity(mEntityUuid)){
            isDesensitization = true;
            mArrow.setVisibility(View.GONE);
        }else {
            isDesensitization = false;
            mArrow.setVisibility(View.VISIBLE);
        }
        mPersonDetailTypeBeanList = new ArrayList<>();
        // Uses the inner manager that refuses vertical scrolling, so the rows lay out inside the
        // page instead of scrolling on their own.
        mLinearLayoutManager = new RecyclerViewLinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // The adapter shares mPersonDetailTypeBeanList. onPersonDetailSuccess appends rows to it
        // and then calls updateList.
        mAdapter = new PersonDetailAdapter(AndroidApplication.getContext(), mPersonDetailTypeBeanList);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        // Created here because the click handlers and popup actions use it for the camera and
        // microphone requests.
        rxPermissions= new RxPermissions(this);
    }

    @Override
    protected void initData() {
        // The three requests do not depend on each other, so their callbacks may arrive in any
        // order. isDesensitization is already set by initWidgetView before any of them.
        mPresenter.getPersionDetail(this,mUuid,mEntityUuid);
        mPresenter.getPersonDetailCommon(this,mUuid);
        mPresenter.getPerIntegralDetail(this,mUuid);
    }

    /**
     * Builds the more-actions popup, with the file and detail entries hidden and only video call
     * and invite-to-group shown. It is called from onPersonDetailSuccess once the member types
     * allow it.
     */
    private void initPopwindow() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_personinfo_lookmore, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.findViewById(R.id.txt_watch_file).setVisibility(View.GONE);
        contentView.findViewById(R.id.txt_watch_detail).setVisibility(View.GONE);
        View txtVideoCall = contentView.findViewById(R.id.txt_video_call);
        View txtInviteGroup = contentView.findViewById(R.id.txt_invite_group);
        txtVideoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requestEachCombined emits one combined Permission result; here it covers only
                // the camera.
                rxPermissions.requestEachCombined(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if(permission.granted){
                            // conversationId is filled asynchronously by getConversationId. It is
                            // still empty if that fetch has not finished, failed, or was never
                            // started for these member types.
                            if (TextUtils.isEmpty(conversationId)) {
                                ToastUtils.showToast("发起通话失败");
                                return;
                            }
                            // Kept in a field because the conference reply arrives later in
                            // startCall, which reads it: 0 means video, 1 means audio only.
                            audioOnly = 0;
                            SipHttpClient.startVideoconference(conversationId, new String[]{mUuid}, audioOnly, null);
                        }else{
                            PermissionDialog.showPermissionDialog(PersonDetailActivity.this,"拍照权限被拒绝,请前往应用设置中开启");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

            }
        });
        txtInviteGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the invite screen opens so it is not left showing
                // behind it.
                popupWindow.dismiss();
                Intent i = new Intent(PersonDetailActivity.this,InviteToGroupForOneActivity.class);
                // The invite screen receives the shown member's id under the "userId" key.
                i.putExtra("userId",mUuid);
                startActivity(i);
            }
        });
        txtVideoCall.setVisibility(View.VISIBLE);
        txtInviteGroup.setVisibility(View.VISIBLE);

          // Being focusable and outside-touchable, with a background drawable set, lets a touch
          // outside the popup or the back key dismiss it.
          popupWindow.setFocusable(true);
        // 设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

    }

    private RxPermissions rxPermissions;
    /**
     * ButterKnife routes all five bound views here. Branches that need loaded data check for it
     * themselves.
     */
    @OnClick({R.id.iv_back, R.id.send_messeage,R.id.modify_per_info,R.id.integral_lin,R.id.per_info_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_messeage:
                    // Opens a private chat with the shown member. Nothing happens when the id is
                    // empty, for example when the activity started without extras.
                    if(!StringUtils.isEmpty(mUuid)){
                        IMRouter.startChatByUserId(PersonDetailActivity.this,mUuid,IMRouter.WOKEXIN_FROM, ChatType.privat.value());
                    }
                        break;
            case R.id.modify_per_info:
                    // showType 1 means own profile, so the button opens the edit screen. Any other
                    // value starts a voice call.
                    if(showType ==1){
                        if (mPersonDetailBean != null) {
                            startIntent(CompanyModifyPersonInfoActivity.class);
                        } else {
                            return;
                        }
                    }else {
                        // Without a conversation id the voice button silently does nothing. The id
                        // is checked again after the permission result arrives.
                        if (!TextUtils.isEmpty(conversationId)) {
                            rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (permission.granted) {

                                        if (TextUtils.isEmpty(conversationId)) {
                                            ToastUtils.showToast("发起通话失败");
                                            return;
                                        }
                                        // audioOnly 1 makes startCall pass true, so the conference
                                        // starts as audio only.
                                        audioOnly = 1;
                                        SipHttpClient.startVideoconference(conversationId, new String[]{mUuid}, audioOnly, null);
                                    } else {
                                        PermissionDialog.showPermissionDialog(PersonDetailActivity.this, "录音权限被拒绝,请前往应用设置中开启");
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                        }
                    }
                break;
            case R.id.integral_lin:
                // Masked profiles cannot open the points page.
                if(isDesensitization){
                    return;
                }
                if(mPersonDatailContent != null){
                    // The points page is opened with the uuid from the loaded member record, so
                    // nothing happens before that record arrives.
                    IntegralActivity.open(mContext,mPersonDatailContent.getUuid());
                }
                break;
            case R.id.per_info_more:
                if (popupWindow != null) {
                    // The popup drops below the more button, shifted 10dp left and 3dp down after
                    // CommonUtil.dip2px conversion.
                    popupWindow.showAsDropDown(perInfoMore,-CommonUtil.dip2px(this,10),CommonUtil.dip2px(this,3));
                }
                break;
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    /**
     * 成员已离开的页面样式
     */
    private void setMemberLeaveStyle() {
        // For a member who has left, the points bar, detail list and action row are hidden. A
        // dialog naming the member, by nickname or else name, closes the activity when confirmed.
        integral_lin.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mLinearLayout.setVisibility(View.GONE);
        DialogUtils.showDialog(mContext,
                getResources().getString(R.string.member_leave_prompt,
                        Utils.getName(mPersonDatailContent.getMemberNickname(), mPersonDatailContent.getMemberName())),
                new DialogUtils.DialogOnClick() {

                    @Override
                    public void onEnsure() {
                        finish();
                    }
                },false
                );
    }

    private RecyclerViewLinearLayoutManager mLinearLayoutManager;
    private int audioOnly;

    @Override
    public void onPersonDetailSuccess(Object object) {
        // A response with null content leaves the page unfilled: no rows, labels or popup.
        mPersonDetailBean = (UserInfoInCompanyBean) object;
        mPersonDatailContent = mPersonDetailBean.getContent();
        if(mPersonDatailContent == null){
            return;
        }
        boolean isLeave = false;
        // Member status 3 counts as having left. The avatar is loaded before this check, so it
        // still shows for members who left.
        isLeave = mPersonDatailContent.getMemberStatus() == 3;
        GlideUtils.loadImageCacheStrategy(mPersonDetailBean.getContent().getMemberHeadUrl(), mAvatar);
        if (isLeave) {
            setMemberLeaveStyle();
            return;
        }
        int memberType = mPersonDatailContent.getMemberType();
        // Case 1: both the viewer and the member are inside or student employees. The popup is
        // built, the conversation id is fetched and the action row shows unless masked.
        if((CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.insideEmployee.value()
                || CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.studentEmployee.value())
                && (memberType == MemberType.insideEmployee.value() || memberType == MemberType.studentEmployee.value())){
            initPopwindow();
            if(!isLeave) {
                getConversationId();
            }
            if (isDesensitization) {
                mLinearLayout.setVisibility(View.GONE);
            } else {
                mLinearLayout.setVisibility(View.VISIBLE);

            }
        }else if((CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.employEmployee.value()
                || CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.labourEmployee.value()||
                CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.counselorEmployee.value())
                && ( memberType == MemberType.employEmployee.value() || memberType == MemberType.labourEmployee.value()||
                memberType == MemberType.counselorEmployee.value())){
            initPopwindow();
            if (mPersonDatailContent.getUuid().equals(SharedPreferencesUtil.instance().getUUid())) {
                getConversationId();
                mLinearLayout.setVisibility(View.VISIBLE);
            }else {
                mLinearLayout.setVisibility(View.GONE);
            }

        }else {
            // Mixed types hide the action row. No popup is built and no conversation id is
            // fetched, so calls cannot start.
            mLinearLayout.setVisibility(View.GONE);
        }
        // On your own profile the button reads as edit and the more button is hidden. For others
        // it reads as voice call and the more button shows.
        if ( mPersonDatailContent.getUuid().equals(SharedPreferencesUtil.instance().getUUid())){
            showType =1 ;
            mAddGrooup .setText("编辑我的信息");
            perInfoMore.setVisibility(View.GONE);
        }else {
            showType =2 ;
            mAddGrooup .setText("语音通话");
            perInfoMore.setVisibility(View.VISIBLE);
        }

        //获取电话 电话脱敏
        if ((CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.insideEmployee.value()
                || CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.studentEmployee.value())
                && (memberType == MemberType.insideEmployee.value() || memberType == MemberType.studentEmployee.value())) {
            // Phone row for case 1: the number is masked with StringUtils.buildPhone only when
            // isDesensitization is true. An empty number shows the "未设置" placeholder.
            PersonDetailTypeBean phone = new PersonDetailTypeBean();
            phone.setType(PersonDetailType.PHONE.value());
            phone.setTitle("电话");
            String memberphone = mPersonDatailContent.getMemberPhone();
            if (isDesensitization && !TextUtils.isEmpty(memberphone)) {
                memberphone = StringUtils.buildPhone(mPersonDatailContent.getMemberPhone());
            }
            phone.setDes(TextUtils.isEmpty(memberphone) ? "未设置" : memberphone);
            mPersonDetailTypeBeanList.add(phone);
        } else if ((CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.employEmployee.value()
                || CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.labourEmployee.value()
                || CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.counselorEmployee.value())

                && (memberType == MemberType.employEmployee.value() || memberType == MemberType.labourEmployee.value()
                || memberType == MemberType.counselorEmployee.value())) {
            // Phone row for case 2: the viewer's own number is shown in full and everyone else's
            // is masked.
            PersonDetailTypeBean phone = new PersonDetailTypeBean();
            phone.setType(PersonDetailType.PHONE.value());
            phone.setTitle("电话");
            if ( mPersonDatailContent.getUuid().equals(SharedPreferencesUtil.instance().getUUid())){
                phone.setDes(TextUtils.isEmpty(mPersonDatailContent.getMemberPhone())?"未设置":mPersonDatailContent.getMemberPhone());
            }else {
                phone.setDes(TextUtils.isEmpty(mPersonDatailContent.getMemberPhone())?"未设置": StringUtils.buildPhone(mPersonDatailContent.getMemberPhone()));
            }
            mPersonDetailTypeBeanList.add(phone);
        } else {
            // Phone row for mixed member types: the number is always masked unless it is empty.
            PersonDetailTypeBean phone = new PersonDetailTypeBean();
            phone.setType(PersonDetailType.PHONE.value());
            phone.setTitle("电话");
            phone.setDes(TextUtils.isEmpty(mPersonDatailContent.getMemberPhone())?"未设置": StringUtils.buildPhone(mPersonDatailContent.getMemberPhone()));
            mPersonDetailTypeBeanList.add(phone);
        }


        //邮箱
        PersonDetailTypeBean email = new PersonDetailTypeBean();
        // The email row is always added, with the placeholder when the value is empty.
        email.setType(PersonDetailType.EMAIL.value());
        email.setTitle("企业邮箱");
        email.setDes(TextUtils.isEmpty(mPersonDatailContent.getEmail()) ? "未设置" : mPersonDatailContent.getEmail());
        mPersonDetailTypeBeanList.add(email);
        // Adds one department row per group, all titled "部门". An empty group list adds none.
        for (int i = 0; i < mPersonDatailContent.getGroups().size(); i++) {
            UserInfoInCompanyBean.ContentBean.GroupsBean groupsBean = mPersonDatailContent.getGroups().get(i);
            PersonDetailTypeBean bumen = new PersonDetailTypeBean();
            bumen.setType(PersonDetailType.DEPARTMENT.value());
            bumen.setTitle("部门");
            bumen.setDes(TextUtils.isEmpty(groupsBean.getGroupName()) ? "未设置" : groupsBean.getGroupName());
            mPersonDetailTypeBeanList.add(bumen);
        }
        PersonDetailTypeBean postion = new PersonDetailTypeBean();
        postion.setType(PersonDetailType.POSITION.value());
        postion.setTitle("职位");
        // If the job position name is empty, the positions string is shown instead. If both are
        // empty, the placeholder is shown.
        String jobPositionName = mPersonDatailContent.getJobPositionName();
        if(TextUtils.isEmpty(jobPositionName)){
            jobPositionName = mPersonDatailContent.getPositions();
        }
        postion.setDes(TextUtils.isEmpty(jobPositionName) ? "未设置" : jobPositionName);
        mPersonDetailTypeBeanList.add(postion);
        // Refreshes the adapter only after every row is in the shared list. The order is phone,
        // email, departments, position.
        mAdapter.updateList(mPersonDetailTypeBeanList);
    }

    @Override
    public void showNoNet() {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void onPersonDetailCommonSuccess(Object object) {
        // Fills the header from the shared user record. The name is the nickname, or else the real
        // name, and is masked by Utils.getHideName when isDesensitization is true.
        PersonInfoBean bean = (PersonInfoBean) object;
        PersonInfoBean.DataBean.UserinfoBean userinfo = bean.getData().getUserinfo();
        String name = Utils.getName(userinfo.getNickname(),userinfo.getName());
        if(isDesensitization){
             name= Utils.getHideName(name);
        }
        mName.setText( name);
        // Gender 1 sets the male icon and 2 the female icon. Any other value leaves the view's
        // existing background.
        if (userinfo.getGender() == 1) {
            mgender.setBackground(getResources().getDrawable(R.drawable.member_icon_renyuan_male));
        } else if (userinfo.getGender() == 2) {
            mgender.setBackground(getResources().getDrawable(R.drawable.member_icon_renyuan_female));
        }
        // The company label comes from the user record's usergroup_name, not from the
        // member-detail response.
        txtCompanyName.setText(bean.getData().getUserinfo().getUsergroup_name());
    }

    @Override
    public void onItemClick(Object object, int type) {
        // Row clicks work only when the viewer is not an employ, labour or counselor type and the
        // shown member is an inside or student employee.
        if(CpySharedPreferencesUtil.instance().getCompanyMemberType() != MemberType.employEmployee.value()
                && CpySharedPreferencesUtil.instance().getCompanyMemberType() != MemberType.labourEmployee.value()
                &&CpySharedPreferencesUtil.instance().getCompanyMemberType() != MemberType.counselorEmployee.value()){
            int memberType = mPersonDatailContent.getMemberType();
            if(memberType != MemberType.insideEmployee.value() && memberType != MemberType.studentEmployee.value()){
                return;
            }

            final PersonDetailTypeBean bean = (PersonDetailTypeBean)object;
            // Only the phone row reacts. Masked profiles skip it, so a masked number is never
            // dialed.
            if(type == PersonDetailType.PHONE.value()){
                if(isDesensitization){
                    return;
                }

                // Shows a confirm dialog with the number. The positive button dials exactly the
                // text stored in the row.
                Tools.showAlertDialog( this,"拨打电话",bean.getDes(),"否","是",null,new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        callPhone(bean.getDes());
                    }
                });
            }
        }
    }

    @Override
    public void onItemNexClick(Object object, int type) {

    }
    @Override
    public void onItemChildClick(View view) {

    }
    /**
     * Receives the room id posted on the SIP_START_VIDEO_CONFERENCE tag after
     * startVideoconference. It converts the stored audioOnly flag (1 means true) and joins the
     * room, but only when a conversation id and member data both exist.
     */
    @Subscribe(tags = {@Tag("SIP_START_VIDEO_CONFERENCE")})

    public void startCall(String roomId) {
        boolean audioOnlyBol;
        if (audioOnly == 1) {
            audioOnlyBol = true;
        } else {
            audioOnlyBol = false;
        }
        String avatarUrl = "";
        if (mPersonDatailContent != null) {
            avatarUrl = "https://www.workspace.example/api/v2/user/avatar/" + mPersonDatailContent.getUuid();
        }
        if (TextUtils.isEmpty(conversationId)) {
            ToastUtils.showToast("发起通话失败");
            return;
        }
        if (mPersonDatailContent == null) {
            ToastUtils.showToast("发起通话失败");
            return;
        }
        // The viewer's device, avatar and name come from IMToken. The peer's uuid, name and head
        // image come from the loaded member record.
        JitsiMeetHelper.startCall(PersonDetailActivity.this
                , conversationId
                ,roomId
                , IMToken.init().getDEVICE()
                , mUuid
                , IMToken.init().getUserAvatar()
                ,IMToken.init().getUserName()
                , audioOnlyBol
                ,new VideoUserInfoBean(mPersonDatailContent.getUuid(),mPersonDatailContent.getMemberName(),mPersonDetailBean.getContent().getMemberHeadUrl()));

        // Dismisses the more-actions popup once the call has been handed off.
        popupWindow.dismiss();
    }

    private String conversationId;

    /**
     * Fetches the private conversation id once and caches it in conversationId, showing a progress
     * indicator meanwhile. A null conversation or a failure leaves the id empty, and both paths
     * hide the indicator.
     */
    public void getConversationId() {
        if (TextUtils.isEmpty(conversationId)) {
            MyProgressUtil.showProgress(PersonDetailActivity.this, false);

            IMUtils.getConversationId(IMRouter.WOKEXIN_FROM, mUuid, ChatType.privat.value(), new IMHttpConversationIdCallback() {
                @Override
                public void onFail(int code, String msg) {
                    MyProgressUtil.hideProgress();
                }

                @Override
                public void onSuccess(Conversation conversation) {
                    if (conversation != null) {
                        conversationId = conversation.getChatId();
                    }
                    MyProgressUtil.hideProgress();
                }
            });
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, so the user still places the call
     * and no call permission is needed.
     */
    public void callPhone(String num){
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        Uri data = Uri.parse("tel:" + num);
        phoneIntent.setData(data);
        startActivity(phoneIntent);
    }
    /**
     * LinearLayoutManager with vertical scrolling disabled. The detail list relies on it to lay
     * out its rows inside the page instead of scrolling separately.
     */
    public class RecyclerViewLinearLayoutManager extends LinearLayoutManager {
        public RecyclerViewLinearLayoutManager(Context context) {
            super(context);
        }

        public RecyclerViewLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public RecyclerViewLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);

    }

    /**
     * Passes score, next-level score, level and level name from the points profile to the progress
     * view.
     */
    @Override
    public void onPersonIntegralDetail(Object o) {
        PerIntegralPreviewBean bean = (PerIntegralPreviewBean)(o);
        PerIntegralPreviewBean.ResultBean.ProfileBean profileBean = bean.getResult().getProfile();
        integralProgressView.initData(profileBean.getScore(),profileBean.getNext_score(),profileBean.getLevel(),profileBean.getLevel_name());
    }
}
