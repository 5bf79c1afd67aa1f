/*
 * Shows one discover category card with its name, its freelancer and team counts, a combined image
 * of up to three member avatars, and a banner chosen by the category name. setData loads the
 * avatars with Glide as bitmaps. Each one is added to a per-bind list that redraws the
 * CircularImageView as results arrive, and callbacks from an earlier bind are dropped. A tap posts
 * the bound bean as a sticky RxBus event and then starts DiscoverTypeActivity.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.person.DiscoverTypeActivity;
import com.bravivio.clouderwork.view.holder.BaseHolder;
import com.bravivio.clouderwork.widget.circularavatar.CircularImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.DiscoverBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类说明：一：（发现下面的的）公共ViewHolder
 */

public class DiscoverHolder extends BaseHolder<DiscoverBean.NavsBean> {

    @BindView(R.id.img_head_portrait)CircularImageView imgHeadPortrait;
    /**
     * These two ids come from the bravivio.imsdk R class, so the card layout must use that
     * module's tv_title and tv_content views.
     */
    @BindView(bravivio.imsdk.R.id.tv_title)TextView tvTitle;
    @BindView(bravivio.imsdk.R.id.tv_content)TextView tvContent;
    @BindView(R.id.img_picture) ImageView imgPicture;
    /**
     * Identity of the avatar list for the newest bind; Glide callbacks compare against it to
     * detect that the holder was rebound.
     */
    private List<Bitmap> mAvatarList;

    public DiscoverHolder(View view) {
        super(view);
    }

    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(final DiscoverBean.NavsBean mData) {
        super.setData(mData);
        tvTitle.setText(mData.getName() == null ? "" :mData.getName());
        // With 12 freelancers and 0 teams this shows "12 自由职业"; with 3 teams it shows "12 自由职业 & 3
        // 团队".
        if (mData.getTeams() == 0) {
            tvContent.setText(mData.getFreelancers()+" 自由职业");
        } else {
            tvContent.setText(mData.getFreelancers()+" 自由职业 & "+mData.getTeams()+" 团队");
        }

        // A new list is made for each bind and published in mAvatarList, so each callback can tell
        // whether its bind is still current.
        final List<Bitmap> mList = new ArrayList<>();
        mAvatarList = mList;
        // At most the first three users are loaded, e.g. 5 users give 3 requests and 2 users give
        // 2. getUsers() must be non-null.
        int size = mData.getUsers().size() <=3 ? mData.getUsers().size() : 3;
        for (int i = 0; i < size; i++) {
            RequestOptions options = new RequestOptions().centerCrop();
            Glide.with(mContext)
                    .asBitmap()
                    .load(mData.getUsers().get(i).getAvatar())
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // If the holder was bound again before this load finished, mAvatarList
                            // points at a newer list and the stale bitmap is discarded.
                            if (mAvatarList != mList) {
                                return;
                            }
                            // Bitmaps are added in the order the loads finish, not in user order,
                            // and the view is redrawn with the growing list each time.
                            mList.add(resource);
                            imgHeadPortrait.setImageBitmaps(mList);
                        }
                    });
        }

        // The banner spans the full width and is a quarter of the screen width tall, e.g. 1080 px
        // wide gives 270 px.
        int Width = ScreenUtil.getScreenWidth();
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Width/4);
        imgPicture.setLayoutParams(params);


        // The banner is picked by an exact match on the category name; any other name, including
        // null, gets rencai_img_qita.
        if ("Web网站".equals(mData.getName())){
            imgPicture.setImageResource(R.drawable.rencai_img_web);
        }else if ("移动APP".equals(mData.getName())){
            imgPicture.setImageResource(R.drawable.rencai_img_app);
        }else if ("微信相关".equals(mData.getName())){
            imgPicture.setImageResource(R.drawable.rencai_img_weixin);
        }else if ("HTML5开发".equals(mData.getName())){
            imgPicture.setImageResource(R.drawable.rencai_img_html);
        }else if ("桌面应用".equals(mData.getName())){
            imgPicture.setImageResource(R.drawable.rencai_img_zhuomian);
        }else if ("设计方案".equals(mData.getName())){
            imgPicture.setImageResource(R.drawable.rencai_img_design);
        }else if ("产品管理".equals(mData.getName())){
            imgPicture.setImageResource(R.drawable.rencai_img_chanpin);
        }else{
            imgPicture.setImageResource(R.drawable.rencai_img_qita);
        }
    }

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The holder's bound item is posted as sticky before DiscoverTypeActivity is started,
            // so it is already on the bus when the new screen starts.
            RxBus.getDefault().postSticky(mData);
            startIntent(DiscoverTypeActivity.class);
            HashMap<String, String> map = new HashMap<>();
            map.put("分类", mData.getName());

        }
    }

}
