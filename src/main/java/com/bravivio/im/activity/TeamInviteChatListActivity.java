/*
 * Lets the user pick members of a conversation to invite into a voice or video call, then starts
 * the call. onCreate asks GroupPresenter for the participant limit and the member list, and their
 * callbacks fill allUserList (every member) and groupUserList (the rows shown). The search box
 * filters the shown rows from the full list by spelling, initials or name substring. Ticking a row
 * records the user in inCartMap1, after which notifyData rebuilds the chip grid, resizes the
 * header and the start action is enabled. Start asks for microphone or camera permission and sends
 * the chosen ids to SipHttpClient; a room id then arrives on the SIP_START_VIDEO_CONFERENCE RxBus
 * tag, where JitsiMeetHelper opens the call and the screen closes.
 */
package com.bravivio.im.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.CharacterParser;
import com.bravivio.clouderwork.utils.FirstLetterUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.TeamListAdapter;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.network.SipHttpClient;
import com.bravivio.im.presenter.GroupPresenter;
import com.bravivio.im.presenter.view.GetGroupListView;
import com.bravivio.im.presenter.view.VideoMemberCountView;
import com.bravivio.im.rxpermission.Permission;
import com.bravivio.im.utils.JitsiMeetHelper;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.im.utils.Utils;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.TeamADListBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Serves as both presenter views: GroupPresenter calls back getGroupListSuccess with the members
 * and getCountSuccess with the participant limit.
 */
public class TeamInviteChatListActivity extends BaseActivity implements GetGroupListView, VideoMemberCountView {
    /**
     * Largest call size counted against the title; it starts at 10 and is replaced by
     * getCountSuccess when that value is non-zero. It is volatile, written from the presenter
     * callback and read in the checkbox listeners and the title.
     */
    private volatile int MAX_COUNT = 10;
    private String conversationId;
    /**
     * 1 means voice only, and 0 (the default when the extra is missing) means video; it is read
     * from the chat_type extra and set to 0 once camera permission is granted.
     */
    private int audioOnly;
    private GroupPresenter groupPresenter;
    /**
     * Rows currently shown. The adapter wraps this exact list, so it is cleared and refilled in
     * place rather than reassigned.
     */
    private List<TeamADListBean.DataBean.MembersBean> groupUserList = new ArrayList<>();
    /**
     * Every member from the last getGroupListSuccess; it is the source for search filtering and
     * for notifyData.
     */
    private List<TeamADListBean.DataBean.MembersBean> allUserList = new ArrayList<>();
    /**
     * addname and addid are parallel lists of the display names and user ids of selected members,
     * in allUserList order, rebuilt by notifyData; addid is what gets sent when the call starts.
     */
    private ArrayList<String> addname = new ArrayList<>();
    private ArrayList<String> addid = new ArrayList<>();
    /**
     * Selection keyed by user id. Only true values are stored and unticking removes the key, so
     * size() is the number of ticked members.
     */
    private HashMap<String, Boolean> inCartMap1 = new HashMap<>();//参与者

