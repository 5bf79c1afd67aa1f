package com.bravivio.clouderwork.view.adapter.team;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The team members picked for a bid, each with its own quote. Typing a quote stores it on the
 * member and posts "price_chage"; focusing a quote posts "edit_focus"; removing a member drops it
 * from the shared list and posts "delete_select_user".
 */
public class BidTeamSelectAdapter extends RecyclerView.Adapter<BidTeamSelectAdapter.ViewHolder> {

    private final Context context;
    private List<UserProfileBean> userProfileBeanList = new ArrayList<>();
    private boolean isZhuchang;

    public BidTeamSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so a removal here is seen by the screen that picked them.
     */
    public void setUserProfileBeanList(List<UserProfileBean> userProfileBeanList, boolean isZhuchang) {
        this.userProfileBeanList = userProfileBeanList == null ? new ArrayList<UserProfileBean>() : userProfileBeanList;
        this.isZhuchang = isZhuchang;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bid_team_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final UserProfileBean user = userProfileBeanList.get(position);
        GlideUtils.loadImageCacheStrategy(user.getAvatar(), holder.avatar);
        holder.name.setText(user.getName());
        holder.priceEdit.setHint(isZhuchang ? "请输入月薪报价" : "请输入报价");
        // The watcher of the row's previous member is dropped before the text is set, so the new
        // text is not written into that member.
        if (holder.watcher != null) holder.priceEdit.removeTextChangedListener(holder.watcher);
        holder.priceEdit.setText(user.getProposal__price() > 0 ? String.valueOf(user.getProposal__price()) : "");
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int price = 0;
                if (!TextUtils.isEmpty(s)) {
                    try {
                        price = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        price = 0;
                    }
                }
                user.setProposal__price(price);
                RxBus.get().post("price_chage", holder.getAdapterPosition());
            }
        };
        holder.priceEdit.addTextChangedListener(holder.watcher);
        holder.priceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) RxBus.get().post("edit_focus", holder.getAdapterPosition());
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user.setProposal__price(0);
                userProfileBeanList.remove(user);
                notifyDataSetChanged();
                RxBus.get().post("delete_select_user", "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return userProfileBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView name;
        EditText priceEdit;
        ImageView delete;
        TextWatcher watcher;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.adapter_bid_team_select_avatar);
            name = (TextView) itemView.findViewById(R.id.adapter_bid_team_select_name);
            priceEdit = (EditText) itemView.findViewById(R.id.adapter_bid_team_select_price);
            delete = (ImageView) itemView.findViewById(R.id.adapter_bid_team_select_delete);
        }
    }
}
