/*
 * A search results screen that shows either a combined summary or one paged category list, chosen
 * by the title passed in its arguments. newInstance stores the title and keyword, onCreate reads
 * them back, and onCreateView builds the views and the adapter that fits the title, then runs the
 * first search. After that the host pushes new terms through searchKeyword. Category lists load
 * pages through getDatas_Others, and requestSeq drops replies that belong to an older search or a
 * destroyed view. Member rows, and the combined summary, can open a video or voice popup that
 * looks up the conversation, asks for a permission and starts a conference call.
 */
package com.bravivio.im.fragment.search;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.SearchAllActivity;
import com.bravivio.im.adapter.search.SearchAllAdapter;
import com.bravivio.im.adapter.search.SearchAllFileAdapter;
import com.bravivio.im.adapter.search.SearchAllGroupAdapter;
import com.bravivio.im.adapter.search.SearchAllMemberAdapter;
import com.bravivio.im.adapter.search.SearchAllMsgAdapter;
import com.bravivio.im.fragment.IMBaseFragment;
import com.bravivio.im.network.SipHttpClient;
import com.bravivio.im.rxpermission.Permission;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.utils.JitsiMeetHelper;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.im.widget.VideoMeetChoosePopwindow;
import com.bravivio.imsdk.bean.VideoUserInfoBean;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imsdk.network.http.IMHttpConversationIdCallback;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.im.search.SearchAllDataBean;
import com.bravivio.tt.retrofit.base.im.search.SearchAllResultBean;
import com.bravivio.tt.retrofit.base.im.search.SearchBaseDataBean;
import com.bravivio.tt.retrofit.base.im.search.SearchOtherDataBean;
import com.bravivio.tt.retrofit.base.im.search.SearchOtherResultBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Descriptions: 搜索页面 
 */
public class SearchAllFragment extends IMBaseFragment {
    /**
     * Filled by initViews for each created view; onDestroyView does not clear them, so they still
     * point at the old views afterwards, which is why viewDestroyed is kept as well.
     */
    private RelativeLayout rl_root;
    private FrameLayout fl_all;
    private RecyclerView recyclerViewAll;
    private LinearLayout ll_other;
    private RecyclerView recyclerViewOther;
    private TextView tv_other_title;
    private TextView tv_empty_view;
    private TextView tv_loading;
    private LinearLayout ll_empty_view;
    private LinearLayout ll_loading;

    /**
     * Only the adapter that matches title is built; onDestroyView nulls all of them so the init
     * methods' null checks build fresh ones for the next view.
     */
    private SearchAllAdapter searchAllAdapter;
    private SearchAllMemberAdapter searchAllMemberAdapter;
    private SearchAllGroupAdapter searchAllGroupAdapter;
    private SearchAllMsgAdapter searchAllMsgAdapter;
    private SearchAllFileAdapter searchAllFileAdapter;

    /**
     * title picks the mode for the whole fragment, and keyword holds the last non-empty term sent
     * to the server.
     */
    private String title;
    private String keyword;
    /**
     * Counts successful page replies since the last refresh and is sent as the offset, so offset
     * is a page number rather than an item count.
     */
    private int pageIndex = 0;
    private static final int pageSize = 20;
    /**
     * Generation counter: a refresh and onDestroyView each bump it, and a reply is applied only
     * when it still matches the value captured at request time.
     */
    private int requestSeq = 0;
    private boolean viewDestroyed;

    private VideoMeetChoosePopwindow videoMeetChoosePopwindow;

    /**
     * Current results per category, handed to the adapters through replaceData; a refresh swaps in
     * the server's list and a load-more appends to it.
     */
    private List<SearchBaseDataBean.UsersEntity> mDatas_users = new ArrayList<>();
    private List<SearchBaseDataBean.ConversationsEntity> mDatas_conversations = new ArrayList<>();
    private List<SearchBaseDataBean.MsgEntity> mDatas_messages = new ArrayList<>();
    private List<SearchBaseDataBean.FilesEntity> mDatas_files = new ArrayList<>();

