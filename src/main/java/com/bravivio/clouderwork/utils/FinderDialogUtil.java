package com.bravivio.clouderwork.utils;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.activity.zone.DynamicDetitleActivity;
import com.bravivio.tt.retrofit.model.find.MessageListBean;

/**
 * Actions of the like and comment counters under a zone post.
 */
public class FinderDialogUtil {

    /**
     * Likes the post, or takes the like back, and redraws the row.
     */
    public static void up_message(MessageListBean.DataBean dataBean, RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter) {
        if (dataBean.getIs_up() == 0) {
            dataBean.setIs_up(1);
            dataBean.setUps_count(dataBean.getUps_count() + 1);
        } else {
            dataBean.setIs_up(0);
            dataBean.setUps_count(Math.max(0, dataBean.getUps_count() - 1));
        }
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Comments are written on the post's detail screen.
     */
    public static void showCommentDialog(Context context, MessageListBean.DataBean dataBean, RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter) {
        Intent intent = new Intent(context, DynamicDetitleActivity.class);
        intent.putExtra("message_id", String.valueOf(dataBean.getId()));
        context.startActivity(intent);
    }
}
