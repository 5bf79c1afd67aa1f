/*
 * Binds leaderboard rows showing avatar, name, an optional position and a total. The first three
 * adapter positions show the medal drawables integral_rank_1 to integral_rank_3 in place of a
 * number. Later rows hide the image and show a 1-based rank number. The rank comes from the row's
 * place in the list, so the data must already be in rank order.
 */
package com.bravivio.clouderwork.view.adapter.integral.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.DepartsmentRankBean;

import java.util.List;

public class IntegralRankAdapter extends BaseQuickAdapter<DepartsmentRankBean.ResultBean.RanksBean, BaseViewHolder> {
    public IntegralRankAdapter(List<DepartsmentRankBean.ResultBean.RanksBean> data) {
        super(R.layout.adater_integral_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartsmentRankBean.ResultBean.RanksBean item) {
        ImageView img_rank = helper.getView(R.id.img_rank);
        TextView txt_rank = helper.getView(R.id.txt_rank);
        CircleImageView img_avatar = helper.getView(R.id.img_avatar);
        TextView txt_name = helper.getView(R.id.txt_name);
        TextView txt_position = helper.getView(R.id.txt_position);
        TextView integral_num = helper.getView(R.id.integral_num);
        // Every branch sets both rank views' visibility, because a recycled row may come from
        // another branch.
        if (helper.getAdapterPosition() == 0) {
            img_rank.setVisibility(View.VISIBLE);
            txt_rank.setVisibility(View.GONE);
            img_rank.setImageResource(R.drawable.integral_rank_1);
        } else if (helper.getAdapterPosition() == 1) {
            img_rank.setVisibility(View.VISIBLE);
            txt_rank.setVisibility(View.GONE);
            img_rank.setImageResource(R.drawable.integral_rank_2);
        } else if (helper.getAdapterPosition() == 2) {
            img_rank.setVisibility(View.VISIBLE);
            txt_rank.setVisibility(View.GONE);
            img_rank.setImageResource(R.drawable.integral_rank_3);
        } else {
            img_rank.setVisibility(View.GONE);
            txt_rank.setVisibility(View.VISIBLE);
            // Example: adapter position 3 shows "4".
            txt_rank.setText((helper.getAdapterPosition() + 1) + "");
        }
        GlideUtils.loadImage(item.getAvatar(), img_avatar);
        txt_name.setText(item.getName());
        // A null or empty position hides the text view. A non-empty one shows it again, which
        // undoes the hidden state a recycled row may carry.
        if (TextUtils.isEmpty(item.getPosition())) {
            txt_position.setVisibility(View.GONE);
        } else {
            txt_position.setVisibility(View.VISIBLE);
            txt_position.setText(item.getPosition());
        }
        // The total is concatenated with "" to make a String for setText.
        integral_num.setText(item.getTotal() + "");
    }

}
