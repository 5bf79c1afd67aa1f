/*
 * Shows two entry tiles at the top of a feed list and sends each tap to its own activity. A tap
 * only goes through when a session token is stored; otherwise the user is sent to login first. The
 * tiles are bound by ButterKnife in the constructor, so setData must be called after construction.
 */
package com.bravivio.clouderwork.view.holder.zone;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.view.activity.zone.DynamicMyActivity;
import com.bravivio.clouderwork.view.activity.zone.FeedsActivity;
import com.bravivio.hotel.R;

public class DynamicTopViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.adapter_dynamic_mian_top_myLayout)
    RelativeLayout myLayout;
    @BindView(R.id.adapter_dynamic_mian_top_reviewMeLayout)
    RelativeLayout answerMeLayout;


    /**
     * Fills the two annotated layout fields from itemView; they stay null until ButterKnife.bind
     * has run.
     */
    public DynamicTopViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    /**
     * Both listeners read the session token at click time, not at bind time, so a login made after
     * binding takes effect on the next tap without rebinding.
     */
    public void setData(Context context) {
        myLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    StartActivityUtil.gotoLoginFirst(context);
                    return;
                }
                context.startActivity(new Intent(context, DynamicMyActivity.class));
            }
        });
        answerMeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    StartActivityUtil.gotoLoginFirst(context);
                    return;
                }
                context.startActivity(new Intent(context, FeedsActivity.class));
            }
        });
    }


}
