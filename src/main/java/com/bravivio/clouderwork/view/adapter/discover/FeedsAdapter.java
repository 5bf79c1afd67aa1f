/*
 * Shows a list of feed notices as swipe-to-reveal rows. A like notice shows only a like icon. Any
 * other kind shows its comment text and, when an image is present, a rounded thumbnail. Tapping a
 * row opens the detail screen by message id. Opening one row first closes the others through the
 * shared set kept by SwipeItemLayoutUtil. The delete button removes the bean from the list held
 * here and, inside FeedsActivity, asks the activity to check for an empty state.
 */
package com.bravivio.clouderwork.view.adapter.discover;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.SwipeItemLayoutUtil;
import com.bravivio.clouderwork.view.activity.zone.FeedsActivity;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.clouderwork.widget.SwipeItemLayout;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.find.FeedListBean;

import java.util.ArrayList;
import java.util.List;

public class FeedsAdapter extends RecyclerView.Adapter<FeedsAdapter.FeedsViewHolder> {

    private Context context;
    /**
     * Callers fill this list through getFeedsBeanList, and the delete handler removes from the
     * same list.
     */
    private List<FeedListBean.FeedsBean> feedsBeanList = new ArrayList<>();

    public FeedsAdapter(Context context) {
        this.context = context;
    }

    public List<FeedListBean.FeedsBean> getFeedsBeanList() {
        return feedsBeanList;
    }

    @Override
    public FeedsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedsViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_find_feed_swipe, parent, false));
    }


    @Override
    public void onBindViewHolder(FeedsViewHolder holder, int position) {

        // Declared final so the click listeners below capture this bean rather than the position,
        // which can shift after earlier deletions.
        final FeedListBean.FeedsBean feedsBean = feedsBeanList.get(position);

        // Without a user, avatar and name are cleared on this bind.
        if (null != feedsBean.getUser()) {
            GlideUtils.loadImageCacheStrategy(feedsBean.getUser().getAvatar(), holder.avatarImg);
            holder.nameText.setText(feedsBean.getUser().getName());
        } else {
            holder.avatarImg.setImageDrawable(null);
            holder.nameText.setText("");
        }

        // Formatted with the pattern yy/MM/dd HH:mm: a two-digit year, month and day, then the
        // time on a 24-hour clock.
        holder.timeText.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", Long.valueOf(feedsBean.getCreate_time())));

        if (feedsBean.getFtype() == 1) {//ftype 1点赞，其他为评论
            // Both branches set the visibility of all three views, because a recycled holder still
            // carries the previous row's state.
            holder.messageImg.setVisibility(View.GONE);
            holder.contentText.setVisibility(View.GONE);
            holder.zanImg.setVisibility(View.VISIBLE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(feedsBean.getComment());
            holder.zanImg.setVisibility(View.GONE);
            // An empty or null image string hides the thumbnail instead of loading it.
            if (TextUtils.isEmpty(feedsBean.getMessage_img())) {
                holder.messageImg.setVisibility(View.GONE);
            } else {
                holder.messageImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImageFillet(feedsBean.getMessage_img(), holder.messageImg);
            }
        }

        holder.swipeLayout.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                // Closes the previously opened rows before this one is added to the shared set, so
                // opening a row closes the others.
                SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
                SwipeItemLayoutUtil.getmOpenedSil().add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                // Keeps the shared set limited to rows that are still open.
                SwipeItemLayoutUtil.getmOpenedSil().remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                // Closing starts as soon as a drag begins, not only once this row has fully
                // opened.
                SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityUtil.gotoDynamicDetitle(context, feedsBean.getMessage_id()+"");
            }
        });
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
                // The index is looked up at click time because the bound position may be stale
                // after earlier removals. It is taken before remove so that notifyItemRemoved gets
                // the old slot.
                int position = feedsBeanList.indexOf(feedsBean);
                // remove returns false when the bean is already gone, so the same removal is never
                // announced twice.
                if (feedsBeanList.remove(feedsBean)) {
                    notifyItemRemoved(position);
                }
                // Only a FeedsActivity host is told to recheck its empty state, and other contexts
                // skip this step.
                if (context instanceof FeedsActivity) {
                    ((FeedsActivity) context).checkNodata();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return feedsBeanList.size();
    }

    class FeedsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_finder_feed_avatarImg)
        CircleImageView avatarImg;
        @BindView(R.id.adapter_finder_feed_messageImg)
        ImageView messageImg;
        @BindView(R.id.adapter_finder_feed_nameText)
        TextView nameText;
        @BindView(R.id.adapter_finder_feed_timeText)
        TextView timeText;
        @BindView(R.id.adapter_finder_feed_contentText)
        TextView contentText;
        @BindView(R.id.adapter_finder_feed_zanImg)
        ImageView zanImg;

        @BindView(R.id.item_contact_delete)
        ImageView deleteText;
        @BindView(R.id.item_contact_swipe_root)
        SwipeItemLayout swipeLayout;

        public FeedsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
