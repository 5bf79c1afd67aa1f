/*
 * Lists member search results. Each row shows the avatar, the highlighted display name and, when
 * present, the member's position, plus buttons for a video meeting and an info card. Tapping the
 * row shows a progress dialog, looks up a conversation id for the user over HTTP and then opens
 * that chat. Video-meeting taps go to the listener set by SearchAllAdapter, which passes them
 * further up.
 */
package com.bravivio.im.adapter.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.SearchAllActivity;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.utils.SpanUtils;
import com.bravivio.im.utils.Utils;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imsdk.network.http.IMHttpConversationIdCallback;
import com.bravivio.tt.retrofit.base.im.search.SearchBaseDataBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

import java.util.List;

/**
 * 成员adapter
 */
public class SearchAllMemberAdapter extends BaseQuickAdapter<SearchBaseDataBean.UsersEntity, BaseViewHolder> {
    /**
     * Optional; video-meeting taps do nothing while it is null.
     */
    private OnVideoMeetClickListener onVideoMeetClickListener;

    public SearchAllMemberAdapter(@Nullable List<SearchBaseDataBean.UsersEntity> data) {
        super(R.layout.fragment_search_all_adapter_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchBaseDataBean.UsersEntity item) {
        CircleImageView iv_avatar = helper.getView(bravivio.imsdk.R.id.iv_avatar);
        TextView tv_member_name = helper.getView(R.id.tv_member_name);
        TextView tv_member_post = helper.getView(R.id.tv_member_post);
        ImageView iv_video_meet = helper.getView(R.id.iv_video_meet);
        ImageView iv_info_card = helper.getView(R.id.iv_info_card);
        GlideUtils.loadImage(item.getAvatar(), iv_avatar);
        // The display name is built by Utils.getName from the nickname and user name, then
        // highlighted with the activity's keyword.
        String name = Utils.getName(item.getNickname(), item.getUser_name());
        SpanUtils.showForegroundColorSpan(tv_member_name, name, SearchAllAdapter.getKeyword(mContext));

        String position = item.getPosition();
        // A null or empty position hides the line and clears its text, so a recycled row shows
        // nothing stale.
        if (TextUtils.isEmpty(position)){
            tv_member_post.setVisibility(View.GONE);
            tv_member_post.setText("");
        }else {
            tv_member_post.setText(position);
            tv_member_post.setVisibility(View.VISIBLE);
        }

        // The video-meeting button is hidden on the row whose user id equals the IMToken UUID and
        // shown on every other row.
        if (IMToken.init().getUUID().equals(item.getUser_id())){
            iv_video_meet.setVisibility(View.GONE);
        }else {
            iv_video_meet.setVisibility(View.VISIBLE);
            iv_video_meet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onVideoMeetClickListener != null){
                        onVideoMeetClickListener.onClickVideoMeet(item);
                    }
                }
            });
        }

        iv_info_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the button's context to SearchAllActivity, so this adapter must be shown
                // inside that activity; its fragment manager is passed to the router.
                SearchAllActivity searchAllActivity = (SearchAllActivity) iv_info_card.getContext();
                IMRouter.staPersonDetail(searchAllActivity, searchAllActivity.getSupportFragmentManager(), item.getUser_id());
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog is shown before the request. On success, a null Conversation
                // still opens the chat, with an empty chat id.
                MyProgressUtil.showProgress(mContext);
                IMHttpClient.getConversationId("0", item.getUser_id(), new IMHttpConversationIdCallback() {
                    @Override
                    public void onSuccess(Conversation entity) {
                        String chatId = "";
                        if (entity != null) {
                            chatId = entity.getChatId();
                        }
                        IMRouter.startChat(mContext, chatId);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
            }
        });
    }

    /**
     * SearchAllAdapter sets this right after constructing the adapter and before attaching it to
     * the RecyclerView.
     */
    public void setOnVideoMeetClickListener(OnVideoMeetClickListener onVideoMeetClickListener) {
        this.onVideoMeetClickListener = onVideoMeetClickListener;
    }

    public interface OnVideoMeetClickListener{
        void onClickVideoMeet(SearchBaseDataBean.UsersEntity entity);
    }
}
