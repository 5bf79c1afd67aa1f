/*
 * Shows a list of shop members in two row kinds, chosen by each member's getType(): type 1 gets a
 * member row in TeamManageItemHolder, and type 2 gets an add row in TeamManageAddHolder.
 * getItemViewType stores the type of the position it is asked about in itemType.
 * onCreateDefViewHolder reads that field, not its viewType argument, so it depends on a type
 * lookup coming just before each holder is created. Binding is handed to the holder's own convert,
 * along with the row's index among the data rows.
 */
package com.bravivio.im.activity.onlineshop.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.viewholder.ITeamManageViewHolder;
import com.bravivio.im.activity.onlineshop.viewholder.TeamManageAddHolder;
import com.bravivio.im.activity.onlineshop.viewholder.TeamManageItemHolder;
import com.bravivio.tt.retrofit.model.shop.ShopMemberBean;

import java.util.List;

/**
 * Description：团队人员管理
 */
public class ShopTeamManageAdapter extends BaseQuickAdapter<ShopMemberBean, BaseViewHolder> {
    /**
     * Type of the last position passed to getItemViewType; any value other than 1 or 2 falls
     * through to the library's default holder.
     */
    private int itemType;

    public ShopTeamManageAdapter(Context context, List<ShopMemberBean> data) {
        super(data);
        this.mContext = context;
    }

    // 创建新ViewHolder，用于创建已填充的新的ViewHolder
    // 这一过程中不绑定数据
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {

        if (itemType == 1) {
            return new TeamManageItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_team_manage_adapter, parent, false));
        } else if (itemType == 2) {
            return new TeamManageAddHolder(LayoutInflater.from(mContext).inflate(R.layout.item_team_manage_add_adapter, parent, false));
        }
        return super.onCreateDefViewHolder(parent, viewType);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMemberBean item) {
        int position;
        // Layout positions count header rows, so headers are subtracted: with one header, layout
        // position 3 becomes data index 2, and any position before the data maps to 0.
        if (helper.getLayoutPosition() < getHeaderLayoutCount()) {
            position = 0;
        } else {
            position = helper.getLayoutPosition() - getHeaderLayoutCount();
        }
        ((ITeamManageViewHolder) helper).convert(item, position);

    }

    @Override
    public int getItemViewType(int position) {
        if (mData == null || mData.isEmpty() || position >= mData.size()) {
            return super.getItemViewType(position);
        }
        itemType = mData.get(position).getType();
        return itemType;
    }
}
