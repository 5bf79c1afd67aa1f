/*
 * Shows one publish category in a list row and sends a tap into the publishing flow. setData fills
 * in the name and the description, and picks an icon by exact name match. The click listener
 * attached in initView reads the holder's current item mData at tap time. Tapping the "整体方案" item
 * goes straight to PublishDescribeActivity, and any other item opens SelectSkillActivity with its
 * skills. Both paths first post a sticky PublishBean.TypeEvent that carries the item's name and
 * id.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.rxbus.PublishBean;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.publish.PublishDescribeActivity;
import com.bravivio.clouderwork.view.activity.publish.SelectSkillActivity;
import com.bravivio.clouderwork.view.holder.BaseHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.JobsPatternBean;

import java.io.Serializable;

/**
 * 发布工作分类
 */

public class PublishSortHolder extends BaseHolder<JobsPatternBean.PatternsBean.ScopeBean> {
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    /**
     * The name and content views use ids from bravivio.imsdk.R, while the icon and arrow views use
     * the app's own R.
     */
    @BindView(bravivio.imsdk.R.id.tv_name)
    TextView tvName;
    @BindView(bravivio.imsdk.R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.img_right)
    ImageView imgRight;

    public PublishSortHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView() {
        super.initView();
        // The listener is attached once per holder, not once per bind, so it must read mData when
        // clicked rather than capture an item.
        mView.setOnClickListener(new OnViewListener());
    }

    private class OnViewListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Calling equals on the constant keeps a null name from throwing; a null name falls
            // through to the skill-selection branch.
            if ("整体方案".equals(mData.getName())) {
                // The event is posted as sticky before the next screen starts, so that screen can
                // still receive it after it subscribes.
                RxBus.getDefault().postSticky(new PublishBean.TypeEvent(mData.getName(), mData.getId()));
                // The removal call names PublishBean.class, not PublishBean.TypeEvent.class, the
                // type just posted.
                RxBus.getDefault().removeStickyEvent(PublishBean.class);
                startIntent(PublishDescribeActivity.class);
            } else {
                Intent intent = new Intent(mContext, SelectSkillActivity.class);
                Bundle bundle = new Bundle();
                // getSkills() must return an object that implements Serializable, or this cast
                // throws ClassCastException; SelectSkillActivity.skills is the key the list
                // travels under.
                bundle.putSerializable(SelectSkillActivity.skills, (Serializable) mData.getSkills());
                bundle.putString("name",mData.getName());
                intent.putExtras(bundle);
                RxBus.getDefault().postSticky(new PublishBean.TypeEvent(mData.getName(), mData.getId()));
                mContext.startActivity(intent);
            }
        }
    }

    @Override
    public void setData(JobsPatternBean.PatternsBean.ScopeBean mData) {
        super.setData(mData);
        // A null name is shown as an empty string instead of being passed to setText.
        tvName.setText(mData.getName() == null ? "" : mData.getName());
        tvContent.setText(mData.getDescription());
        // The null test must come first because every later branch calls equals on the name and
        // would otherwise throw NullPointerException. For example, "前端开发" fails the first three
        // tests and gets release_icon_qianduan, while a name such as "数据分析" matches nothing and
        // reaches the final else.
        if (mData.getName() == null) {
            imgIcon.setImageResource(R.drawable.release_icon_yunwei);
        } else if (mData.getName().equals("测试服务")) {
            imgIcon.setImageResource(R.drawable.release_icon_test);
        } else if (mData.getName().equals("后端开发")) {
            imgIcon.setImageResource(R.drawable.release_icon_houduan);
        } else if (mData.getName().equals("前端开发")) {
            imgIcon.setImageResource(R.drawable.release_icon_qianduan);
        } else if (mData.getName().equals("产品服务")) {
            imgIcon.setImageResource(R.drawable.release_icon_product);
        } else if (mData.getName().equals("Android开发")) {
            imgIcon.setImageResource(R.drawable.release_icon_android);
        } else if (mData.getName().equals("iOS开发")) {
            imgIcon.setImageResource(R.drawable.release_icon_ios);
        } else if (mData.getName().equals("插图插画")) {
            imgIcon.setImageResource(R.drawable.release_icon_chahua);
        } else if (mData.getName().equals("设计服务")) {
            imgIcon.setImageResource(R.drawable.release_icon_design);
        } else if (mData.getName().equals("游戏原画")) {
            imgIcon.setImageResource(R.drawable.release_icon_game);
        } else if (mData.getName().equals("工业设计")) {
            imgIcon.setImageResource(R.drawable.release_icon_industry);
        } else if (mData.getName().equals("Logo设计")) {
            imgIcon.setImageResource(R.drawable.release_icon_logo);
        } else if (mData.getName().equals("深度学习")) {
            imgIcon.setImageResource(R.drawable.release_icon_learning);
        } else if (mData.getName().equals("整体方案")) {
            imgIcon.setImageResource(R.drawable.release_icon_overall);
        } else if (mData.getName().equals("UI/UE")) {
            imgIcon.setImageResource(R.drawable.release_icon_ui);
        } else if (mData.getName().equals("运维")) {
            imgIcon.setImageResource(R.drawable.release_icon_yunwei);
        } else if (mData.getName().equals("交互设计")) {
            imgIcon.setImageResource(R.drawable.release_icon_jiaohu);
        }  else if (mData.getName().equals("平面设计")) {
            imgIcon.setImageResource(R.drawable.release_icon_pingmian);
        } else {
            imgIcon.setImageResource(R.drawable.release_icon_yunwei);
        }
    }
}
