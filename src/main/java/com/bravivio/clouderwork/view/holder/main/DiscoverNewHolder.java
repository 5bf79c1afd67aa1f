/*
 * Renders one discover article row with its title, author name and round avatar, a "TOP 01" badge,
 * post time, an optional cover picture and a read/comment/like summary line. setData fills the
 * bound views from a DiscoverTop10Bean.DataBean. initView attaches one click listener to the whole
 * row, which opens ArticleDetitleActivity with the article's uuid as the "uuid" extra. The views
 * are injected by the matching _ViewBinding class, so binding must happen before setData runs.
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
import com.bravivio.tt.retrofit.model.zaime.DiscoverTop10Bean;

/**
 * 发现最新一条
 */
public class DiscoverNewHolder extends BaseHolder<DiscoverTop10Bean.DataBean> {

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

    public DiscoverNewHolder(View view) {
        super(view);
    }

    @Override
    public void initView() {
        super.initView();
        // Attached once here rather than on each bind; the listener reads the inherited mData when
        // clicked instead of capturing an item now.
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(DiscoverTop10Bean.DataBean mData) {
        super.setData(mData);
        textDiscoverTopContent.setText(mData.getTitle() == null ? "" : mData.getTitle());
        textDiscoverTopName.setText(mData.getUser_nickname() == null ? "" : mData.getUser_nickname());
        GlideUtils.loadImageCircle(mData.getUser_avatar(), imgDiscoverTopHeader);
        // Indices 4 and 6 bracket the characters "01" in "TOP 01", which is the part handed the
        // lan colour.
        ContextUtils.reseTextColour(imgDiscoverTopNum, "TOP 01", ContextCompat.getColor(mContext, R.color.lan), 4, 6);
        if (!TextUtils.isEmpty(mData.getCreate_at())) {
            // create_at holds seconds, so it is parsed and multiplied by 1000; for example
            // "1500000000" becomes 1500000000000 ms before being formatted as yy/MM/dd HH:mm. A
            // non-numeric value throws NumberFormatException, and an empty one leaves the time
            // view as it was.
            textDiscoverTopTime.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", Long.valueOf(Long.valueOf(mData.getCreate_at()) * 1000)));
        }

        // Both branches set visibility, so a reused row never keeps the previous item's cover
        // state.
        if (TextUtils.isEmpty(mData.getCover())) {
            imgDiscoverTopIllustrating.setVisibility(View.GONE);
        } else {
            imgDiscoverTopIllustrating.setVisibility(View.VISIBLE);
            GlideUtils.loadImageFillet(mData.getCover(), imgDiscoverTopIllustrating);
        }
        String mState = "";
        // Empty or "0" counts are skipped, and the "  ·  " separator is only prepended once some
        // text exists. Views "12", comments "0" and likes "3" give "阅读 12  ·  喜欢 3", while all
        // zeros give an empty line.
        if (!TextUtils.isEmpty(mData.getViews_count()) && !mData.getViews_count().equals("0")) {
            mState += ("阅读 " + mData.getViews_count());
        }
        if (!TextUtils.isEmpty(mData.getComment_count()) && !mData.getComment_count().equals("0")) {
            mState += ((mState.isEmpty() ? "" : "  ·  ") + "评论 " + mData.getComment_count());
        }
        if (!TextUtils.isEmpty(mData.getCollect_count()) && !mData.getCollect_count().equals("0")) {
            mState += ((mState.isEmpty() ? "" : "  ·  ") + "喜欢 " + mData.getCollect_count());
        }
        textDiscoverTopState.setText(mState);
    }

    private class OnViewListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            mContext.startActivity(new Intent(mContext, ArticleDetitleActivity.class).putExtra("uuid", mData.getUuid()));
        }
    }

}
