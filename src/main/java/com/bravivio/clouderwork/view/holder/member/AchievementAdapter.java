/*
 * Adapts a list of medals for an AdapterView. getView inflates the item layout only when there is
 * no view to recycle and keeps a ViewHolder in the view's tag. initializeViews then fills that
 * holder each time. Earned medals show their icon_s image and open AchievementDetailsActivity when
 * tapped. Unearned medals show their icon image and have no click action.
 */
package com.bravivio.clouderwork.view.holder.member;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.member.AchievementDetailsActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.MedalBean;

import java.util.List;

public class AchievementAdapter extends BaseAdapter {


    private Context context;
    private List<MedalBean.MedalsBean> mList;

    public AchievementAdapter(Context context, List<MedalBean.MedalsBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the view shows no rows instead of crashing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MedalBean.MedalsBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are only stable while the list keeps its order.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            // The ViewHolder binds its fields at creation and is stored in the tag, so recycled
            // views skip both inflation and lookup.
            viewHolder = new ViewHolder(convertView = LayoutInflater.from(context).inflate(R.layout.adapter_achievementt, null));
            convertView.setTag(viewHolder);
        }

        // Both new and recycled views go through the tag, so every row is refilled from the item
        // at this position.
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.adapter_share_image)
        ImageView adapterShareImage;
        @BindView(R.id.adapter_share_text)
        TextView adapterShareText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    private void initializeViews(final MedalBean.MedalsBean medalsBean, ViewHolder holder) {

        holder.adapterShareText.setText(medalsBean.getName());


        // The detail screen receives the medal's name, count, content and both icons as intent
        // extras.
        if (medalsBean.isIs_get()) {
            GlideUtils.loadImageCircle(medalsBean.getIcon_s(), holder.adapterShareImage);

            holder.adapterShareImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AchievementDetailsActivity.class);
                    intent.putExtra("medals_name", medalsBean.getName());
                    intent.putExtra("medals_count", medalsBean.getCount());
                    intent.putExtra("medals_content", medalsBean.getContent());
                    intent.putExtra("medals_icon_s", medalsBean.getIcon_s());
                    intent.putExtra("medals_icon", medalsBean.getIcon());
                    context.startActivity(intent);
                }
            });

        } else {
            GlideUtils.loadImageCircle(medalsBean.getIcon(), holder.adapterShareImage);
            // The listener is cleared because a recycled view may still hold one from an earned
            // medal shown earlier.
            holder.adapterShareImage.setOnClickListener(null);
        }

    }


}
