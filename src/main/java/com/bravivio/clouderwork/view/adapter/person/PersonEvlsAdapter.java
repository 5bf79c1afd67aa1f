/*
 * Lists the evaluation contracts the owner puts into getUserEvlsBeen(), followed by one extra row
 * when setDfEvlsNum received a positive count. Contract rows are bound by the shared
 * PersonDetitleAdapter.onBindEvlsView, and the extra row formats the count into a string resource.
 * Neither setter notifies, so the owner must call a notify method after changing data.
 */
package com.bravivio.clouderwork.view.adapter.person;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.holder.person.EvlsDfView;
import com.bravivio.clouderwork.view.holder.person.EvlsView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.UserEvaluateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * All the evaluations of a freelancer, team or client, with a closing row for the default good
 * evaluations the system gave when there are any.
 */
public class PersonEvlsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int EVL = 0, DF = 1;

    private final Context context;
    private final List<UserEvaluateBean.ContractsBean> userEvlsBeen = new ArrayList<>();
    private int dfEvlsNum;

    public PersonEvlsAdapter(Context context) {
        this.context = context;
    }

    public List<UserEvaluateBean.ContractsBean> getUserEvlsBeen() {
        return userEvlsBeen;
    }

    public void setDfEvlsNum(int dfEvlsNum) {
        this.dfEvlsNum = dfEvlsNum;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 contracts and a count of 5, positions 0 to 2 are EVL and position 3 is
        // DF.
        return position < userEvlsBeen.size() ? EVL : DF;
    }

    @Override
    public int getItemCount() {
        // A count of zero or less adds no extra row.
        return userEvlsBeen.size() + (dfEvlsNum > 0 ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == DF) {
            return new EvlsDfView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_df_evl, parent, false));
        }
        return new EvlsView(LayoutInflater.from(context).inflate(R.layout.layout_user_profile_evaluator, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EvlsDfView) {
            ((EvlsDfView) holder).dfEvlText.setText(String.format(context.getString(R.string.morenhaopingshu), dfEvlsNum + ""));
        } else {
            // The divider is hidden on the last contract, even when the default-evaluation row
            // follows it.
            PersonDetitleAdapter.onBindEvlsView((EvlsView) holder, userEvlsBeen.get(position), position == userEvlsBeen.size() - 1);
        }
    }
}
