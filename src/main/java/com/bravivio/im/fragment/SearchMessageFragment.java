/*
 * Shows search results for messages (viewType 0) or files (any other viewType) in one
 * RecyclerView, and before a search shows a list of search commands followed by saved search
 * history. Command entries are built from two string arrays. Two chained server requests then fill
 * or remove the "in:" and "from:" command slots using the latest conversation and direct contact.
 * The host runs the searches through SearchDataListener and passes results back to
 * reFreshRecyclerViewMsg or reFreshRecyclerViewFile. Load-more requests reuse the stored filters,
 * text and pageNum offset. mDatas is shared by the adapter and the title decoration, so most
 * changes to it are pushed to both through setData and updateList.
 */
package com.bravivio.im.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.SearchMessageAdapter;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.recycleview.SearchTitleItemDecoration;
import com.bravivio.im.utils.Utils;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imui.utils.SearchParamHolder;
import com.bravivio.tt.retrofit.base.clouderwoek.RecentContacts;
import com.bravivio.tt.retrofit.base.clouderwoek.RecentConversations;
import com.bravivio.tt.retrofit.base.clouderwoek.SearchFileBean;
import com.bravivio.tt.retrofit.base.clouderwoek.SearchMsgBean;
import com.bravivio.tt.retrofit.model.dao.DataDaoManager;
import com.bravivio.tt.retrofit.model.dao.bean.SearchHistoryBean;
import com.bravivio.tt.retrofit.model.im.bean.ISearchMessage;
import com.bravivio.tt.retrofit.model.im.bean.SearchMessage;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 讯息内容搜索结果页面
 */
