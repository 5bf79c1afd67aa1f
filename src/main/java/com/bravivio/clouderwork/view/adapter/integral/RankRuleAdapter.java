/*
 * Binds rows of the rank-rule table, each showing a level number, an old honor title, an upgrade
 * score and a list of awards. The award string loses all spaces, is split on commas, and its parts
 * are joined with newlines so each award sits on its own line.
 */
package com.bravivio.clouderwork.view.adapter.integral;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.integral.IntegralGradesBean;

import java.util.List;

public class RankRuleAdapter extends BaseQuickAdapter<IntegralGradesBean.ResultEntity, BaseViewHolder> {

    private Context context;

    public RankRuleAdapter(Context context, List<IntegralGradesBean.ResultEntity> data) {
        super(R.layout.layout_item_integral_rank_rule, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGradesBean.ResultEntity item) {
        TextView tv_rank_num = helper.getView(R.id.tv_rank_num);
        TextView tv_rank_nick = helper.getView(R.id.tv_rank_nick);
        TextView tv_rank_fraction = helper.getView(R.id.tv_rank_fraction);
        TextView tv_rank_reward = helper.getView(R.id.tv_rank_reward);

        // The reward text is cleared first, so a recycled row whose item has no award shows
        // nothing left over.
        tv_rank_reward.setText("");
        // Concatenating with "" turns the level into a String for setText.
        tv_rank_num.setText(item.getLevel()+"");
        tv_rank_nick.setText(item.getOldHonorTitle());
        tv_rank_fraction.setText(item.getUpgradeScore());

        // Awards come comma-separated; show one per line
        if (!TextUtils.isEmpty(item.getAward())) {
            // Example: "A, B ,C" becomes "A,B,C", splits into A, B and C, and shows as three
            // lines. Spaces inside an award name are removed too. String.split drops trailing
            // empty parts, so "A,B," gives two lines.
            String[] awards = item.getAward().replaceAll(" ","").split(",");
            StringBuilder finalAwards = new StringBuilder();
            for (int i = 0; i < awards.length; i++) {
                finalAwards.append(awards[i]);
                // A newline goes only between entries, so no blank line trails the last award.
                if (i != awards.length-1){
                    finalAwards.append("\n");
                }
            }
            tv_rank_reward.setText(finalAwards);
            tv_rank_reward.setTextColor(Color.parseColor("#A6000000"));
        }

    }
}
