/*
 * Shows the scope domains as a column of tabs and marks the one whose name equals selectName with
 * blue text and a visible underline. Data arrives through setScopeListBean, which does not redraw
 * on its own. Tapping a tab sets selectName, which redraws, and passes the tapped position to a
 * hosting MyScopeEditActivity.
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

import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.view.activity.user.MyScopeEditActivity;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.ScopeListBean;

public class MyscopeParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ScopeListBean scopeListBean;
    String selectName;

    public MyscopeParentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the bean; a redraw comes from a later call such as setSelectName or
     * notifyDataSetChanged.
     */
    public void setScopeListBean(ScopeListBean scopeListBean) {
        this.scopeListBean = scopeListBean;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
        notifyDataSetChanged();
    }

    public String getSelectName() {
        return selectName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ScopeParentViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_scope_edit_parent, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ScopeParentViewHolder) {
            ScopeParentViewHolder scopeParentViewHolder = (ScopeParentViewHolder) holder;
            ScopeListBean.DomainsBean domainsBean = scopeListBean.getDomains().get(position);
            scopeParentViewHolder.title.setText(domainsBean.getName());

            // Tabs match the selection by name, so a null selectName highlights none and domains
            // sharing a name all highlight.
            if (selectName!=null&&selectName.equals(domainsBean.getName())){
                scopeParentViewHolder.title.setTextColor(context.getResources().getColor(R.color.lan));
                scopeParentViewHolder.line.setVisibility(View.VISIBLE);
            }else {
                scopeParentViewHolder.title.setTextColor(context.getResources().getColor(R.color.hui4));
                scopeParentViewHolder.line.setVisibility(View.GONE);


            }

            scopeParentViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is the one captured at bind time, and the redraw from
                    // setSelectName happens before the activity is told.
                    setSelectName(domainsBean.getName());
                    if (context instanceof MyScopeEditActivity){
                        ((MyScopeEditActivity)context).selectScopeName(position);
                    }

                }
            });

            // Fixes each row at 110 dp: the height in pixels goes into the inner layout's params
            // object, which is then set on the whole row view.
            ViewGroup.LayoutParams layoutParams = scopeParentViewHolder.relativeLayout.getLayoutParams();
            ScreenUtil.instance(context);
            layoutParams.height= ScreenUtil.dip2px(110);
            scopeParentViewHolder.layout.setLayoutParams(layoutParams);

        }

    }

    @Override
    public int getItemCount() {
        // Rows appear only after setScopeListBean supplies a bean; until then the list is empty.
        if (scopeListBean==null){
            return 0;
        }
        return scopeListBean.getDomains().size();
    }

    class ScopeParentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_scope_parent_title)
        TextView title;
        @BindView(R.id.adapter_scope_parent_line)
        View line;
        @BindView(R.id.adapter_scope_parent_layout)
        RelativeLayout relativeLayout;
        View layout;

        public ScopeParentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layout=itemView;

        }
    }
}