@Deprecated
public class SearchMessageFragment extends IMBaseFragment implements SearchMessageAdapter.OnItemClickListener,View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * Filled by SearchMessageFragment_ViewBinding when ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private SearchTitleItemDecoration mTitleItemDecoration;
    /**
     * Holds the command entries first, in the same order as mCmdDatas, then history; after a
     * refreshed search it holds the results instead. The index-based edits in setRecentContact and
     * setRecentConversation assume the commands occupy its leading positions.
     */
    private List<ISearchMessage> mDatas = new ArrayList<>();//存放收到的消息
    private List<ISearchMessage> mCmdDatas = new ArrayList<>();//存放指令内容
    private List<ISearchMessage> mHisDatas = new ArrayList<>();//存放历史记录内容
    private SearchMessageAdapter mAdapter;
    /**
     * Read from the "viewType" argument in initView: 0 selects message search and texts, and any
     * other value selects file search.
     */
    private int viewType = 0;
    /**
     * An item offset, not a page index: updateAdapter sets it to the number of loaded items. For
     * example, after two loads of 10 it is 20, and that is passed to the next search.
     */
    private int pageNum = 0;
    private int pageSize = 10;
    private String mText;
    /**
     * Filters of the latest search, kept with mText so that load-more requests repeat the same
     * query.
     */
    private Map<String,SearchParamHolder> map;
    private View mRootView;
    private View mEmptyView;
    private TextView mNoDataView;
    private SearchDataListener searchDataListener;
    public interface SearchDataListener{
        void loadNewData();
        void setTabNum(boolean isMessage, int num);
        void searchMsg(Map<String,SearchParamHolder> map,String searchInfo,int pageNum, int pageSize,boolean refresh);
        void searchFile(Map<String,SearchParamHolder> map,String searchInfo,int pageNum, int pageSize,boolean refresh);
        void searchOrder(ISearchMessage searchMessage);
        void searchHistoryMsg(SearchHistoryBean searchHistoryBean);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is created once and reused. On later calls it is detached from its old
        // parent, because a View can have only one parent and adding it again would throw.
        if(mRootView==null){
            mRootView = inflater.inflate(R.layout.fragment_search_message,container,false);
            ButterKnife.bind(this , mRootView);
            RxBus.get().register(this);
            initView();
        }else if((ViewGroup) mRootView.getParent() != null){
            ((ViewGroup)mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }
    private void initView() {
        if(getArguments() != null){
            //讯息- 0 ； 档案-1（或者其他类型）
            viewType = getArguments().getInt("viewType");
        }
        // Inflated without a parent. It is shown through setEmptyView only when a refreshed search
        // returns no items.
        mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.search_empty_view,null);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The adapter and the decoration are created before initCmdList runs, because initCmdList
        // calls both of them.
        mAdapter = new SearchMessageAdapter(getContext(),mDatas);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setEnableLoadMore(true);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mTitleItemDecoration = new SearchTitleItemDecoration(getActivity(),mDatas);
        mRecyclerView.addItemDecoration(mTitleItemDecoration);
        mEmptyView.findViewById(R.id.tv_re_search).setOnClickListener(this);
        mNoDataView = mEmptyView.findViewById(R.id.tv_no_data);
        if(viewType == 0){
            mNoDataView.setText(getString(R.string.re_search_no_data_msg));
        }else {
            mNoDataView.setText(getString(R.string.re_search_no_data_file));
        }

        // Commands are added first so that history is appended after them. getRecentConversation
        // then edits command slots in place by index.
        initCmdList();
        initHisList();
        getRecentConversation();
    }

    /**
     * 获取指令内容
     */
    public void initCmdList() {
        ISearchMessage.SearchItemType searchItemType;
        if(viewType == 0){
            searchItemType = ISearchMessage.SearchItemType.cmdMessage;
        }else {
            searchItemType = ISearchMessage.SearchItemType.cmdFile;
        }
        // The two arrays are read in parallel by index, so the description array needs at least as
        // many entries as the title array, or cmdDescription[i] throws.
        String[] cmdTitle = getResources().getStringArray(R.array.search_message_cmd_title);
        String[] cmdDescription = getResources().getStringArray(R.array.search_message_cmd_description);
        for (int i = 0; i < cmdTitle.length ; i++) {
            SearchMessage searchMessage = new SearchMessage();
            //一个月日期标志位不同，添加一个空格
            if(i == cmdTitle.length -1 ){
                searchMessage.setTitle(cmdTitle[i]+ DateUtil.getLastMonthDay()+" ");
                searchMessage.setOriginal(cmdTitle[i]+ DateUtil.getLastMonthDay()+" ");
            }else {
                searchMessage.setTitle(cmdTitle[i]);
                searchMessage.setOriginal(cmdTitle[i]);
            }

            searchMessage.setDescription(cmdDescription[i]);
            searchMessage.setItemType(searchItemType);
            mCmdDatas.add(searchMessage);
        }

        // Only references are copied, so a later setTitle on an mCmdDatas entry also changes the
        // same object inside mDatas.
        mDatas.addAll(mCmdDatas);
        mTitleItemDecoration.setData(mDatas);
        mAdapter.updateList(mDatas);
        // Paging stays off while the command list does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
    }
    //获取最近的聊天（自己的聊天）
    private void getRecentConversation(){
        // getRecentContacts is started only from these callbacks, on failure and on success alike,
        // so the conversation slot is always handled before the contact slot.
        IMApiBase.getRecentConversations(getContext(), new DefaultObserver<RecentConversations>() {
            @Override
            public void onFail(int code, String msg) {
                setRecentConversation(null);
                getRecentContacts();
            }

            @Override
            public void onSuccess(RecentConversations recentConversations) {
                // A null response or an empty channel list removes the "in:" slot; otherwise only
                // the first channel is used.
                if (recentConversations == null || recentConversations.getData() == null || recentConversations.getData().getChannels() == null || recentConversations.getData().getChannels().isEmpty()) {
                    setRecentConversation(null);
                }else{
                    setRecentConversation(recentConversations.getData().getChannels().get(0));
                }
                getRecentContacts();
            }
        });
    }
    //获取最近的联系人（最近的联系人）
    private void getRecentContacts(){
        IMApiBase.getRecentContacts(getContext(), new DefaultObserver<RecentContacts>(){

            @Override
            public void onFail(int code, String msg) {
                setRecentContact(null);
            }

            @Override
            public void onSuccess(RecentContacts recentContacts) {
                if (recentContacts == null || recentContacts.getData() == null || recentContacts.getData().getDirects() == null || recentContacts.getData().getDirects().isEmpty()) {
                    setRecentContact(null);
                }else{
                    setRecentContact(recentContacts.getData().getDirects().get(0));
                }
            }
        });
    }
    //给指令数据设置最近的联系人
    public void setRecentContact(RecentContacts.DataBean.DirectsBean directsBean){
        if(mCmdDatas == null || mCmdDatas.isEmpty() || mDatas == null || mDatas.isEmpty()){
            return;
        }
        // The contact slot is the second-to-last command, so with 5 commands it is index 3.
        // Counting from the end keeps it right even after index 1 was removed: 4 commands give 4 -
        // 2 = 2, which is the same entry.
        int position = mCmdDatas.size() - 2;
        if(directsBean == null){
            // The entry is removed from both lists at the same index so they stay aligned. A full
            // refresh is needed because later positions shift.
            if(!mCmdDatas.isEmpty() && mCmdDatas.size()>=position + 1){
                mCmdDatas.remove(position);
                mDatas.remove(position);
                mTitleItemDecoration.setData(mDatas);
                mAdapter.notifyDataSetChanged();
            }
        }else{
            if(!mCmdDatas.isEmpty() && mCmdDatas.size()>=position + 1){
                SearchMessage fromSearch = (SearchMessage) mCmdDatas.get(position);
                String directsName = Utils.getName(directsBean.getNickname(),directsBean.getName());
                // The title is the visible "from:@name " text, while original also carries the
                // user id in the "<@id|name>" form.
                fromSearch.setTitle("from:@"+directsName+" ");
                fromSearch.setOriginal("from:<@"+directsBean.getUser_id()+"|"+directsName+">");
                mDatas.remove(position);
                // Removing and re-adding at the same index puts back the very object that was just
                // mutated, so only that row needs a change notification.
                mDatas.add(position,mCmdDatas.get(position));
                mTitleItemDecoration.setData(mDatas);
                mAdapter.notifyItemChanged(position);
            }
        }
        // Paging is detached while commands are shown; the reFreshRecyclerView methods attach it
        // again.
        mAdapter.setOnLoadMoreListener(null,mRecyclerView);
    }
    //给指令数据设置最近的聊天
    public void setRecentConversation(RecentConversations.DataBean.ChannelsBean channelsBean){
        if(mCmdDatas == null || mCmdDatas.isEmpty() || mDatas == null || mDatas.isEmpty()){
            return;
        }
        // The conversation slot is always the second command.
        int position = 1;
        if(channelsBean == null){
            if(!mCmdDatas.isEmpty() && mCmdDatas.size()>=position + 1){
                mCmdDatas.remove(position);
                mDatas.remove(position);
                mTitleItemDecoration.setData(mDatas);
                mAdapter.notifyDataSetChanged();
            }
        }else{
            if(!mCmdDatas.isEmpty() && mCmdDatas.size()>=position + 1){
                SearchMessage fromSearch = (SearchMessage) mCmdDatas.get(position);
                // Same pattern as the contact slot: a display title with a trailing space, and an
                // original that keeps the conversation id alongside the name.
                fromSearch.setTitle("in:#"+ channelsBean.getName()+" ");
                fromSearch.setOriginal("in:<#"+channelsBean.getConversation_id()+"|"+ channelsBean.getName()+">");

                mDatas.remove(position);
                mDatas.add(position,mCmdDatas.get(position));
                mTitleItemDecoration.setData(mDatas);
                mAdapter.notifyItemChanged(position);
            }
        }
        mAdapter.setOnLoadMoreListener(null,mRecyclerView);

    }
    /**
     * 獲取搜索歷史數據
     */
    private void initHisList() {
        // Reads history on the io scheduler and applies it on the main thread. The error consumer
        // is empty, so a failed read leaves the lists unchanged.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                List<SearchHistoryBean> searchHistoryBeans = DataDaoManager.instance().getSearchHistory();
                // The loaded entries are emitted and applied to the lists on the main thread.
                emitter.onNext(searchHistoryBeans);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) {
                        showHistory((List<SearchHistoryBean>) s);
                        mAdapter.setOnLoadMoreListener(null,mRecyclerView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    //讯息搜索数据回调处理
    public void reFreshRecyclerViewMsg(Map<String,SearchParamHolder> map,String searchInfo, SearchMsgBean searchMsgBean,boolean refresh) {
        this.map = map;
        mText = searchInfo;
        // Paging is re-enabled here because the command and history paths set the listener to
        // null.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // A missing body ends paging and leaves the current list as it is.
        if(searchMsgBean == null || searchMsgBean.getData() == null){
            mAdapter.loadMoreEnd();
            return;
        }
        List<SearchMsgBean.MsgContenBean.Messages> list = searchMsgBean.getData().getMessages();
        updateAdapter(list,refresh,searchMsgBean.getData().isNext());
    }

    //档案搜索数据回调处理
    public void reFreshRecyclerViewFile(Map<String,SearchParamHolder> map,String searchInfo, SearchFileBean searchFileBean,boolean refresh) {
        this.map = map;
        mText = searchInfo;
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        if(searchFileBean == null || searchFileBean.getData() == null){
            mAdapter.loadMoreEnd();
            return;
        }
        List<SearchFileBean.MsgFileContentBean.FileList> list = searchFileBean.getData().getFiles();
        updateAdapter(list,refresh,searchFileBean.getData().isNext());
    }

    /**
     * Takes a raw List so that both message and file result lists fit; their elements are added to
     * mDatas as ISearchMessage items.
     */
    private void updateAdapter(List list,boolean refresh,boolean isNext){
        // For an empty result, a refresh clears the list and shows the empty view, while a
        // load-more only ends paging. The tab count is reported in both cases.
        if(list == null || list.isEmpty()){
            if(refresh){
                mDatas.clear();
                mAdapter.updateList(mDatas);
                mAdapter.setEmptyView(mEmptyView);
            }else {
                mAdapter.loadMoreEnd();
            }
            setTab(0);
            return;
        }
        if (refresh) {
            // A refresh replaces the list instead of clearing it, which drops the commands and
            // history. The adapter and the decoration receive the new list further down.
            mDatas = new ArrayList<>();
            if(isNext){
                mAdapter.setEnableLoadMore(true);
            }
        }
        // isNext decides whether the footer allows another page or shows the end state.
        if(isNext){
            mAdapter.loadMoreComplete();
        }else {
            mAdapter.loadMoreEnd();
        }

        mDatas.addAll(list);
        // For example, a refresh with 7 results sets pageNum to 7, and a following load of 10 sets
        // it to 17.
        pageNum = mDatas.size();
        mTitleItemDecoration.setData(mDatas);
        mAdapter.updateList(mDatas);
        mAdapter.disableLoadMoreIfNotFullPage();
        setTab(0);
    }
    /**
     * A show value above -1 reports the size of mDatas, for example 23 after loads of 10, 10 and
     * 3. A negative value reports -1 instead of a count.
     */
    private void setTab(int show){
        if(searchDataListener != null){
            if(show > -1){
                int totalSize = 0;
                if(mDatas != null){
                    totalSize = mDatas.size();
                }
                searchDataListener.setTabNum(viewType == 0, totalSize);
            }else {
                searchDataListener.setTabNum(viewType == 0, -1);
            }
        }
    }
    //讯息和档案搜索
    private void loadData(boolean refresh){
        if(searchDataListener != null){
            // With no search text yet, a load-more before any search does nothing.
            if(TextUtils.isEmpty(mText)){
                return;
            }
            if(viewType == 0){
                searchDataListener.searchMsg(map,mText,pageNum,pageSize,refresh);
            }else {
                searchDataListener.searchFile(map,mText,pageNum,pageSize,refresh);
            }
        }
    }
    //重新加载数据
    private void loadNewData(){
        if(searchDataListener != null ){
            searchDataListener.loadNewData();
        }
    }
    public void setSearchDataListener(SearchDataListener searchDataListener) {
        this.searchDataListener = searchDataListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    @Override
    public void onItemClicked(ISearchMessage usersBean, ISearchMessage.SearchItemType type) {
        if(type == ISearchMessage.SearchItemType.fileContent){
            IMRouter.starFileDetailForSearch(getContext(),usersBean.getFile_id(),usersBean.getFile_name(),usersBean.getConversationId(),"");
        }else if(type == ISearchMessage.SearchItemType.messageContent){
            if(usersBean instanceof SearchMsgBean.MsgContenBean.Messages){
                        SearchMsgBean.MsgContenBean.Messages searchMsgBean = (SearchMsgBean.MsgContenBean.Messages) usersBean;
                // A reply opens the thread screen with a Message that carries only the thread id,
                // plus the message id. Other messages open the chat at sid.
                if(searchMsgBean.isReplyMsg()){
                    Message msg = new Message();
                    msg.setThreadId(searchMsgBean.getThread_id());
                    IMRouter.startReplyMessageActivity(getContext(),searchMsgBean.getConversation_id(),msg,searchMsgBean.getMsg_id());
                }else {
                    IMRouter.startChat(getContext(), searchMsgBean.getConversation_id(), searchMsgBean.getSid());
                }
            }
        }else if(type == ISearchMessage.SearchItemType.cmdMessage || type == ISearchMessage.SearchItemType.cmdFile){
            if(searchDataListener != null){
                searchDataListener.searchOrder(usersBean);
            }
        }else if(type == ISearchMessage.SearchItemType.hisContent){
            if(searchDataListener != null){
                searchDataListener.searchHistoryMsg((SearchHistoryBean)usersBean);
            }
        }
    }

    @Override
    public void onAvatarClicked(ISearchMessage usersBean) {
        if(usersBean instanceof SearchMsgBean.MsgContenBean.Messages){
            SearchMsgBean.MsgContenBean.Messages searchMsgBean = (SearchMsgBean.MsgContenBean.Messages) usersBean;
            String type = searchMsgBean.getConversationType();
            // Conversation type "1" opens the creator's profile; any other value opens the
            // conversation detail.
            if("1".equals(type)){
                PersonInfoDetailFragment.showPersonInfo(getChildFragmentManager(),searchMsgBean.getCreator_id());
            }else {
                IMRouter.startTeamConversationDetail(getContext(),searchMsgBean.getConversation_id());
            }
        }
    }

    @Override
    public void onDeleteClicked(ISearchMessage usersBean, final int position) {
        // The deletion and the re-read both run on the io scheduler, so the list shown afterwards
        // already reflects the deletion.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                DataDaoManager.instance().deleteSearchHistory((SearchHistoryBean)usersBean);
                List<SearchHistoryBean> searchHistoryBeans = DataDaoManager.instance().getSearchHistory();
                emitter.onNext(searchHistoryBeans);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        showHistory((List<SearchHistoryBean>) s);
                    }
                });
    }

    /**
     * Shows the loaded history on the main thread. Earlier history entries are removed before
     * re-adding, so repeated calls do not duplicate them.
     */
    private void showHistory(List<SearchHistoryBean> history) {
        // removeAll matches by equals, so only entries equal to earlier history are removed, and
        // commands or results stay in place.
        mDatas.removeAll(mHisDatas);
        mHisDatas.clear();
        mHisDatas.addAll(history);
        mDatas.addAll(mHisDatas);
        mTitleItemDecoration.setData(mDatas);
        mAdapter.updateList(mDatas);
        mAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void onAtClicked(String uid) {
        // Empty ids and the "all" mention open no profile.
        if(!TextUtils.isEmpty(uid) && !"all".equals(uid)){
            PersonInfoDetailFragment.showPersonInfo(getChildFragmentManager(), uid);
        }
    }

    @Override
    public void onClick(View v) {
        // The retry button in the empty view asks the host to reload its data.
        if(v.getId() == R.id.tv_re_search){
            if(searchDataListener != null){
                searchDataListener.loadNewData();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Appends the next page, starting at offset pageNum, with the stored filters.
        loadData(false);
    }
    //是否可见，指令搜索完重新加载历史数据
    public void onVisible(){
        // History is reloaded only while the adapter reports its initial state.
        if(mAdapter != null && mAdapter.isInitStatus()){
            initHisList();
        }
    }
    //重置指令到页面的方法，相当于重新设置指令页
    public void resetPage(){
        // Clears whatever list is current, which may be a results list, and puts the commands
        // back. No adapter update happens here; the view refreshes when showHistory runs after
        // initHisList, and setTab(-1) reports no count.
        if(mDatas != null ){
            mDatas.clear();
        }
        mDatas.addAll(mCmdDatas);
        initHisList();
        setTab(-1);
    }
}
