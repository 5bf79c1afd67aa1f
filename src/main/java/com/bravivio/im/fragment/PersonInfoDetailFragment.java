/*
 * Shows a person's profile in a full-height bottom sheet and offers chat, voice call, video call,
 * group invite or self-edit actions, depending on how the person relates to the current user.
 * onCreateView starts three asynchronous jobs: resolving the private conversation id, fetching the
 * profile, and loading the friend list through ContactsPresenter. The friend list result decides
 * showType, which sets the action button's role and builds the "more" popup. A call first requests
 * a permission and stores audioOnly before asking SipHttpClient to start a conference; the later
 * "SIP_START_VIDEO_CONFERENCE" bus event reads that stored mode to open the call through
 * JitsiMeetHelper. RxBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.bravivio.im.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.CommonUtil;
import com.bravivio.clouderwork.utils.Tools;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.InviteToGroupForOneActivity;
import com.bravivio.im.activity.ModifyPersonInfoActivity;
import com.bravivio.im.activity.company.utils.CpySharedPreferencesUtil;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.enumtype.MemberType;
import com.bravivio.im.network.SipHttpClient;
import com.bravivio.im.presenter.ContactsPresenter;
import com.bravivio.im.presenter.view.IContactsListView;
import com.bravivio.im.rxpermission.Permission;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.utils.IMUtils;
import com.bravivio.im.utils.JitsiMeetHelper;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.im.utils.Utils;
import com.bravivio.imsdk.bean.VideoUserInfoBean;
import com.bravivio.imsdk.bean.WorkspaceOnOffCmd;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.network.http.IMHttpConversationIdCallback;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IContactsListView so the presenter created in bindPresenter reports the friend list
 * back through onMembersCompleted.
 */
