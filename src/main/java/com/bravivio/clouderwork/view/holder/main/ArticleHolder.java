/*
 * Draws one recommended article in the discover list: title, author name and avatar, publish time,
 * an optional cover image and a stats line. setData stores the item through BaseHolder before
 * filling views. The row listener, added once in initView, reads that stored item, so a click
 * opens the article detail screen for whatever was bound last.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.discover.ArticleDetitleActivity;
import com.bravivio.clouderwork.view.holder.BaseHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.zaime.ArticleListsBean;

/**
 * @decripation 首页发现列表，好文推荐布局
 */
public class ArticleHolder extends BaseHolder<ArticleListsBean.DataBean.ListsBean> {
    @BindView(R.id.img_discover_top_num)
    TextView imgDiscoverTopNum;
    @BindView(R.id.img_discover_top_header)
    ImageView imgDiscoverTopHeader;
    @BindView(R.id.text_discover_top_name)
    TextView textDiscoverTopName;
    @BindView(R.id.text_discover_top_time)
    TextView textDiscoverTopTime;
    @BindView(R.id.text_discover_top_content)
    TextView textDiscoverTopContent;
    @BindView(R.id.text_discover_top_state)
    TextView textDiscoverTopState;
    @BindView(R.id.img_discover_top_illustrating)
    ImageView imgDiscoverTopIllustrating;

    public ArticleHolder(View view) {
        super(view);
    }

    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }


    @Override
    public void setData(ArticleListsBean.DataBean.ListsBean mData) {
        super.setData(mData);
        imgDiscoverTopNum.setVisibility(View.GONE);
        textDiscoverTopContent.setText(mData.getTitle() == null ? "" : mData.getTitle());
        textDiscoverTopName.setText(mData.getUser_nickname() != null ? mData.getUser_nickname() : "");
        GlideUtils.loadImageCircle(mData.getUser_avatar(), imgDiscoverTopHeader);
        ContextUtils.reseTextColour(imgDiscoverTopNum, "TOP 01", ContextCompat.getColor(mContext, R.color.lan), 4, 6);
        // create_at holds seconds as a string and is multiplied by 1000 to get milliseconds before
        // it is formatted as yy/MM/dd HH:mm. An empty value leaves the previous row's time in
        // place.
        if (!TextUtils.isEmpty(mData.getCreate_at())) {
            textDiscoverTopTime.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", Long.valueOf(Long.valueOf(mData.getCreate_at()) * 1000)));
        }
        // Visibility is set in both branches because holders are reused for other articles.
        if (TextUtils.isEmpty(mData.getCover())) {
            imgDiscoverTopIllustrating.setVisibility(View.GONE);
        } else {
            imgDiscoverTopIllustrating.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFillet(mData.getCover(), imgDiscoverTopIllustrating);
        }
        String mState = "";
        // Counts arrive as strings; empty or "0" entries are left out. Example: views "12",
        // comments "0", likes "3" give "阅读 12  ·  喜欢 3". Separators appear only between shown
        // entries.
        if (!TextUtils.isEmpty(mData.getViews_count()) && !mData.getViews_count().equals("0")) {
            mState = mState + "阅读 " + mData.getViews_count();
        }
        if (!TextUtils.isEmpty(mData.getComment_count()) && !mData.getComment_count().equals("0")) {
            mState = mState + (mState.isEmpty() ? "" : "  ·  ") + "评论 " + mData.getComment_count();
        }
        if (!TextUtils.isEmpty(mData.getLike_count()) && !mData.getLike_count().equals("0")) {
            mState = mState + (mState.isEmpty() ? "" : "  ·  ") + "喜欢 " + mData.getLike_count();
        }

        // If every count is empty or 0, the stats line is blank.
        textDiscoverTopState.setText(mState);
    }

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The uuid extra is read from mData at click time, so it follows the latest setData on
            // this holder.
            mContext.startActivity(new Intent(mContext, ArticleDetitleActivity.class).putExtra("uuid", mData.getUuid()));

        }
    }


}
