/*
 * Drives the top level of the combined search screen, where each data item is a section title.
 * Each row shows that title, a "more" link and a nested RecyclerView. convert picks the section by
 * comparing the title with four fixed labels. It then reads that section's list and has-more flag
 * from the shared SearchAllDataBean and attaches a fresh child adapter. Taps on "more" and
 * video-meeting requests from the member list are passed up through OnItemMenuClickListener, and
 * the child adapters read the search keyword through getKeyword.
 */
package com.bravivio.im.adapter.search;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.SearchAllActivity;
import com.bravivio.tt.retrofit.base.im.search.SearchAllDataBean;
import com.bravivio.tt.retrofit.base.im.search.SearchBaseDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面适配器（根据item）
 */
public class SearchAllAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> mTitles;
    /**
     * Supplies every section's rows and has-more flags. It must be non-null before any row binds,
     * since convert reads it unconditionally.
     */
    private SearchAllDataBean searchAllData;
    private OnItemMenuClickListener onItemMenuClickListener;

    public SearchAllAdapter(@Nullable List<String> data, SearchAllDataBean searchAllData) {
        super(R.layout.fragment_search_all_adapter_all_01, data);
        this.mTitles = data;
        this.searchAllData = searchAllData;
    }

    /**
     * The new bean is assigned before replaceData, because replaceData leads to rebinding and
     * convert reads searchAllData for each row.
     */
    public void updateDatas(final List<String> data, SearchAllDataBean searchAllData) {
        this.mTitles = data;
        this.searchAllData = searchAllData;
        this.replaceData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        TextView tv_title = helper.getView(bravivio.imsdk.R.id.tv_title);
        RecyclerView recyclerView = helper.getView(bravivio.imsdk.R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayout ll_more = helper.getView(R.id.ll_more);
        TextView tv_more = helper.getView(R.id.tv_more);

        // Hidden first because rows are recycled. It becomes visible again only when the matching
        // isNext_* flag is true.
        ll_more.setVisibility(View.GONE);
        tv_title.setText(item);

        if ("成员".equals(item)) {
            if (searchAllData.isNext_user()) {
                ll_more.setVisibility(View.VISIBLE);
            }
        } else if ("群组".equals(item)) {
            if (searchAllData.isNext_conversation()) {
                ll_more.setVisibility(View.VISIBLE);
            }
        } else if ("聊天记录".equals(item)) {
            if (searchAllData.isNext_message()) {
                ll_more.setVisibility(View.VISIBLE);
            }
        } else if ("文件".equals(item)) {
            if (searchAllData.isNext_file()) {
                ll_more.setVisibility(View.VISIBLE);
            }
        }

        // The more-link text is set on every row, even when the link stays hidden.
        tv_more.setText("查看更多" + item);
        // Maps the section to a fragment index: 1 for the member section, 2 for groups, 3 for chat
        // records and 4 for files, in the same order as the title checks above.
        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemMenuClickListener == null){
                    return;
                }
                if ("成员".equals(item)) {
                    onItemMenuClickListener.onChooseFragment(1);
                } else if ("群组".equals(item)) {
                    onItemMenuClickListener.onChooseFragment(2);
                } else if ("聊天记录".equals(item)) {
                    onItemMenuClickListener.onChooseFragment(3);
                } else if ("文件".equals(item)) {
                    onItemMenuClickListener.onChooseFragment(4);
                }
            }
        });

        // A new child adapter is built on every bind, so the nested list reflects the current
        // searchAllData. A title matching none of the four labels leaves the nested list's adapter
        // as it was.
        if ("成员".equals(item)) {
            List<SearchBaseDataBean.UsersEntity> users = searchAllData.getUsers();
            final SearchAllMemberAdapter searchAllMemberAdapter = new SearchAllMemberAdapter(users);
            searchAllMemberAdapter.setOnVideoMeetClickListener(new SearchAllMemberAdapter.OnVideoMeetClickListener() {
                @Override
                public void onClickVideoMeet(SearchBaseDataBean.UsersEntity entity) {
                    if (onItemMenuClickListener != null) {
                        onItemMenuClickListener.onClickVideoMeet(entity);
                    }
                }
            });
            recyclerView.setAdapter(searchAllMemberAdapter);
        } else if ("群组".equals(item)) {
            List<SearchBaseDataBean.ConversationsEntity> conversations = searchAllData.getConversations();
            recyclerView.setAdapter(new SearchAllGroupAdapter(conversations));
        } else if ("聊天记录".equals(item)) {
            // Message results arrive grouped, and every group's msgs are flattened into one list.
            // For example, two groups holding 2 and 3 messages give a five-row nested list.
            List<SearchBaseDataBean.MsgEntity> messages = new ArrayList<>();
            List<SearchBaseDataBean.MessagesEntity> messagesEntities = searchAllData.getMessages();
            for (SearchBaseDataBean.MessagesEntity messagesEntity:messagesEntities){
                messages.addAll(messagesEntity.getMsgs());
            }
            recyclerView.setAdapter(new SearchAllMsgAdapter(messages));
        } else if ("文件".equals(item)) {
            List<SearchBaseDataBean.FilesEntity> files = searchAllData.getFiles();
            recyclerView.setAdapter(new SearchAllFileAdapter(files));
        }
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener onItemMenuClickListener) {
        this.onItemMenuClickListener = onItemMenuClickListener;
    }

    /**
     * Returns the keyword from the hosting SearchAllActivity, or an empty string for any other
     * context. The child adapters pass it to SpanUtils for highlighting.
     */
    public static String getKeyword(Context context){
        String keyword = "";
        if(context instanceof SearchAllActivity){
            keyword = ((SearchAllActivity)context).getKeyword();
        }
        return keyword;
    }

    /**
     * onChooseFragment receives the 1 to 4 index chosen in convert's more-link handler.
     */
    public interface OnItemMenuClickListener {
        void onChooseFragment(int position);

        /**
         * 唤起视频会议
         */
        void onClickVideoMeet(SearchBaseDataBean.UsersEntity entity);
    }

}