public class PersonInfoDetailFragment extends BottomSheetDialogFragment implements IContactsListView {
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.per_info_more)
    ImageView perInfoMore;
    @BindView(R.id.per_name)
    TextView perName;
    @BindView(R.id.per_des)
    TextView perDes;
    @BindView(R.id.per_nike_name)
    TextView perNikeName;
    @BindView(R.id.txt_is_my_friend)
    LinearLayout txt_is_my_friend;
    @BindView(R.id.per_birdthday)
    TextView perBirdthday;
    @BindView(R.id.send_messeage)
    TextView sendMesseage;
    @BindView(R.id.modify_per_info)
    TextView modifyPerInfo;
    /**
     * Compared with the current user's UUID to tell "my own info" from others, and saved in
     * instance state so a recreated fragment keeps it.
     */
    private String personId;//成员id
    /**
     * When empty at view creation, initView looks it up asynchronously; calls are refused and
     * sending a message falls back to the user id while it stays empty.
     */
    private String conversationId;//会话id
    /**
     * Stays null until onMembersCompleted calls initPopwindow, so the more button does nothing
     * before the friend list arrives.
     */
    private PopupWindow popupWindow;
    private int topOffset = 0;
    /**
     * Assigned in onStart only when the bottom sheet view is found.
     */
    private BottomSheetBehavior<FrameLayout> behavior;
    private Unbinder unbinder;
    RxPermissions rxPermissions;
    private ContactsPresenter contactsPresenter;

    /**
     * Null until a getPersonInfo request succeeds; sending a message by user id and starting a
     * call both check it first.
     */
    PersonInfoBean.DataBean.UserinfoBean userinfoBean;//用户信息
    /**
     * Holds 1 until onMembersCompleted recomputes it, so the click handler treats the sheet as the
     * user's own info before then.
     */
    private  int showType=1;//1当前我的信息页,2我的好友,3陌生人
    /**
     * 0 for video and 1 for voice. It is written just before startVideoconference and read later
     * by startCall, so it reflects the most recent call request.
     */
    private int audioOnly;
    private  int type;


    /**
     * The id is passed through a setter rather than arguments, so onSaveInstanceState and onCreate
     * restore it by hand.
     */
    public static void showPersonInfo(FragmentManager fragmentManager, String persionId) {
        PersonInfoDetailFragment infoDetailFragment = new PersonInfoDetailFragment();
        infoDetailFragment.setPerOrGrouId(persionId);
        infoDetailFragment.show(fragmentManager, "perOrGroup");
    }

    /**
     * @param perOrGrouId 成员或者群组id
     */
    public void setPerOrGrouId(String perOrGrouId) {
        this.personId = perOrGrouId;
    }

    /**
     * Setting this before the view is created makes initView skip the conversation lookup. The
     * value is not saved in instance state, so after recreation it is looked up again.
     */
    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context the styled BottomSheetDialog cannot be built, so the default dialog is
        // returned.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        //自定义弹出dialog
        return new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only personId is kept; everything else is refetched when the view is created again.
        outState.putString("personId", personId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved value is used only when no id was set through the setter.
        if (personId == null && savedInstanceState != null) {
            personId = savedInstanceState.getString("personId");
        }
        //注册rxbus
        RxBus.get().register(this);
        // Created in onCreate with this fragment; both permission requests in the click handlers
        // and the popup go through it.
        rxPermissions = new RxPermissions(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_personinfo_detail, container, false);
        // Views must be bound before the next three calls, because their asynchronous callbacks
        // write into these fields.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        getPersonInfo();
        bindPresenter();
        return inflate;

    }

    //初始化界面
    private void initView() {
        // The lookup runs only when no id was supplied. Either callback hides the progress, and a
        // failure or null result leaves conversationId empty.
        if (TextUtils.isEmpty(conversationId)){
            MyProgressUtil.showProgress(getContext(),false);
            IMUtils.getConversationId(IMRouter.WOKEXIN_FROM, personId, ChatType.privat.value(), new IMHttpConversationIdCallback() {
                @Override
                public void onFail(int errorCode, String errorMsg) {
                    MyProgressUtil.hideProgress();
                }

                @Override
                public void onSuccess(Conversation result) {
                    if (result!=null) {
                        conversationId = result.getChatId();
                    }
                    MyProgressUtil.hideProgress();
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置初始键盘状态键盘隐藏
        getDialog()
                .getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // This cast holds whenever onCreateDialog had a context, because that path returns a
        // BottomSheetDialog.
        BottomSheetDialog d = (BottomSheetDialog) getDialog();
        FrameLayout bottomSheet = d.getDelegate().findViewById(com.lxj.xpopup.R.id.design_bottom_sheet); //获取bottomsheet
        if (bottomSheet != null) {
            // The sheet is stretched to the value from getHeight and expanded at once, so it opens
            // at full height rather than peeking.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = getHeight();
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    //初始化弹出层
    private void initPopwindow() {
        // Inflated each time the friend list arrives. The file and detail entries are always
        // hidden; the call and invite entries depend on showType.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_personinfo_lookmore, null);
        popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        inflate.findViewById(R.id.txt_watch_file).setVisibility(View.GONE);
        inflate.findViewById(R.id.txt_watch_detail).setVisibility(View.GONE);
        inflate.findViewById(R.id.txt_video_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requestEachCombined emits a single Permission for the requested set, so granted
                // is true only when the camera is allowed.
                rxPermissions.requestEachCombined(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted){
                            if (TextUtils.isEmpty(conversationId) ){
                              ToastUtils.showToast("发起通话失败");
                              return;
                            }
                            // Video mode is stored here because startCall reads it when the
                            // conference event comes back.
                            audioOnly = 0;
                            SipHttpClient.startVideoconference(conversationId, new String[]{personId}, audioOnly, null);
                        }else {
                           PermissionDialog.showPermissionDialog(getActivity(),"拍照权限被拒绝,请前往应用设置中开启");
                        }
                    }
                });


            }
        });
        inflate.findViewById(R.id.txt_invite_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Intent intent = new Intent(getContext(), InviteToGroupForOneActivity.class);
                intent.putExtra("userId", personId);
                startActivity(intent);
            }
        });
        // Case 1 (own info) hides both actions and case 2 (friend) shows both. Case 3 (stranger)
        // hides only the invite, leaving the video call entry as the layout defines it.
        switch (showType) {
            case 1:
                inflate.findViewById(R.id.txt_video_call).setVisibility(View.GONE);
                inflate.findViewById(R.id.txt_invite_group).setVisibility(View.GONE);
                break;
            case 2:
                inflate.findViewById(R.id.txt_video_call).setVisibility(View.VISIBLE);
                inflate.findViewById(R.id.txt_invite_group).setVisibility(View.VISIBLE);
                break;
            case 3:
                inflate.findViewById(R.id.txt_invite_group).setVisibility(View.GONE);
                break;
        }
        // Focusable and outside-touchable, together with a background drawable, let a touch
        // outside the popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Falls back to 1920 pixels when there is no context or no window manager. Otherwise it uses
     * the display size's y, so a display reporting 2200 gives a 2200-pixel sheet.
     */
    private int getHeight() {
        int height = 1920;
        if (getContext() != null) {
            //获取屏幕高度
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point outSize = new Point();
            if (wm != null) {
                wm.getDefaultDisplay().getSize(outSize);
                height = outSize.y;
            }
        }
        return height;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * The modify_per_info button has two roles: it edits the user's own info when showType is 1,
     * and otherwise starts a voice call after the microphone permission is granted.
     */
    @OnClick({R.id.modify_per_info, R.id.per_info_more, R.id.send_messeage})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.modify_per_info:
                if (showType==1){
                    Intent intent = new Intent(getContext(), ModifyPersonInfoActivity.class);
                    startActivity(intent);
                    dismiss();
                }else {

                    rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {
                            if (permission.granted){
                                if (TextUtils.isEmpty(conversationId) ){
                                    ToastUtils.showToast("发起通话失败");
                                   return;
                                }
                                // Voice mode is stored for startCall, like the video path in the
                                // popup.
                                audioOnly = 1;
                                SipHttpClient.startVideoconference(conversationId, new String[]{personId}, audioOnly, null);
                            }else {
                                PermissionDialog.showPermissionDialog(getActivity(),"录音权限被拒绝,请前往应用设置中开启");

                            }
                        }
                    });


                }
                break;
            case R.id.per_info_more:
                if (popupWindow == null) {
                    return;
                }
                // Places the popup 10dp left of and 3dp below the more icon, with dp converted to
                // pixels for this context.
                popupWindow.showAsDropDown(perInfoMore, -CommonUtil.dip2px(getContext(), 10), CommonUtil.dip2px(getContext(), 3));
                break;
            case R.id.send_messeage:
                // Prefers the resolved conversation and falls back to the profile's user id. If
                // neither is available, nothing opens, but the sheet is still dismissed.
                if (!TextUtils.isEmpty(conversationId)){
                    IMRouter.startChat(getContext(),conversationId);
                }else {
                    if (userinfoBean!=null) {
                        IMRouter.startChatByUserId(getContext(), userinfoBean.getUser_id(), IMRouter.WOKEXIN_FROM, ChatType.privat.value());
                    }
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the profile for personId. Staff type 1001 gets a simplified view: name falling back
     * to nickname, a fixed icon, the friend row hidden and birthday shown as "未设置". Every other
     * type shows the online state and a gender-labelled birthday.
     */
    private void getPersonInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", personId);
        IMApiBase.getPersonInfo(getContext(), map, new DefaultObserver<PersonInfoBean>() {
            @Override
            public void onFail(int code, String msg) {
                Log.d("person", "onFail: ");
            }

            @Override
            public void onSuccess(PersonInfoBean personInfoBean) {
                // A reply can arrive after the fragment is detached or its views are unbound;
                // perName being null signals the latter.
                if (getContext() == null || perName == null) {
                    return;
                }
                if (personInfoBean.getData().getUserinfo().getStaff_type() == 1001) {
                    userinfoBean = personInfoBean.getData().getUserinfo();
                    perName.setText(TextUtils.isEmpty(userinfoBean.getName())?userinfoBean.getNickname():userinfoBean.getName());
                    Tools.setTextDrawable(getContext(), R.drawable.yunliao_xinxin, perName, 2);
                    if (!TextUtils.isEmpty(userinfoBean.getDesc())) {
                        perDes.setVisibility(View.VISIBLE);
                        perDes.setText(userinfoBean.getDesc());
                    } else {
                        perDes.setVisibility(View.GONE);
                    }
                    Glide.with(getContext()).load(userinfoBean.getAvatar()).into(avatar);
                    perNikeName.setText(userinfoBean.getNickname());
                    txt_is_my_friend.setVisibility(View.GONE);
                    perBirdthday.setText("未设置");

                } else {
                    Log.d("person", "onSuccess: " + personInfoBean.toString());
                    userinfoBean = personInfoBean.getData().getUserinfo();
                    perName.setText(Utils.getName(userinfoBean.getNickname(),userinfoBean.getName()));
                    if (!TextUtils.isEmpty(userinfoBean.getDesc())) {
                        perDes.setVisibility(View.VISIBLE);
                        perDes.setText(userinfoBean.getDesc());
                    } else {
                        perDes.setVisibility(View.GONE);
                    }
                    Glide.with(getContext()).load(userinfoBean.getAvatar()).into(avatar);
                    perNikeName.setText(Utils.getName(userinfoBean.getNickname(),userinfoBean.getName()));
                    // A workonline of 1 picks the online icon; any other value shows offline.
                    if (1 == userinfoBean.getWorkonline()) {//在线
                        Tools.setTextDrawable(getContext(), R.drawable.msg_icon_renyuan_zaixian, perName, 2);
                    } else {
                        Tools.setTextDrawable(getContext(), R.drawable.msg_icon_renyuan_lixian, perName, 2);
                    }
                    String birdthdayStr=userinfoBean.getBirthday();
                    int gender = userinfoBean.getGender();
                    // Gender 0 shows the birthday or "未设置". Genders 1 and 2 prefix a label and set
                    // an icon at drawable position 0, so a birthday B becomes " 男 " + B. Any other
                    // value leaves the birthday text unchanged.
                    switch (gender) {
                        case 0:
                            if (!TextUtils.isEmpty(birdthdayStr)) {
                                perBirdthday.setText(userinfoBean.getBirthday());
                            }else {
                                perBirdthday.setText("未设置");
                            }
                            //未知
                            break;
                        case 1://男
                            birdthdayStr=" 男 "+birdthdayStr;
                            Tools.setTextDrawable(getContext(), R.drawable.msg_icon_renyuan_male, perBirdthday, 0);
                            perBirdthday.setText(birdthdayStr);
                            break;
                        case 2://女
                            birdthdayStr=" 女 "+birdthdayStr;
                            Tools.setTextDrawable(getContext(), R.drawable.msg_icon_renyuan_female, perBirdthday, 0);
                            perBirdthday.setText(birdthdayStr);
                            break;
                        default:
                            break;
                    }
                }

            }
        });
    }

    /**
     * Runs on the bus event that follows startVideoconference; startChatId comes from that event.
     * The call mode is whatever audioOnly the last permission callback stored, so a voice request
     * yields an audio-only call.
     */
    @Subscribe(tags = {@Tag("SIP_START_VIDEO_CONFERENCE")})
    public void startCall(String startChatId) {
        boolean audioOnlyBol = audioOnly == 1;
        String fromAvatar="";
        if (userinfoBean!=null){
            fromAvatar=userinfoBean.getAvatar();
        }
        if (TextUtils.isEmpty(conversationId)){
            ToastUtils.showToast("发起通话失败");
            return;
        }
        if (userinfoBean==null){
            ToastUtils.showToast("发起通话失败");
            return;
        }
        JitsiMeetHelper.startCall(getContext(), conversationId,startChatId, IMToken.init().getDEVICE(),personId, IMToken.init().getUserAvatar(), IMToken.init().getUserName(), audioOnlyBol, new VideoUserInfoBean(userinfoBean.getUser_id(), userinfoBean.getName(), userinfoBean.getAvatar()));
        // dismiss throws once state has been saved, so the state-loss variant is used as the
        // fallback.
        try {
            dismiss();
        }catch (Exception e){
            dismissAllowingStateLoss();
        }

    }

    @Subscribe(tags = {@Tag("modify_user_info_success")})
    public void rxbusEvent(String event) {
        // Refetches only when this sheet shows the current user, since only their own profile was
        // edited.
        if(IMToken.init().getUUID().equals(personId)){
            getPersonInfo();
        }
    }


    @Subscribe(tags = @Tag("WORKSPACE_ONOFF"))
    public void onlinOrOff(WorkspaceOnOffCmd workspaceOnOffCmd){
        // Updates the online icon live for the displayed person; status 1 means online, matching
        // the icon choice in getPersonInfo.
        if (workspaceOnOffCmd.getCreator_id().equals(personId)){
            if (1==workspaceOnOffCmd.getStatus()){//在线
                Tools.setTextDrawable(getContext(), R.drawable.msg_icon_renyuan_zaixian, perName, 2);
            }else{
                Tools.setTextDrawable(getContext(), R.drawable.msg_icon_renyuan_lixian, perName, 2);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is assigned in onCreateView. Unregistering from the bus stops the @Subscribe
        // handlers from touching views after this point.
        unbinder.unbind();
        RxBus.get().unregister(this);
        unbindPresenter();
    }

    @Override
    public void onMembersCompleted(List<TeamAndFriendBean> result) {
        // The user's own id gives 1; otherwise the person is a stranger (3) unless found in the
        // friend list (2). For example, a result containing personId sets 2, so the button reads
        // "语音通话" and the popup shows both call and invite.
        if (personId.equals(IMToken.init().getUUID())){//个人信息
            showType=1;
            perInfoMore.setVisibility(View.GONE);
        }else {//判断是否是好友关系
            showType = 3;
            if (result!=null){
                for(TeamAndFriendBean b:result){
                    if (b.getUser_id().equals(personId)){//是我的好友
                        showType = 2;
                        break;
                    }
                }
            }

        }
        switch (showType){
            case 1:
                modifyPerInfo.setText("编辑我的信息");
                break;
            case 2:
            case 3:
                modifyPerInfo.setText("语音通话");
                break;
        }
        // In a company context, employee, labour and counselor member types hide the friend row,
        // whatever showType is.
        if(UserProvider.isCompany()){//企业
            if (CpySharedPreferencesUtil.instance().getCompanyMemberType()==MemberType.employEmployee.value()||
            CpySharedPreferencesUtil.instance().getCompanyMemberType()==MemberType.labourEmployee.value()||
                    CpySharedPreferencesUtil.instance().getCompanyMemberType()==MemberType.counselorEmployee.value()){// 雇员 劳工 顾问
                txt_is_my_friend.setVisibility(View.GONE);
            }
        }
        // The popup is built only here, after showType is final, so its entries match the
        // relationship.
        initPopwindow();

    }

    @Override
    public void onJoinedConversationCompleted(List<TeamAndFriendBean> result) {

    }

    /**
     * Called last in onCreateView. The friend list request answers through onMembersCompleted,
     * which also builds the popup.
     */
    @Override
    public void bindPresenter() {
        contactsPresenter = new ContactsPresenter();
        contactsPresenter.setContactsListView(this);
        contactsPresenter.getFriendsList(getContext());
    }

    @Override
    public void unbindPresenter() {
        // The presenter exists only if bindPresenter ran.
        if (contactsPresenter != null) {
            contactsPresenter.onDestory();
        }
    }
}