    /**
     * An empty keyword makes the first searchKeyword call from onCreateView take the removeKeyword
     * path instead of querying.
     */
    public static SearchAllFragment newInstance(String title) {
        return newInstance(title, "");
    }

    public static SearchAllFragment newInstance(String title, String keyword) {
        SearchAllFragment fragment = new SearchAllFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments outlive fragment recreation, so title and keyword are restored from them rather
     * than from fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            keyword = getArguments().getString("keyword");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_all, container, false);
        initViews(view);
        // A fragment can get a new view after onDestroyView set the flag, so it is cleared here
        // before the first search is allowed through.
        viewDestroyed = false;
        //请求数据
        searchKeyword(keyword);
        return view;
    }

    private void initViews(View view) {
        rl_root = view.findViewById(bravivio.imui.R.id.rl_root);
        fl_all = view.findViewById(R.id.fl_all);
        recyclerViewAll = view.findViewById(R.id.recyclerViewAll);
        ll_other = view.findViewById(R.id.ll_other);
        recyclerViewOther = view.findViewById(R.id.recyclerViewOther);
        tv_other_title = view.findViewById(R.id.tv_other_title);
        ll_empty_view = view.findViewById(R.id.ll_empty_view);
        tv_empty_view = view.findViewById(R.id.tv_empty_view);
        tv_loading = view.findViewById(R.id.tv_loading);
        ll_loading = view.findViewById(R.id.ll_loading);

        // Both lists get a layout manager even though only one of them is shown for a given title.
        recyclerViewAll.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewOther.setLayoutManager(new LinearLayoutManager(getContext()));

        // Everything starts hidden and only the container for the title is shown; for a title
        // matching none of the four category names, ll_other is shown with no adapter bound.
        ll_loading.setVisibility(View.GONE);
        fl_all.setVisibility(View.GONE);
        ll_other.setVisibility(View.GONE);

        if ("全部".equals(title)) {
            fl_all.setVisibility(View.VISIBLE);
            initAllAdapter();
        } else {
            ll_other.setVisibility(View.VISIBLE);
            if ("成员".equals(title)) {
                initMemberAdapter();
            } else if ("群组".equals(title)) {
                initGroupAdapter();
            } else if ("聊天记录".equals(title)) {
                initMsgAdapter();
            } else if ("文件".equals(title)) {
                initFileAdapter();
            }
        }
    }

    /**
     * Starts with no section titles and no data; getDatas_All later fills it through updateDatas.
     */
    private void initAllAdapter() {
        if (searchAllAdapter == null) {
            searchAllAdapter = new SearchAllAdapter(new ArrayList<String>(), null);
            searchAllAdapter.bindToRecyclerView(recyclerViewAll);
            searchAllAdapter.setOnItemMenuClickListener(new SearchAllAdapter.OnItemMenuClickListener() {
                @Override
                public void onClickVideoMeet(SearchBaseDataBean.UsersEntity usersEntity) {
                    showVideoMeetPop(usersEntity);
                }

                // Lets a summary section switch the host to its category tab; this cast requires
                // the host activity to be SearchAllActivity.
                @Override
                public void onChooseFragment(int position) {
                    ((SearchAllActivity) getActivity()).chooseFragment(position);
                }
            });
        }
    }

    /**
     * Load-more pages are fetched with getDatas_Others(false), which keeps the current requestSeq
     * and appends; load-more stays off until overLoadmore sees that more results exist.
     */
    private void initFileAdapter() {
        if (searchAllFileAdapter == null) {
            searchAllFileAdapter = new SearchAllFileAdapter(mDatas_files);
            searchAllFileAdapter.bindToRecyclerView(recyclerViewOther);
            searchAllFileAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getDatas_Others(false);
                }
            }, recyclerViewOther);

            searchAllFileAdapter.setEnableLoadMore(false);
        }


    }

    /**
     * Same paging setup as the file adapter, bound to the message list.
     */
    private void initMsgAdapter() {
        if (searchAllMsgAdapter == null) {
            searchAllMsgAdapter = new SearchAllMsgAdapter(mDatas_messages);
            searchAllMsgAdapter.bindToRecyclerView(recyclerViewOther);
            searchAllMsgAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getDatas_Others(false);
                }
            }, recyclerViewOther);

            searchAllMsgAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * Same paging setup as the file adapter, bound to the group list.
     */
    private void initGroupAdapter() {
        if (searchAllGroupAdapter == null) {
            searchAllGroupAdapter = new SearchAllGroupAdapter(mDatas_conversations);
            searchAllGroupAdapter.bindToRecyclerView(recyclerViewOther);
            searchAllGroupAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getDatas_Others(false);
                }
            }, recyclerViewOther);

            searchAllGroupAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * Same paging setup as the other category adapters, plus the per-row video meeting button.
     */
    private void initMemberAdapter() {
        if (searchAllMemberAdapter == null) {
            searchAllMemberAdapter = new SearchAllMemberAdapter(mDatas_users);
            searchAllMemberAdapter.bindToRecyclerView(recyclerViewOther);
            searchAllMemberAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getDatas_Others(false);
                }
            }, recyclerViewOther);

            searchAllMemberAdapter.setEnableLoadMore(false);
            searchAllMemberAdapter.setOnVideoMeetClickListener(new SearchAllMemberAdapter.OnVideoMeetClickListener() {
                @Override
                public void onClickVideoMeet(SearchBaseDataBean.UsersEntity usersEntity) {
                    showVideoMeetPop(usersEntity);
                }
            });
        }
    }

    private void hideLoadingView() {
        ll_loading.setVisibility(View.GONE);
    }

    private void showLoadingView() {
        ll_loading.setVisibility(View.VISIBLE);
    }

    /**
     * Clears results for an empty term: the summary gets no sections, a category list gets a fresh
     * empty list, and the count header reads zero.
     */
    public void removeKeyword() {
        hideEmptyView();
        hideLoadingView();
        if ("全部".equals(title)) {
            if (searchAllAdapter != null) {
                searchAllAdapter.updateDatas(new ArrayList<String>(), null);
            }
        } else {
            if ("成员".equals(title)) {
                // A new list is assigned so that a later load-more appends to an empty list
                // instead of to the old results.
                mDatas_users = new ArrayList<>();
                searchAllMemberAdapter.replaceData(mDatas_users);
            } else if ("群组".equals(title)) {
                mDatas_conversations = new ArrayList<>();
                searchAllGroupAdapter.replaceData(mDatas_conversations);
            } else if ("聊天记录".equals(title)) {
                mDatas_messages = new ArrayList<>();
                searchAllMsgAdapter.replaceData(mDatas_messages);
            } else if ("文件".equals(title)) {
                mDatas_files = new ArrayList<>();
                searchAllFileAdapter.replaceData(mDatas_files);
            }
        }
        // Runs for the summary title too; that header sits in the hidden ll_other container.
        tv_other_title.setText("0个相关" + title);
    }

    public void searchKeyword(String keyword) {
        // This may be called by the host before the view exists or after the fragment is detached.
        // The null view field marks "view not created yet" and viewDestroyed marks a destroyed
        // view; in both cases the call is dropped instead of touching missing views.
        if (isDetached() || ll_empty_view == null || viewDestroyed) {
            return;
        }
        // Empty or null keyword clears the screen; otherwise the term is stored so paging and the
        // empty-view message use it.
        if (TextUtils.isEmpty(keyword)) {
            removeKeyword();
        } else {
            this.keyword = keyword;
            getNewDatas();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchAllAdapter = null;
        searchAllMemberAdapter = null;
        searchAllGroupAdapter = null;
        searchAllMsgAdapter = null;
        searchAllFileAdapter = null;
        // Replies still pending for the destroyed view are dropped.
        viewDestroyed = true;
        requestSeq++;
    }

    /**
     * Shows the loading view and hides any old empty message before dispatching on title; the
     * reply handlers hide the loading view again.
     */
    private void getNewDatas() {
        hideEmptyView();
        showLoadingView();
        if ("全部".equals(title)) {
            getDatas_All();
        } else {
            getDatas_Others(true);
        }
    }

    /**
     * Fetches a preview of at most 3 items per category from offset 0 for the summary tab; there
     * is no paging here.
     */
    private void getDatas_All() {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("offset", 0);
        map.put("limit", 3);
        map.put("usergroup", UserProvider.getCompanyId());
        IMApiBase.searchAll(map, new DefaultObserver<SearchAllResultBean>() {
            @Override
            public void onSuccess(SearchAllResultBean searchAllResultBean) {
                hideLoadingView();
                SearchAllDataBean data = searchAllResultBean.getData();
                List<String> mTitles = new ArrayList<String>();
                // Section titles are added in a fixed order (members, groups, chat records, files)
                // and only for categories that returned at least one item.
                if (data.getUsers() != null && data.getUsers().size() > 0) {
                    mTitles.add("成员");
                }

                if (data.getConversations() != null && data.getConversations().size() > 0) {
                    mTitles.add("群组");
                }
                List<SearchBaseDataBean.MsgEntity> messages = new ArrayList<>();
                if (data.getMessages() != null && data.getMessages().size() > 0) {
                    List<SearchBaseDataBean.MessagesEntity> messagesEntities = data.getMessages();
                    for (SearchBaseDataBean.MessagesEntity messagesEntity : messagesEntities) {
                        messages.addAll(messagesEntity.getMsgs());
                    }
                    mTitles.add("聊天记录");
                }


                if (data.getFiles() != null && data.getFiles().size() > 0) {
                    mTitles.add("文件");
                }

                // The empty view is shown only when all four categories came back null or empty.
                if (mTitles.size() == 0) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }

                // Null after onDestroyView, so a late reply updates nothing.
                if (searchAllAdapter != null) {
                    searchAllAdapter.updateDatas(mTitles, data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                hideLoadingView();
            }
        });
    }

    /**
     * isRefresh restarts from page 0 under a new requestSeq; load-more reuses the current sequence
     * and the next page index.
     */
    private void getDatas_Others(boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        // The results container stays hidden until the first reply of the new search arrives and
        // onSuccess shows it again.
        if (isRefresh) {
            ll_other.setVisibility(View.GONE);
            pageIndex = 0;
            requestSeq++;
        }
        // Captured per request; for example, a refresh sent under seq 3 is ignored if the user
        // types again (seq 4) before its reply arrives.
        final int seq = requestSeq;
        // Both usergroup and usergroup_id carry the same company id.
        map.put("offset", pageIndex);
        map.put("limit", pageSize);
        map.put("usergroup", UserProvider.getCompanyId());
        map.put("usergroup_id", UserProvider.getCompanyId());
        DefaultObserver<SearchOtherResultBean> defaultObserver = new DefaultObserver<SearchOtherResultBean>() {
            @Override
            public void onSuccess(SearchOtherResultBean resultBean) {
                if (seq != requestSeq) {
                    return;
                }
                // Advanced only on an accepted reply, so a failed page is asked for again with the
                // same offset next time.
                pageIndex++;
                hideLoadingView();
                SearchOtherDataBean data = resultBean.getData();
                ll_other.setVisibility(View.VISIBLE);
                // The header shows the server's total match count, not the number of rows loaded
                // so far.
                tv_other_title.setText(data.getTotal() + "个相关" + title);
                if ("成员".equals(title)) {
                    List<SearchBaseDataBean.UsersEntity> users = data.getMembers();
                    // On refresh the server's list becomes the backing list, and later pages are
                    // added into that same list.
                    if (isRefresh) {
                        mDatas_users = users;
                    } else {
                        mDatas_users.addAll(users);
                    }
                    searchAllMemberAdapter.replaceData(mDatas_users);
                } else if ("群组".equals(title)) {
                    List<SearchBaseDataBean.ConversationsEntity> conversations = data.getConversations();
                    if (isRefresh) {
                        mDatas_conversations = conversations;
                    } else {
                        mDatas_conversations.addAll(conversations);
                    }
                    searchAllGroupAdapter.replaceData(mDatas_conversations);
                } else if ("聊天记录".equals(title)) {
                    List<SearchBaseDataBean.MsgEntity> messages = data.getMessages();
                    if (isRefresh) {
                        mDatas_messages = messages;
                    } else {
                        mDatas_messages.addAll(messages);
                    }
                    searchAllMsgAdapter.replaceData(mDatas_messages);
                } else if ("文件".equals(title)) {
                    List<SearchBaseDataBean.FilesEntity> files = data.getFiles();
                    if (isRefresh) {
                        mDatas_files = files;
                    } else {
                        mDatas_files.addAll(files);
                    }
                    searchAllFileAdapter.replaceData(mDatas_files);
                }
                // Checked after every page, so a refresh that returns nothing shows the empty
                // message for the current keyword.
                checkEmptyView();
                overLoadmore(data.getTotal());
            }

            @Override
            public void onFail(int code, String msg) {
                if (seq != requestSeq) {
                    return;
                }
                ToastUtils.showToast(msg);
                hideLoadingView();
                // A total of 0 makes every size check in overLoadmore fail, so load-more is ended
                // after a failed request.
                overLoadmore(0);
            }
        };
        // Only the endpoint changes per title; all four share the same query map and reply
        // handler.
        if ("成员".equals(title)) {
            IMApiBase.searchMemberList(map, defaultObserver);
        } else if ("群组".equals(title)) {
            IMApiBase.searchConversationList(map, defaultObserver);
        } else if ("聊天记录".equals(title)) {
            IMApiBase.searchMessageList(map, defaultObserver);
        } else if ("文件".equals(title)) {
            IMApiBase.searchFileList(map, defaultObserver);
        }
    }

    /**
     * Keeps load-more on while the list is non-empty and shorter than the server total; with a
     * total of 45, pages of 20 give 20 and 40 (more to load) and then 45 (loadMoreEnd).
     */
    private void overLoadmore(int total) {
        if ("成员".equals(title)) {
            if (mDatas_users != null && mDatas_users.size() > 0 && mDatas_users.size() < total) {
                searchAllMemberAdapter.setEnableLoadMore(true);
                searchAllMemberAdapter.loadMoreComplete();
            } else {
                searchAllMemberAdapter.setEnableLoadMore(false);
                searchAllMemberAdapter.loadMoreEnd();
            }

        } else if ("群组".equals(title)) {
            if (mDatas_conversations != null && mDatas_conversations.size() > 0 && mDatas_conversations.size() < total) {
                searchAllGroupAdapter.setEnableLoadMore(true);
                searchAllGroupAdapter.loadMoreComplete();
            } else {
                searchAllGroupAdapter.setEnableLoadMore(false);
                searchAllGroupAdapter.loadMoreEnd();
            }

        } else if ("聊天记录".equals(title)) {
            if (mDatas_messages != null && mDatas_messages.size() > 0 && mDatas_messages.size() < total) {
                searchAllMsgAdapter.setEnableLoadMore(true);
                searchAllMsgAdapter.loadMoreComplete();
            } else {
                searchAllMsgAdapter.setEnableLoadMore(false);
                searchAllMsgAdapter.loadMoreEnd();
            }
        } else if ("文件".equals(title)) {
            if (mDatas_files != null && mDatas_files.size() > 0 && mDatas_files.size() < total) {
                searchAllFileAdapter.setEnableLoadMore(true);
                searchAllFileAdapter.loadMoreComplete();
            } else {
                searchAllFileAdapter.setEnableLoadMore(false);
                searchAllFileAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * A null list counts as empty just like a zero-size one.
     */
    private void checkEmptyView() {
        boolean isEmpty = false;
        if ("成员".equals(title)) {
            if (mDatas_users == null) {
                isEmpty = true;
            } else if (mDatas_users.size() == 0) {
                isEmpty = true;
            }
        } else if ("群组".equals(title)) {
            if (mDatas_conversations == null) {
                isEmpty = true;
            } else if (mDatas_conversations.size() == 0) {
                isEmpty = true;
            }
        } else if ("聊天记录".equals(title)) {
            if (mDatas_messages == null) {
                isEmpty = true;
            } else if (mDatas_messages.size() == 0) {
                isEmpty = true;
            }
        } else if ("文件".equals(title)) {
            if (mDatas_files == null) {
                isEmpty = true;
            } else if (mDatas_files.size() == 0) {
                isEmpty = true;
            }
        }
        if (isEmpty) {
            showEmptyView();
        } else {
            hideEmptyView();
        }

    }

    private void hideEmptyView() {
        ll_empty_view.setVisibility(View.GONE);
        tv_empty_view.setText("");
    }

    /**
     * The message quotes the current keyword, so keyword must be set before this is shown.
     */
    private void showEmptyView() {
        ll_empty_view.setVisibility(View.VISIBLE);
        tv_empty_view.setText("未找到包含关键字 \"" + keyword + "\" 的结果");
    }

    /**
     * Closes the keyboard before the popup opens; the popup instance is built once and then
     * reused.
     */
    private void showVideoMeetPop(final SearchBaseDataBean.UsersEntity usersEntity) {
        ((SearchAllActivity)getActivity()).closeKeybord();
        if (videoMeetChoosePopwindow == null) {
            videoMeetChoosePopwindow = new VideoMeetChoosePopwindow(getContext());
        }
        // Rebind on every show so the popup calls the user that was just clicked
        videoMeetChoosePopwindow.setPopupWindowInterface(new VideoMeetChoosePopwindow.PopupWindowInterface() {
            @Override
            public void onVideo() {
                startCall(0, usersEntity);
            }

            @Override
            public void onVoice() {
                startCall(1, usersEntity);
            }
        });

        videoMeetChoosePopwindow.show(rl_root);
    }

    /**
     * audioOnly is 0 for video and 1 for voice; the progress dialog opens before the conversation
     * lookup.
     */
    private void startCall(final int audioOnly, final SearchBaseDataBean.UsersEntity usersEntity) {
        MyProgressUtil.showProgress(getContext());
        IMHttpClient.getConversationId("0", usersEntity.getUser_id(), new IMHttpConversationIdCallback() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(Conversation conversation) {
                // A null conversation leaves chatId empty, and realCall then returns without
                // calling.
                String chatId = "";
                if (conversation != null) {
                    chatId = conversation.getChatId();
                }
                realCall(audioOnly, usersEntity, chatId);
            }
        });
    }

    /**
     * With an empty chat id nothing happens; otherwise the callee's id becomes the only invitee.
     */
    private void realCall(final int audioOnly, final SearchBaseDataBean.UsersEntity usersEntity, final String chatId) {
        if (TextUtils.isEmpty(chatId)) {
            return;
        }

        final String userId = usersEntity.getUser_id();
        final String[] userIds = {userId};

        // Voice calls need the microphone permission and video calls the camera permission; the
        // denial message is chosen to match.
        String permissionName = audioOnly == 1 ? Manifest.permission.RECORD_AUDIO : Manifest.permission.CAMERA;
        final String permissionFault = audioOnly == 1
                ? "录音权限被拒绝,请前往应用设置中开启"
                : "拍照权限被拒绝,请前往应用设置中开启";

        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits one combined Permission result for the requested names, so
        // accept decides once between calling and explaining.
        rxPermissions.requestEachCombined(permissionName).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // The conference is started on the server first; the meeting screen opens only
                    // when the listener returns a room id, and it gets this device's token data
                    // plus the callee's id, nickname and avatar.
                    SipHttpClient.startVideoconference(chatId, userIds, audioOnly, new SipHttpClient.OnSipListener() {
                        @Override
                        public void startCall(String roomId) {
                            boolean audioOnlyBol = audioOnly == 1;
                            JitsiMeetHelper.startCall(getContext(), chatId, roomId, IMToken.init().getDEVICE(), userId,
                                    IMToken.init().getUserAvatar(), IMToken.init().getUserName(), audioOnlyBol, new VideoUserInfoBean(usersEntity.getUser_id(),usersEntity.getNickname(),usersEntity.getAvatar()));
                        }
                    });

                } else {
                    // Shows a dialog explaining the denied permission, with a message that points
                    // the user to the app settings.
                    PermissionDialog.showPermissionDialog(((Activity) getContext()), permissionFault);
                }
            }
        });
    }
}