    @BindView(R.id.grid_list)
    GridView grid_list;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.reLayoutMenu)
    RelativeLayout reLayoutMenu;
    @BindView(R.id.reLayoutMenu1)
    RelativeLayout reLayoutMenu1;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.img_allcosle)
    ImageView imgAllcosle;
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    private ListAdapter adapter;
    /**
     * Header height with one row of chips, captured in onCreate before any resize.
     */
    private int height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the layout-parameter read below, and registering on RxBus lets
        // startCall receive the room id.
        ButterKnife.bind(this);
        RxBus.get().register(this);
        conversationId = getIntent().getStringExtra("conversation_id");
        audioOnly = getIntent().getIntExtra("chat_type", 0);
        height = reLayoutMenu.getLayoutParams().height;
        // The title starts at one of MAX_COUNT, and start stays greyed until a member is ticked.
        setChoiceTitle(0);
        setRightTextForbidClickView();
        bindPresenter();
        initLisenter();
        // The adapter is created before getGroupList, so getGroupListSuccess has an adapter to
        // notify.
        initRecycler();
        // Passes whether the call is voice only; the answer comes back to getCountSuccess.
        groupPresenter.getVideoMemberCount(mContext, audioOnly != 0);
        MyProgressUtil.showProgress(mContext);
        groupPresenter.getGroupList(mContext, conversationId);
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(groupUserList);
        adapter.bindToRecyclerView(recyclerView);
        // Positions index groupUserList, which backs the adapter, so an avatar tap opens the
        // member shown in the filtered list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.my_avatar) {
                    IMRouter.staPersonDetail(mContext, getSupportFragmentManager(), groupUserList.get(position).getUser_id());
                }
            }
        });
        // Shown when no rows are present, for example before members load or when a search matches
        // nobody.
        adapter.setEmptyView(R.layout.empty_view);
    }

    private void initLisenter() {
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty query rebuilds groupUserList from allUserList; an empty one restores
                // every member.
                if (s.length() > 0) {
                    // 过滤出新集合数据
                    String str_s = etSearch.getText().toString().trim();
                    List<TeamADListBean.DataBean.MembersBean> user_temp = new ArrayList<>();
                    // The query is spelled out and tested with contains against each member's
                    // initials and full spelling; failing that, the raw query must appear in the
                    // display name.
                    CharacterParser finder = CharacterParser.getInstance();
                    String result = "";
                    for (TeamADListBean.DataBean.MembersBean user : allUserList) {
                        String username = Utils.getName(user.getNickname(), user.getName());
                        try {
                            finder.setResource(str_s.toString());
                            result = finder.getSpelling();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (contains(user, result)) {
                            user_temp.add(user);
                        } else if (username.contains(str_s)) {
                            user_temp.add(user);
                        }
                        // groupUserList is replaced with the matches so far after each member, so
                        // once the loop ends it holds every match in allUserList order.
                        groupUserList.clear();
                        groupUserList.addAll(user_temp);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    groupUserList.clear();
                    groupUserList.addAll(allUserList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clear-all drops every selection, shrinks the header back to one row, puts the search
        // field back at the left and restores the full list.
        imgAllcosle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addname.clear();
                addid.clear();
                inCartMap1.clear();
                ViewGroup.LayoutParams linearParams = reLayoutMenu.getLayoutParams(); //取控件当前的布局参数
                linearParams.height = height;
                reLayoutMenu.setLayoutParams(linearParams);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = 10;
                reLayoutMenu1.setLayoutParams(layoutParams);
                // Setting empty text also fires onTextChanged, whose empty branch restores the
                // full list as well.
                etSearch.setText("");
                iv_search.setVisibility(View.VISIBLE);
                groupUserList.clear();
                groupUserList.addAll(allUserList);
                adapter.notifyDataSetChanged();
                // A new grid adapter over the now-empty addname clears the chips.
                TeamListAdapter adapter = new TeamListAdapter(TeamInviteChatListActivity.this, addname);
                grid_list.setAdapter(adapter);
                setChoiceTitle(0);
                setRightTextForbidClickView();
            }
        });
    }

    /**
     * The count shown is choice + 1, one above the ticked members, which matches the cap of
     * MAX_COUNT - 1 ticks in ListAdapter.
     */
    private void setChoiceTitle(int choice) {
        setTitle(getString(R.string.choice_chat_title, choice + 1, MAX_COUNT));
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_list;
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Receives a room id on this RxBus tag. audioOnly 1 opens a voice-only call and any other
     * value a video call, then the picker closes.
     */
    @Subscribe(
            tags =
                    {
                            @Tag("SIP_START_VIDEO_CONFERENCE")
                    }
    )
    public void startCall(String roomId) {
        boolean audioOnlyBol;
        if (audioOnly == 1) {
            audioOnlyBol = true;
        } else {
            audioOnlyBol = false;
        }
        JitsiMeetHelper.startCall(this, conversationId, roomId
                , IMToken.init().getDEVICE()
                , IMToken.init().getUUID()
                , IMToken.init().getUserAvatar()
                , IMToken.init().getUserName(), audioOnlyBol, false);
        finish();
    }

    /**
     * Matches a member against an already-spelled query in two steps. The query is compiled as a
     * case-insensitive regular expression and searched in the initials of the member's names. If
     * that fails and the query has at least two characters, it is searched in the full spelling
     * instead. An invalid pattern throws PatternSyntaxException, which is caught and leaves that
     * step false. Because matching uses find, any substring counts.
     */
    private static boolean contains(TeamADListBean.DataBean.MembersBean group, String search) {
        // 首字母
        boolean flag = false;
        try {
            String firstLetters = FirstLetterUtil.getFirstLetter(Utils.getNameBoth(group.getNickname(), group.getName()));
            Pattern pattern = Pattern.compile(search, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(firstLetters);
            flag = matcher.find();
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
        }

        // 全拼
        if (!flag) {
            CharacterParser finder = null;
            try {
                finder = CharacterParser.getInstance();
                finder.setResource(Utils.getNameBoth(group.getNickname(), group.getName()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A single character gets no full-spelling match, so one letter only matches initials.
            if (search.length() < 2) {
                flag = false;
            } else {
                try {
                    Pattern pattern = Pattern.compile(search, Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher(finder.getSpelling());
                    flag = matcher.find();
                } catch (PatternSyntaxException e) {
                    e.printStackTrace();
                }
                Log.d("搜索逻辑=", "全拼匹配=" + flag);
            }

        }
        return flag;
    }


    /**
     * Enables the red start action. Voice calls request only RECORD_AUDIO and video calls only
     * CAMERA. On grant, the ids in addid are sent with audioOnly to
     * SipHttpClient.startVideoconference; on refusal, a dialog points the user to app settings.
     */
    public void setRightTextOnClickView() {
        setRightTitle("开始", getResources().getColor(R.color.red_4), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (audioOnly == 1) {
                    rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (permission.granted) {//同意权限申请
                                        SipHttpClient.startVideoconference(conversationId
                                                , addid.toArray(new String[addid.size()])
                                                , audioOnly, null);
                                    } else {//拒绝了权限申请
                                        PermissionDialog.showPermissionDialog(TeamInviteChatListActivity.this, "录音权限被拒绝,请前往应用设置中开启");
                                    }
                                }
                            });
                } else {
                    rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) {
                                    if (permission.granted) {//同意权限申请
                                        // The video path pins audioOnly to 0 before sending, so
                                        // startCall later also opens a video call.
                                        audioOnly = 0;
                                        SipHttpClient.startVideoconference(conversationId
                                                , addid.toArray(new String[addid.size()])
                                                , audioOnly, null);
                                    } else {//拒绝了权限申请
                                        PermissionDialog.showPermissionDialog(TeamInviteChatListActivity.this, "拍照权限被拒绝,请前往应用设置中开启");
                                    }
                                }
                            });
                }

            }
        });
    }

    /**
     * Greys the start action and passes a null listener in place of the start handler.
     */
    public void setRightTextForbidClickView() {
        setRightTitle("开始", getResources().getColor(R.color.color_black_25), null);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops RxBus from delivering room ids to this destroyed activity; the
        // presenter is released too.
        super.onDestroy();
        RxBus.get().unregister(this);
        groupPresenter.onDestory();

    }

    @Override
    public void bindPresenter() {
        groupPresenter = new GroupPresenter();
        groupPresenter.setmGetGroupListView(this);
        groupPresenter.setVideoMemberCountView(this);
    }

    @Override
    public void unbindPresenter() {

    }

    /**
     * Marks the entry whose user id equals IMToken's UUID with status 2000, which ListAdapter
     * renders with the alternate checkbox instead of the tickable one. Both lists are then
     * replaced with the members and refreshed. The same bean objects go into both lists, so the
     * mark shows in either.
     */
    @Override
    public void getGroupListSuccess(TeamADListBean mBean) {
        for (int i = 0; i < mBean.getData().getMembers().size(); i++) {
            String userId = mBean.getData().getMembers().get(i).getUser_id();
            if (userId.equals(IMToken.init().getUUID())) {
                mBean.getData().getMembers().get(i).setStatus(2000);
            }
        }
        allUserList.clear();
        groupUserList.clear();
        allUserList.addAll(mBean.getData().getMembers());
        groupUserList.addAll(mBean.getData().getMembers());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCountSuccess(int maxCount) {
        if (maxCount == 0) {
            return;
        }
        MAX_COUNT = maxCount;
        if (inCartMap1 != null && inCartMap1.size() > 0) {
            setChoiceTitle(inCartMap1.size());
        } else {
            setChoiceTitle(0);
        }
    }

    /**
     * Rebuilds addname and addid from inCartMap1 in allUserList order, then lays out the header.
     * The layout assumes five chips per row and moves the search field past the last chip.
     */
    private void notifyData() {
        addname.clear();
        addid.clear();
        for (int i = 0; i < allUserList.size(); i++) {
            Boolean b = inCartMap1.get(allUserList.get(i).getUser_id());
            if (b != null && b) {
                TeamADListBean.DataBean.MembersBean people = allUserList.get(i);
                String showName = Utils.getName(people.getNickname(), people.getName());
                addname.add(showName);
                addid.add(people.getUser_id());
            }
        }
        // The search icon is hidden while anything is selected.
        if (addname.size() > 0) {
            iv_search.setVisibility(View.GONE);
        } else {
            iv_search.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams linearParams = reLayoutMenu.getLayoutParams(); //取控件当前的布局参
        // Header height by selection count: 0–4 keeps height, 5–9 gives height*2-30, 10–14 gives
        // height*3-30, and 15 or more gives height*4-30. For example, with height 120 and 7
        // selected it becomes 210.
        if (addname.size() < 5) {
            linearParams.height = height;
            reLayoutMenu.setLayoutParams(linearParams);
        } else if (addname.size() > 4 && addname.size() < 10) {
            linearParams.height = height * 2 - 30;
            reLayoutMenu.setLayoutParams(linearParams);
        } else if (addname.size() > 9 && addname.size() < 15) {
            linearParams.height = height * 3 - 30;
            reLayoutMenu.setLayoutParams(linearParams);
        } else if (addname.size() > 14) {
            linearParams.height = height * 4 - 30;
            reLayoutMenu.setLayoutParams(linearParams);
        }

        ScreenUtil screenUtil = new ScreenUtil(this);
        int width = screenUtil.getScreenWidth();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // reLayoutMenu1 is shifted right by a sixth of the screen width per chip in the current
        // row, less 50, and pushed down 100 per full row. On a 1080-wide screen, 7 selected gives
        // leftMargin 180*2-50 = 310 and topMargin 100; none selected gives leftMargin 10.
        if (addname.size() < 5) {
            if (addname.size() == 0) {
                layoutParams.leftMargin = 10;
            } else {
                layoutParams.leftMargin = (width / 6) * addname.size() - 50;
                Log.d("width=", String.valueOf(layoutParams.leftMargin));
            }
        } else if (addname.size() > 4 && addname.size() < 10) {
            layoutParams.leftMargin = (width / 6) * (addname.size() - 5) - 50;
            layoutParams.topMargin = 100;
        } else if (addname.size() > 9 && addname.size() < 15) {
            layoutParams.leftMargin = (width / 6) * (addname.size() - 10) - 50;
            layoutParams.topMargin = 200;
        } else if (addname.size() > 14) {
            layoutParams.leftMargin = (width / 6) * (addname.size() - 15) - 50;
            layoutParams.topMargin = 300;
        }
        reLayoutMenu1.setLayoutParams(layoutParams);

        // A fresh TeamListAdapter over addname redraws the chips.
        TeamListAdapter adapter = new TeamListAdapter(this, addname);
        grid_list.setAdapter(adapter);
    }

    /**
     * Binds one member row from groupUserList: online dot, name, avatar and selection checkbox.
     * The checkbox listener keeps inCartMap1, the title, the start action and the chip header in
     * step.
     */
    class ListAdapter extends BaseQuickAdapter<TeamADListBean.DataBean.MembersBean, BaseViewHolder> {

        public ListAdapter(List<TeamADListBean.DataBean.MembersBean> data) {
            super(R.layout.groupselectitem, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TeamADListBean.DataBean.MembersBean item) {
            CircleImageView avatar = helper.getView(R.id.my_avatar);
            TextView tv_team_name = helper.getView(R.id.tv_team_name);
            CheckBox checkBox = helper.getView(R.id.btn_check);
            CheckBox checkBox1 = helper.getView(R.id.btn_check1);
            RelativeLayout online_circle = helper.getView(R.id.online_circle);
            // Listeners are detached before setChecked, so restoring a recycled row's state does
            // not fire the previous row's listener and change the selection.
            checkBox.setOnCheckedChangeListener(null);
            checkBox1.setOnCheckedChangeListener(null);
            if (item.getWorkonline() == 1) {
                //在线
                online_circle.setBackgroundResource(R.drawable.circle_shape);
            } else {
                //离线
                online_circle.setBackgroundResource(R.drawable.circle_shape1);
            }

            // Company users see the name alone. Others see the nickname in translucent black with
            // the name in brackets, or just the nickname when the name is empty.
            if (UserProvider.isCompany()) {
                tv_team_name.setText(item.getName());
            } else {
                if (TextUtils.isEmpty(item.getName())) {
                    tv_team_name.setText(item.getNickname());
                } else {
                    String str = "<font color='#73000000'>" + item.getNickname() + "</font>(" + item.getName() + ")";
                    tv_team_name.setText(Html.fromHtml(str));
                }
            }
            GlideUtils.loadImageCircle(item.getAvatar(), avatar);
            Boolean b = inCartMap1.get(item.getUser_id());
            if (b != null && b) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // Status 2000, set in getGroupListSuccess for the IMToken user, shows btn_check1 and
            // hides the tickable box, so that row cannot be ticked.
            if (item.getStatus() == 2000) {
                checkBox1.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox1.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
            }
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // At MAX_COUNT - 1 ticks, a new tick is refused with a toast; with
                        // MAX_COUNT 10, for example, the tenth tick is undone. Unchecking
                        // re-enters this listener with isChecked false, which removes nothing and
                        // just refreshes the title, start action and header.
                        if (inCartMap1.size() >= (MAX_COUNT - 1)) {
                            String promptTxt;
                            if (audioOnly == 0) {
                                promptTxt = "视频";
                            } else {
                                promptTxt = "语音";
                            }
                            ToastUtils.showToast(mContext.getString(R.string.video_max_count, MAX_COUNT, promptTxt));
                            buttonView.setChecked(false);
                            return;
                        }
                        inCartMap1.put(item.getUser_id(), isChecked);
                    } else {
                        inCartMap1.remove(item.getUser_id());
                    }
                    if (inCartMap1.size() > 0) {
                        setRightTextOnClickView();
                    } else {
                        setRightTextForbidClickView();
                    }
                    setChoiceTitle(inCartMap1.size());
                    // Rebinds rows so checkbox states reflect inCartMap1, then notifyData redraws
                    // the chips.
                    ListAdapter.this.notifyDataSetChanged();
                    notifyData();
                }
            });

        }
    }
}
