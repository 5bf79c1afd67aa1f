/*
 * Shows readers as rows of a display name and a round avatar. For company users the row shows only
 * the plain name; for everyone else it combines nickname and name. A tap on the avatar passes the
 * reader's user id to a listener set through setOnItemClickListener, if one is set.
 */
package com.bravivio.im.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.ReaderListBean;

import java.util.List;

public class ReaderListAdapter extends BaseQuickAdapter<ReaderListBean.DataBean.ReadersBean, BaseViewHolder> {


    public void setOnItemClickListener(OnReaderItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    private OnReaderItemClickListener mOnItemClickListener;

    public ReaderListAdapter(List<ReaderListBean.DataBean.ReadersBean> data) {
        super(R.layout.adapter_readers_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReaderListBean.DataBean.ReadersBean readersBean) {

        // In company mode the nickname is ignored, even when the name is empty.
        if(UserProvider.isCompany()){

            helper.setText(R.id.tv_member_name, readersBean.getName());

        }else {

            // If one of nickname and name is empty, the other is shown on its own. If both are
            // present they are combined, so nickname Amy and name Li become "Amy(Li)".
            String name="";
            if(TextUtils.isEmpty(readersBean.getNickname())){
                name=readersBean.getName();
            }else if(TextUtils.isEmpty(readersBean.getName())){
                name=readersBean.getNickname();
            }else {
                name=readersBean.getNickname()+"("+readersBean.getName()+")";
            }
            helper.setText(R.id.tv_member_name, name);

        }
        ImageView headView = helper.getView(R.id.img_member_herder);
        GlideUtils.loadImageCircle(readersBean.getAvatar(), headView);

        // A new listener is set on each bind. mOnItemClickListener is read at click time, so it
        // may be set after the rows are bound.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onAvatarClick(readersBean.getUser_id());

                }
            }
        });

    }


    public interface OnReaderItemClickListener{
        void onAvatarClick(String sender_id) ;
    }

}
