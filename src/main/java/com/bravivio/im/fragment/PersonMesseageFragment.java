package com.bravivio.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.im.activity.ContactsActivity;
import com.bravivio.im.activity.SearchAllActivity;
import com.bravivio.im.activity.TeamBookActivity;
import com.bravivio.im.network.SipHttpClient;
import com.bravivio.im.utils.JitsiMeetHelper;
import com.bravivio.im.utils.NetUtils;
import com.bravivio.im.view.VideoConfrenceView;
import com.bravivio.imsdk.bean.AtUnConfirmed;
import com.bravivio.imsdk.bean.HandleMsgChangeCmd;
import com.bravivio.imsdk.bean.UnReadThreadCmd;
import com.bravivio.imsdk.bean.VideoPushCmd;
import com.bravivio.imsdk.utils.AppUtils;
import com.bravivio.tt.retrofit.model.im.bean.VideoConferenceBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.uuch.adlibrary.R;

/**
 * Message tab: a child MessageFragment with a header for the connection banner, the video
 * conference bar and the top menu counters. RxBus events keep these up to date.
 */
public class PersonMesseageFragment extends BaseImmersionFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(com.bravivio.hotel.R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(com.bravivio.hotel.R.id.message_contacts)
    ImageView messageContacts;
    @BindView(com.bravivio.hotel.R.id.image_new_contacts_num)
    ImageView imageNewContactsNum;
    @BindView(com.bravivio.hotel.R.id.message_team)
    ImageView messageTeam;
    @BindView(com.bravivio.hotel.R.id.tv_search)
    TextView tvSearch;
    @BindView(com.bravivio.hotel.R.id.right_icon_rl)
    RelativeLayout rightIconRl;
    @BindView(com.bravivio.hotel.R.id.layout_app_bar)
    RelativeLayout layoutAppBar;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    MessageFragment messageFragment;

    private VideoConferenceBean.DataBean videoConferenceBeanData;
    private VideoConfrenceView videoConfrenceView;
    private MessageTopMenuController topMenuController;
    private TextView tvConnect;
    private int socketOfflineCount;
    private Unbinder unbinder;
    private View headerView;
    private View currView;

    private boolean startJoinVideoconference = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        currView = LayoutInflater.from(getActivity()).inflate(com.bravivio.hotel.R.layout.fragment_msg_person, container, false);
        unbinder = ButterKnife.bind(this, currView);
        // Registration is undone in onDestroy. Handlers can fire only while the views bound above
        // exist.
        RxBus.get().register(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), com.bravivio.hotel.R.color.lan));
        // Order matters. messageFragment must exist before initHeaderView adds the header to it,
        // and initController needs headerView.
        initFrameLayout();
        initHeaderView();
        initController();
        return currView;
    }

    private void initHeaderView() {
        headerView = LayoutInflater.from(getActivity()).inflate(com.bravivio.hotel.R.layout.fragment_msg_company_person_head, null);
        tvConnect = headerView.findViewById(com.bravivio.hotel.R.id.tv_connect);
        videoConfrenceView = headerView.findViewById(com.bravivio.hotel.R.id.video_conference_view);
        videoConfrenceView.setOnMenuClickListener(new VideoConfrenceView.OnMenuClickListener() {
            @Override
            public void onJoinVideoconference() {
                joinVideoconference();
            }

            @Override
            public void onCloseClick() {

            }
        });
        if (messageFragment != null) messageFragment.addHeaderView(headerView);
    }

    private void initController() {
        topMenuController = new MessageTopMenuController(getContext());
        topMenuController.initViews(headerView);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).reset().statusBarColor(bravivio.imui.R.color.white).autoDarkModeEnable(true).fitsSystemWindows(true).keyboardEnable(false).init();
    }


    private void initFrameLayout() {
        messageFragment = new com.bravivio.im.fragment.MessageFragment();
        FragmentManager m = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = m.beginTransaction();
        // commit() is asynchronous, so the child fragment is attached after onCreateView returns.
        fragmentTransaction.add(R.id.frame_layout, messageFragment).commit();
    }

    @OnClick({com.bravivio.hotel.R.id.message_contacts, com.bravivio.hotel.R.id.message_team, com.bravivio.hotel.R.id.tv_search})
    public void onclick(View view) {
        int id = view.getId();
        if (id == com.bravivio.hotel.R.id.message_contacts) {
            startActivity(new Intent(getActivity(), ContactsActivity.class).putExtra("is_new_friend", false));
        }

        if (id == com.bravivio.hotel.R.id.message_team) {
            Intent intent = new Intent(getActivity(), TeamBookActivity.class);
            startActivity(intent);
        }

        if (id == com.bravivio.hotel.R.id.tv_search) {
            SearchAllActivity.open(getActivity());
        }

    }

    @Subscribe(tags = {@Tag("UPDATE_CONVERSATION_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void updateConversationSuccess(String error) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * 请求加入视频会议，成功后等待 SIP_JOIN_VIDEO_CONFERENCE 事件再发起通话
     */
    public void joinVideoconference(){
        // The flag is set before the request so that the SIP_JOIN_VIDEO_CONFERENCE handler will
        // start the call. Failure resets it, so a later event starts no call.
        if (videoConferenceBeanData == null) {
            return;
        }
        String conversationId = videoConferenceBeanData.getConversation_id();
        String roomId = videoConferenceBeanData.getRoom();
        if (!TextUtils.isEmpty(conversationId) && !TextUtils.isEmpty(roomId)) {
            startJoinVideoconference = true;
            SipHttpClient.joinVideoconference(conversationId, roomId, IMToken.init().getUUID(), IMToken.init().getDEVICE(), new SipHttpClient.JoinVideoconferenceCallback() {
                @Override
                public void onFail() {
                    startJoinVideoconference = false;
                }
            });
        }
    }

    /**
     * 获取视频会议成员
     */
    public void getVideoConferenceMembers() {
        IMApiBase.videoConferenceSelf(getContext(), new DefaultObserver<VideoConferenceBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(VideoConferenceBean videoConferenceBean) {
                if (videoConferenceBean != null && videoConferenceBean.getData() != null) {
                    // This cached data is what joinVideoconference and joinCall read.
                    videoConferenceBeanData = videoConferenceBean.getData();
                    videoConfrenceView.setData(videoConferenceBeanData);
                } else {
                    videoConfrenceView.hideVideoconferenceStatusView();
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Counters and conference state are fetched again every time the fragment resumes.
        topMenuController.getUnreadPokeNum();
        getVideoConferenceMembers();
        super.onResume();
    }

    @Subscribe(tags = {@Tag("GROUP_VIDEO_MEMBER_CHANGE")})
    public void onVideoMemberChange(VideoPushCmd inviterVideoCmd) {
        getVideoConferenceMembers();
    }

    @Subscribe(tags = {@Tag("UPDATE_MESSAGE_CHUO_REPLY_COUNT")})
    public void UPDATE_MESSAGE_CHUO_REPLY_COUNT(String err_mgs) {
        topMenuController.getUnreadPokeNum();
    }

    @Subscribe(tags = {@Tag("UPDATE_AT_TIP_INFO")})
    public void UPDATE_AT_TIP_INFO(AtUnConfirmed atUnConfirmed) {
        topMenuController.setUnConfirmedAtNum(atUnConfirmed.getUnconfirmed_at_count());
    }

    @Subscribe(tags = {@Tag("UPDATE_DEAL_LATER_TIP_INFO")})
    public void UPDATE_DEAL_LATER_TIP_INFO(HandleMsgChangeCmd handleMsgChangeCmd) {
        topMenuController.setUnHandledNum(handleMsgChangeCmd.getHighlight());
    }

    @Override
    public void onRefresh() {
        messageFragment.onRefresh();
        topMenuController.getUnreadPokeNum();
        getVideoConferenceMembers();
    }

    @Subscribe(tags = {@Tag("UN_READ_THREAD_INFO")}, thread = EventThread.MAIN_THREAD)
    public void onUnReadThreadInfo(UnReadThreadCmd unReadThreadCmd) {
        topMenuController.setUnreadThreadNum(unReadThreadCmd.getThread_unread_num());
    }


    @Subscribe(tags = {@Tag("SOCKET_CONNECT_STATUS")})
    public void onConnectStatusChange(String chuoNum) {
        // A "0" status is ignored while logged in with a network. A "1" resets the count and hides
        // the banner. Any other status in the foreground shows the banner only when the count is
        // above 2. For example, three events raise it to 3 and the fourth shows the banner and
        // resets to 0. Background events only add to the count.
        if ("0".equals(chuoNum) && IMToken.init().isLogin() && NetUtils.isNetWorkAvailable(getContext())) {
            return;
        }
        if ("1".equals(chuoNum)) {
            socketOfflineCount = 0;
            tvConnect.setVisibility(View.GONE);
        } else {
            if (AppUtils.isRunForeground(getContext())) {
                if (socketOfflineCount > 2) {
                    socketOfflineCount = 0;
                    tvConnect.setVisibility(View.VISIBLE);
                } else {
                    socketOfflineCount++;
                }
            } else {
                socketOfflineCount++;
            }
        }
    }

    @Subscribe(tags = {@Tag("UPDATE_CHUO_UNREAD_NUM")})
    public void onChuoNumChange(String chuoNum) {
        // The badge shows the stored poke count plus one. The stored value is not changed here.
        int num = SharedPreferencesUtil.instance().getPokeNum();
        topMenuController.setPokeNum(num + 1);
    }

    @Subscribe(tags = {@Tag("SIP_JOIN_VIDEO_CONFERENCE")})
    public void joinCall(String roomId) {
        if (videoConferenceBeanData == null) {
            return;
        }
        String conversationId = videoConferenceBeanData.getConversation_id();
        String room = videoConferenceBeanData.getRoom();
        // Events for rooms other than the cached one are ignored.
        if (!room.equals(roomId)) {
            return;
        }
        String device = IMToken.init().getDEVICE();
        String userId = IMToken.init().getUUID();
        boolean audioOnlyBol;
        if (videoConferenceBeanData.getAudio_only() == 1) {
            audioOnlyBol = true;
        } else {
            audioOnlyBol = false;
        }
        // Only a join started from this fragment leads to a call. The flag is cleared first, so a
        // repeated event does not open a second call.
        if (!startJoinVideoconference) {
            return;
        }
        startJoinVideoconference = false;

        JitsiMeetHelper.startCall(getActivity(), conversationId, room, device, userId, IMToken.init().getUserAvatar(), IMToken.init().getUserName(), audioOnlyBol, false, false, null);
    }

    public void gotoTop() {
        if (messageFragment != null) {
            messageFragment.gotoTop();
        }
        if (tvConnect != null && tvConnect.getVisibility() == View.VISIBLE) {
            tvConnect.setFocusable(true);
            tvConnect.requestFocus();
        }
    }

    @Override
    public void onDestroy() {
        // Bindings are released in onDestroy, so views bound to a destroyed view hierarchy stay
        // referenced until then.
        unbinder.unbind();
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden flag is passed straight to the child fragment.
        messageFragment.showToUser(hidden);
    }
}
