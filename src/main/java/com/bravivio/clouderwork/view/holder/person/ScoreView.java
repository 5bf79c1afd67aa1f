/*
 * Shows one rating summary row. It displays how many contracts were finished and their success
 * rate, the average score as stars and as text, and a notice block that is visible only under one
 * count condition. onBindScoreView reads every value from a UserEvaluateBean and writes it into
 * the bound views.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.UserEvaluateBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ScoreView extends RecyclerView.ViewHolder{

    @BindView(R.id.user_profile_evaluate_name)
    public TextView name;
    @BindView(R.id.user_profile_evaluate_avaRatingBar)
    public RatingBar avaBar;
    @BindView(R.id.user_profile_evaluate_avaScore)
    public TextView avaScore;
    @BindView(R.id.user_profile_df_evl_layout)
    public ViewGroup df_evl_layout;
    @BindView(R.id.user_profile_df_evl_num)
    public TextView df_evl_Text;

    public ScoreView(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    /**
     * Builds the summary sentence first, then the rating, then the notice visibility. Example:
     * coop_finish 8 and coop_success 6 give 6*100.0f/8 = 75.0, shown as "75.00%".
     */
    public void onBindScoreView(Context context, UserEvaluateBean userEvaluateBean) {
        String str="";
        String s;
        // Zero finished contracts is handled up front. Otherwise the float division would yield
        // NaN or Infinity instead of a rate.
        if(userEvaluateBean.getCoop_finish()==0){
            s="0.00%";
        }else {
            float dd = (userEvaluateBean.getCoop_success() * 100.0f) / userEvaluateBean.getCoop_finish();
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            s = decimalFormat.format(dd) + "%";
        }
        str = "共在平台上完成 " + userEvaluateBean.getCoop_finish() + " 单合同，成功率 " + s;
        ContextUtils.setStrColorForTextView(name,str,
                context.getResources().getColor(R.color.lan),
                new String[]{userEvaluateBean.getCoop_finish()+"",s});

        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
        // US symbols force a dot decimal separator so Float.valueOf can parse the result. A
        // comma-separator locale would make it throw. Example: 4.36 formats to "4.4", giving a
        // rating of 4.4f.
        avaBar.setRating(Float.valueOf(new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(userEvaluateBean.getAver_score())+""));
        // This formatter uses the default locale, so the bracketed text may show a comma, e.g.
        // "(4,4)".
        avaScore.setText("(" + decimalFormat.format(userEvaluateBean.getAver_score()) + ")");
        // Hidden when sys_count is zero or differs from total_count. It is shown only when both
        // are equal and non-zero, e.g. 3 and 3.
        if (userEvaluateBean.getSys_count() == 0||userEvaluateBean.getSys_count()!=userEvaluateBean.getTotal_count()) {
            df_evl_layout.setVisibility(View.GONE);
        }
        else {
            df_evl_layout.setVisibility(View.VISIBLE);
            df_evl_Text.setText(String.format(context.getString(R.string.morenhaopingshu),userEvaluateBean.getSys_count()+""));
        }
    }

}
