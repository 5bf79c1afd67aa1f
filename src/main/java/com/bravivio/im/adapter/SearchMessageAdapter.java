/*
 * Shows message search results, choosing the holder class by the item's data type. getItemViewType
 * stores the type it reads in the itemType field, and onCreateViewHolder reads that field instead
 * of its viewType argument. This relies on the two being called in that order for the same
 * position. convert hands each item to the holder's own ISearchViewHolder.convert together with a
 * header-adjusted position.
 */
package com.bravivio.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.hold.ISearchViewHolder;
import com.bravivio.im.adapter.hold.SearchCmdViewHolder;
import com.bravivio.im.adapter.hold.SearchFileViewHolder;
import com.bravivio.im.adapter.hold.SearchHisViewHolder;
import com.bravivio.im.adapter.hold.SearchMessageViewHolder;
import com.bravivio.tt.retrofit.model.im.bean.ISearchMessage;

import java.util.List;

public class SearchMessageAdapter extends BaseQuickAdapter<ISearchMessage, BaseViewHolder> {
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Shadows the base class list. updateList assigns it together with setNewData so both point at
     * the same list.
     */
    private List<ISearchMessage> mData;
    public SearchMessageAdapter(Context context, List<ISearchMessage> data) {
        super(data);
        this.context = context;
        this.mData = data;
    }
    /**
     * Type of the item most recently seen by getItemViewType; it is unsport when the position lies
     * beyond the data.
     */
    private ISearchMessage.SearchItemType itemType;
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Command messages and command files share the cmd layout and holder.
        if(itemType == ISearchMessage.SearchItemType.cmdMessage || itemType == ISearchMessage.SearchItemType.cmdFile){
            return new SearchCmdViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_search_cmd,parent,false),mOnItemClickListener);
        }else if(itemType == ISearchMessage.SearchItemType.hisContent){
            return new SearchHisViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_search_his,parent,false),mOnItemClickListener);
        }else if(itemType == ISearchMessage.SearchItemType.messageContent){
            return new SearchMessageViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_search_message,parent,false),mOnItemClickListener);
        }else if(itemType == ISearchMessage.SearchItemType.fileContent){
            return new SearchFileViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_search_file,parent,false),mOnItemClickListener);
        }
        // Types without their own layout, such as unsport, use the base adapter's default holder
        // creation.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, ISearchMessage item) {
        ((ISearchViewHolder)helper).convert(item, helper.getLayoutPosition()>=getHeaderLayoutCount() ? helper.getLayoutPosition() - getHeaderLayoutCount() : 0);
    }
    @Override
    public int getItemViewType(int position) {
        // Positions past the end of the data, such as footers or loading rows, fall through to the
        // base view type.
        if (mData != null && !mData.isEmpty() && position < mData.size()) {
            itemType = mData.get(position).getDataType();
            return itemType.ordinal();
        }
        itemType = ISearchMessage.SearchItemType.unsport;
        return super.getItemViewType(position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void updateList(List<ISearchMessage> list) {
        mData = list;
        this.setNewData(list);
    }
    /**
     * True only when the list is non-empty and its first item is a cmdMessage or cmdFile entry;
     * null or empty lists return false.
     */
    public boolean isInitStatus(){
        return mData!=null&&!mData.isEmpty() && (mData.get(0).getDataType() == ISearchMessage.SearchItemType.cmdMessage || mData.get(0).getDataType() == ISearchMessage.SearchItemType.cmdFile);
    }
    public interface OnItemClickListener {
        void onItemClicked(ISearchMessage item, ISearchMessage.SearchItemType type);
        void onAtClicked(String nickName);
        void onDeleteClicked(ISearchMessage item, int position);
        void onAvatarClicked(ISearchMessage item);
    }
}
