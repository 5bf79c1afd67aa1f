/*
 * Fills a comment row with the commenter's circular avatar, nickname, HTML-rendered text and a
 * formatted time. Views arrive through the ButterKnife binding run in BaseHolder's constructor, so
 * they are ready before initView and setData run.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.TimeZoneUtil;
import com.bravivio.clouderwork.view.holder.BaseHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.zaime.CommentsListBean;

/**
 * @decripation 文章评论详情页
 */
public class ArticleCommentHolder extends BaseHolder<CommentsListBean.DataBean.ListsBean> {
    @BindView(R.id.img_adapter_article_header)
    ImageView imgAdapterArticleHeader;
    @BindView(R.id.text_adapter_article_name)
    TextView textAdapterArticleName;
    @BindView(R.id.text_adapter_article_time)
    TextView textAdapterArticleTime;
    @BindView(R.id.text_adapter_article_content)
    TextView textAdapterArticleContent;


    public ArticleCommentHolder(View view) {
        super(view);

    }

    @Override
    public void initView() {
        super.initView();
        // The row listener is attached once per holder here, not on each bind.
        mView.setOnClickListener(new OnViewListener());
    }


    @Override
    public void setData(CommentsListBean.DataBean.ListsBean mData) {
        super.setData(mData);
        GlideUtils.loadImageCircle(mData.getUser_avatar(),imgAdapterArticleHeader);
        textAdapterArticleName.setText(mData.getUser_nickname()==null?"":mData.getUser_nickname());
        // A null description becomes empty before Html.fromHtml renders its markup as styled text.
        String content =mData.getDescription()!=null?mData.getDescription():"";
        textAdapterArticleContent.setText(Html.fromHtml(content));
        // create_at goes through Long.valueOf before TimeZoneUtil.getCommentTime, so a non-numeric
        // value throws here.
        textAdapterArticleTime.setText(TimeZoneUtil.getCommentTime(Long.valueOf(mData.getCreate_at())));

    }

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

        }
    }


}
