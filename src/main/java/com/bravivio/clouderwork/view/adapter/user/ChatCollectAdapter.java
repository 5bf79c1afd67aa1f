/*
 * Shows a user's collected chat items in a RecyclerView and picks a holder class and layout for
 * each message type, then hands each item to its holder to draw. getItemViewType stores the type
 * of the row it is asked about in the itemType field. onCreateViewHolder reads that field instead
 * of its own argument, so the two depend on RecyclerView asking for a row's type just before it
 * creates a holder for that row. The adapter keeps its own reference to the data list, which
 * updateList and clearList keep in step with the base adapter, and it changes that list in place
 * for moves and removals. Each typed holder gets the click listener set before it is created.
 */
package com.bravivio.clouderwork.view.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.view.adapter.holder.CollectFileMsgViewHolder;
import com.bravivio.clouderwork.view.adapter.holder.CollectFileViewHolder;
import com.bravivio.clouderwork.view.adapter.holder.CollectFilesViewHolder;
import com.bravivio.clouderwork.view.adapter.holder.CollectGroupNoticeViewHolder;
import com.bravivio.clouderwork.view.adapter.holder.CollectImagViewHolder;
import com.bravivio.clouderwork.view.adapter.holder.CollectShareViewHolder;
import com.bravivio.clouderwork.view.adapter.holder.CollectTextViewHolder;
import com.bravivio.clouderwork.view.adapter.holder.CollectTopViewHolder;
import com.bravivio.clouderwork.view.adapter.holder.CollectVoiceViewHolder;
import com.bravivio.clouderwork.view.adapter.user.holder.ICollectViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.im.CollectAllBean;
import com.bravivio.tt.retrofit.enummodel.CollectMsgType;

import java.util.Collections;
import java.util.List;

public class ChatCollectAdapter extends BaseQuickAdapter<CollectAllBean, BaseViewHolder> {
    private Context context;
    private List<CollectAllBean> mData;
    private OnCollectItemClickListener mOnItemClickListener;
    /**
     * Type of the row last passed to getItemViewType; onCreateViewHolder branches on this value.
     */
    private int itemType;

    public ChatCollectAdapter(Context context, List<CollectAllBean> mData) {
        super(mData);
        this.context = context;
        this.mData = mData;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // 根据 getItemViewType 记录的消息类型创建对应的 ViewHolder
        if (itemType == CollectMsgType.TOP.value()) {
            return new CollectTopViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collect_title, parent, false), mOnItemClickListener);
        }else if (itemType == CollectMsgType.TXTMSG.value()) {
            return new CollectTextViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collect_text, parent, false), mOnItemClickListener);
        } else if (itemType == CollectMsgType.IMAGEMSG.value()) {
            return new CollectImagViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collect_imag, parent, false), mOnItemClickListener);
        } else if (itemType == CollectMsgType.FILE.value()) {
            return new CollectFileViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collect_file, parent, false), mOnItemClickListener);
        } else if (itemType == CollectMsgType.SHAREMSG.value()) {
            return new CollectShareViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collect_share, parent, false), mOnItemClickListener);
        }else if (itemType == CollectMsgType.VOICE.value()) {
            return new CollectVoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collect_voice, parent, false), mOnItemClickListener);
        }else if (itemType == CollectMsgType.FILEMSG.value()) {
            return new CollectFileMsgViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collect_file_msg, parent, false), mOnItemClickListener);
        }else if (itemType == CollectMsgType.FILES.value() ||itemType == CollectMsgType.HREF.value()) {
            return new CollectFilesViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collect_files, parent, false), mOnItemClickListener);
        }else if (itemType == CollectMsgType.GROUPNOTICE.value()) {
            return new CollectGroupNoticeViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collect_group_notice, parent, false), mOnItemClickListener);
        } else {
            // Any other type, including the UNDEFINEDMSG value set for empty or out-of-range
            // positions, falls back to the base adapter's own holder creation.
            return super.onCreateViewHolder(parent, i);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectAllBean item) {
        // Positions are counted from the first data row. With one header, layout position 3
        // becomes item index 2, and a layout position inside the header area gives 0.
        int pos = 0;
        if(helper.getLayoutPosition() >= getHeaderLayoutCount()){
            pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        }
        ((ICollectViewHolder) helper).convert(item, pos);
    }

    @Override
    public int getItemViewType(int position) {
        // With no data, itemType is reset so onCreateViewHolder falls back, and the base adapter
        // chooses the view type.
        if (mData == null || mData.isEmpty()) {
            itemType = CollectMsgType.UNDEFINEDMSG.value();
            return super.getItemViewType(position);
        }
        if (position < mData.size()) {
            // The item's msg_type is the view type, so a TXTMSG item returns
            // CollectMsgType.TXTMSG.value() and later gets a CollectTextViewHolder.
            itemType = mData.get(position).getMsg_type();
            return itemType;
        } else {
            // A position past the data gets the same fallback as an empty list.
            itemType = CollectMsgType.UNDEFINEDMSG.value();
            return super.getItemViewType(position);
        }
    }

    /**
     * Holders take the listener in their constructors, so it must be set before rows are created;
     * holders that already exist keep the old listener.
     */
    public void setOnItemClickListener(OnCollectItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * mData is reassigned as well as passed to setNewData, so getItemViewType, onItemMove and
     * onItemDissmiss see the list the base adapter shows.
     */
    public void updateList(List<CollectAllBean> cBeans) {
        mData = cBeans;
        setNewData(cBeans);
    }

    /**
     * Does the same as updateList; the caller supplies the replacement list, for example an empty
     * one.
     */
    public void clearList(List<CollectAllBean> cBeans) {
        mData = cBeans;
        setNewData(cBeans);
    }


    /**
     * Swaps the two entries in the shared list and reports the row move. The positions index mData
     * directly, with no header offset.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        Collections.swap(mData, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Removes the entry from the shared list in place; an index outside mData makes remove throw.
     */
    public void onItemDissmiss(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }


}
