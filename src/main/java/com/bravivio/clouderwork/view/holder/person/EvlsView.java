/*
 * Holds one evaluation entry: the evaluator's avatar, name, message, content and job name, a
 * RatingBar, and a divider line. The constructor binds all seven fields from the item view, so
 * each one is set before any caller fills it.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class EvlsView extends RecyclerView.ViewHolder {

    @BindView(R.id.user_profile_evaluator_avatar)
    public CircleImageView avatar;

    @BindView(R.id.user_profile_evaluator_name)
    public TextView name;

    @BindView(R.id.user_profile_evaluator_message)
    public TextView message;

    @BindView(R.id.user_profile_evaluator_content)
    public TextView content;

    @BindView(R.id.user_profile_evaluator_jobname)
    public TextView jobnameText;

    @BindView(R.id.user_profile_evaluator_message_rating)
    public RatingBar messageRatingBar;

    @BindView(R.id.user_profile_evaluator_line)
    public View line;

    public EvlsView(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
