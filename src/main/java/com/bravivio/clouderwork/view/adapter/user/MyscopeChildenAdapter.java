/*
 * Lists the scopes of one domain, chosen by selectPostion, as tappable chips and tracks which ones
 * are selected. Selection is kept in two forms: selectScopeIds is a comma-terminated id string and
 * selectList holds scope names. A chip counts as selected if its id is in the string or its name
 * is in the list. Tapping a chip toggles it in both forms, passes the new id string to a hosting
 * MyScopeEditActivity, and redraws. Choosing another domain through setSelectPostion clears both
 * selections.
 */
package com.bravivio.clouderwork.view.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.view.activity.user.MyScopeEditActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.ScopeListBean;

import java.util.ArrayList;
import java.util.List;

public class MyscopeChildenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Context context;
    ScopeListBean scopeListBean;
    int selectPostion;
    /**
     * Each id is followed by a comma, as in "12,34,"; an empty string means nothing is selected.
     */
    String selectScopeIds="";
    List<String> selectList = new ArrayList<>();

    public MyscopeChildenAdapter(Context context, ScopeListBean scopeListBean, int selectPostion) {
        this.context = context;
        this.scopeListBean = scopeListBean;
        this.selectPostion = selectPostion;
    }

    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        selectScopeIds="";
        selectList.clear();
        notifyDataSetChanged();
    }

    public String getSelectScopeIds() {
        return selectScopeIds;
    }

    /**
     * Replaces the id string as given, so it must keep the "id," form to match; selectList is left
     * unchanged.
     */
    public void setSelectScopeIds(String selectScopeIds) {
        this.selectScopeIds = selectScopeIds;

        notifyDataSetChanged();
    }

    public List<String> getSelectList() {
        return selectList;
    }

    /**
     * Keeps the caller's list itself, so later taps add to and remove from that list; this does
     * not redraw.
     */
    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ScopeChildenViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_scope_edit_childen, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ScopeChildenViewHolder){
            ScopeListBean.DomainsBean.ScopesBean domainsBean = scopeListBean.getDomains().get(selectPostion).getScopes().get(position);
            ScopeChildenViewHolder scopeChildenViewHolder = (ScopeChildenViewHolder) holder;
            scopeChildenViewHolder.title.setText(domainsBean.getName());

            // The leading comma lets the first id match too, and the commas keep ids whole: with
            // "12,34," the code searches ",12,34," for ",34,", so id 3 does not match.
            if ((","+selectScopeIds).contains(","+domainsBean.getId()+",")){

                scopeChildenViewHolder.title.setTextColor(context.getResources().getColor(R.color.lan));
                scopeChildenViewHolder.titlelayout.setBackgroundResource(R.drawable.laypout_yuanjiao100_stroke_lan);
            }else if (selectList.contains(domainsBean.getName())){
                // A chip matched only by name has its id added to the string while it is drawn, so
                // the id string grows as selected chips are bound.
                selectScopeIds+=domainsBean.getId()+",";
                scopeChildenViewHolder.title.setTextColor(context.getResources().getColor(R.color.lan));
                scopeChildenViewHolder.titlelayout.setBackgroundResource(R.drawable.laypout_yuanjiao100_stroke_lan);
            }else {

                scopeChildenViewHolder.title.setTextColor(context.getResources().getColor(R.color.hui1));
                scopeChildenViewHolder.titlelayout.setBackgroundResource(R.drawable.laypout_yuanjiao100_stroke_5_5);
            }


            scopeChildenViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ((","+selectScopeIds).contains(","+domainsBean.getId()+",")){
                        // Removes an id from the comma-prefixed string: with "12,34," and id 12,
                        // ",12,34," becomes ",34,", and dropping the leading comma leaves "34,".
                        selectScopeIds=(","+selectScopeIds).replace(","+domainsBean.getId()+",",",").substring(1);
                        selectList.remove(domainsBean.getName());

                    }else {
                        selectScopeIds+=domainsBean.getId()+",";

                        selectList.add(domainsBean.getName());
                    }

                    if (context instanceof MyScopeEditActivity){
                        ((MyScopeEditActivity)context).selectChilden(selectScopeIds);
                    }
                    
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        if (scopeListBean==null){
            return 0;
        }
        // Needs getDomains to be non-null and selectPostion to be a valid domain index; only a
        // null bean gives zero rows.
        return scopeListBean.getDomains().get(selectPostion).getScopes().size();
    }

    class ScopeChildenViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_scope_childen_title)
        TextView title;
        @BindView(R.id.adapter_scope_childen_layout)
        RelativeLayout titlelayout;
        View layout;

        public ScopeChildenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row view is kept so a tap anywhere on the row toggles the chip.
            layout=itemView;
        }
    }
}
