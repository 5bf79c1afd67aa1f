/*
 * Builds the message page from a layout shared with the workbench, hides the workbench parts, and
 * embeds a MessageFragment whose header holds shortcut counters driven by a
 * MessageTopMenuController. RxBus events then update the title, stop the refresh spinner and set
 * the @, to-do, reply and poke counts; onResume and pull-to-refresh reload the poke count. The
 * RxBus registration made in onCreateView is undone in onDestroy, together with the view bindings.
 */
package com.bravivio.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.ContactsActivity;
import com.bravivio.im.activity.SearchAllActivity;
import com.bravivio.im.activity.TeamBookActivity;
import com.bravivio.im.activity.company.SelectCompanyActivity;
import com.bravivio.imsdk.bean.AtUnConfirmed;
import com.bravivio.imsdk.bean.HandleMsgChangeCmd;
import com.bravivio.imsdk.bean.UnReadThreadCmd;
import com.bravivio.tt.retrofit.utils.Workspace;

/**
 * The message tab of the company console: the company's name on top (tap to switch company),
 * contacts, teams and search, and below them the conversation list (MessageFragment) with the
 * shortcut row (@, to-dos, replies, pokes) as its header. Pull to refresh syncs the conversations.
 */
public class CompanyMesseageFragment extends BaseImmersionFragment implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView worklineAppStore;
    ImageView worklineNotify;
    ImageView worklineNotice;
    TextView txtCompanyName;
    ImageView messageContacts;
    ImageView messageTeam;
    RelativeLayout rightIconRl;
    ImageView imageNewContactsNum;
    RelativeLayout layoutAppBar;
    TextView tvSearch;
    FrameLayout frameLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout ll_all_company_switch;
    TextView tv_all_company_msg_num;
    ImageView mIvcompanyLogo;
    ImageView bg_workLine;

    /**
     * Kept from onCreateView so that onDestroy can release the bound views.
     */
    private Unbinder unbinder;
    private MessageFragment messageFragment;
    private MessageTopMenuController topMenuController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg_company, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroy; the subscribers below touch views and
        // topMenuController, which exist from this point on.
        RxBus.get().register(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The workbench parts of this layout belong to the workbench tab.
        worklineAppStore.setVisibility(View.GONE);
        worklineNotify.setVisibility(View.GONE);
        worklineNotice.setVisibility(View.GONE);
        bg_workLine.setVisibility(View.GONE);
        ll_all_company_switch.setVisibility(View.GONE);
        imageNewContactsNum.setVisibility(View.GONE);
        // Falls back to a fixed title while Workspace has no company name.
        txtCompanyName.setText(TextUtils.isEmpty(Workspace.companyName) ? "消息" : Workspace.companyName);

        messageFragment = new MessageFragment();
        // The header is inflated without a parent and handed to MessageFragment, which shows it
        // above the conversations; its tv_connect entry is hidden on this page.
        View headerView = inflater.inflate(R.layout.fragment_msg_company_person_head, null);
        headerView.findViewById(R.id.tv_connect).setVisibility(View.GONE);
        messageFragment.addHeaderView(headerView);
        topMenuController = new MessageTopMenuController(getContext());
        // The controller works on the header's views, and every counter update made later goes
        // through it.
        topMenuController.initViews(headerView);
        // The conversation list goes into the frame_layout container, using the id from the
        // com.uuch.adlibrary R class.
        getChildFragmentManager().beginTransaction().add(com.uuch.adlibrary.R.id.frame_layout, messageFragment).commit();
        return view;
    }

    /**
     * Click entry for the top bar: the company name opens company selection, contacts opens the
     * contact list without the new-friend view, team opens the team book, and search opens the
     * global search.
     */
    public void onclick(View view) {
        int id = view.getId();
        if (id == R.id.txt_company_name) {
            startActivity(new Intent(getActivity(), SelectCompanyActivity.class));
        } else if (id == R.id.message_contacts) {
            startActivity(new Intent(getActivity(), ContactsActivity.class).putExtra("is_new_friend", false));
        } else if (id == R.id.message_team) {
            startActivity(new Intent(getActivity(), TeamBookActivity.class));
        } else if (id == R.id.tv_search) {
            SearchAllActivity.open(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the poke count again each time the page comes back.
        topMenuController.getUnreadPokeNum();
    }

    @Override
    public void onRefresh() {
        // Only the poke count is fetched here; the other counters wait for their events, and the
        // spinner stops when UPDATE_CONVERSATION_SUCCESS arrives.
        messageFragment.onRefresh();
        topMenuController.getUnreadPokeNum();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The console may hide this page before it has made its views.
        if (messageFragment != null) {
            messageFragment.showToUser(hidden);
        }
    }

    @Subscribe(tags = {@Tag("UPDATE_CONVERSATION_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void updateConversationSuccess(String chatId) {
        // Ends the pull-to-refresh spinner whatever chat id arrives.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Subscribe(tags = {@Tag("select_company")}, thread = EventThread.MAIN_THREAD)
    public void selectCompany(String workspaceId) {
        // After a company switch the title follows Workspace.companyName and the list reloads for
        // the new workspace.
        txtCompanyName.setText(TextUtils.isEmpty(Workspace.companyName) ? "消息" : Workspace.companyName);
        messageFragment.onRefresh();
    }

    @Subscribe(tags = {@Tag("UPDATE_AT_TIP_INFO")})
    public void onAtTip(AtUnConfirmed atUnConfirmed) {
        topMenuController.setUnConfirmedAtNum(atUnConfirmed.getUnconfirmed_at_count());
    }

    @Subscribe(tags = {@Tag("UPDATE_DEAL_LATER_TIP_INFO")})
    public void onDealLaterTip(HandleMsgChangeCmd handleMsgChangeCmd) {
        topMenuController.setUnHandledNum(handleMsgChangeCmd.getHighlight());
    }

    @Subscribe(tags = {@Tag("UN_READ_THREAD_INFO")}, thread = EventThread.MAIN_THREAD)
    public void onUnReadThreadInfo(UnReadThreadCmd unReadThreadCmd) {
        topMenuController.setUnreadThreadNum(unReadThreadCmd.getThread_unread_num());
    }

    /**
     * The event's text is ignored; any change triggers a new poke count request.
     */
    @Subscribe(tags = {@Tag("UPDATE_MESSAGE_CHUO_REPLY_COUNT")})
    public void onPokeChanged(String info) {
        topMenuController.getUnreadPokeNum();
    }

    @Override
    public void onDestroy() {
        // Releases the view bindings and stops RxBus delivery before the fragment goes away.
        unbinder.unbind();
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
