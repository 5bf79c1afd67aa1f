/*
 * Bottom-anchored dialog that lists shopping-cart entries in a RecyclerView and offers cancel and
 * confirm actions. A caller creates it with newInstance(type), hands it the list through setDatas
 * and registers both listeners before it is shown. onCreate reads the type back from the
 * arguments, and initView builds the views and calls initAdapter, which gives the type, the list
 * and the data-change listener to AddGoodsShoppingCarAdapter. Tapping the root view or cancel only
 * dismisses, while confirm dismisses and then notifies the ok listener.
 */
package com.bravivio.im.activity.onlineshop.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.view.dialog.BaseFragmentDialog;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.adpater.AddGoodsShoppingCarAdapter;
import com.bravivio.tt.retrofit.model.shop.AddGoodsCarBean;

import java.util.ArrayList;

public class AddGoodsShoppingCarDialog extends BaseFragmentDialog {
    private TextView mTvCancle,mTvOk;
    private RecyclerView mRecyclerView;
    private int type;
    /**
     * Starts empty so initAdapter has a non-null list even if setDatas is never called.
     */
    private ArrayList<AddGoodsCarBean> mDatas=new ArrayList<>();
    private AddGoodsShoppingCarAdapter mAdapter;
    private OnShoppingCarDataChangeListener onShoppingCarDataChangeListener;
    private OnShoppingCarOkListener onShoppingCarOkListener;
    public static AddGoodsShoppingCarDialog newInstance(int type) {
        AddGoodsShoppingCarDialog fragment = new AddGoodsShoppingCarDialog();
        Bundle args = new Bundle();
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Keeps the caller's list object itself, so the caller's later changes to it show here. The
     * list only reaches the adapter when initAdapter runs from initView, so call this before the
     * view is built.
     */
    public void setDatas(ArrayList<AddGoodsCarBean> mShoppingCarDatas){
        this.mDatas=mShoppingCarDatas;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to 1 when the key is absent. Without any arguments, type stays 0.
            type = getArguments().getInt("type",1);
        }
    }
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_add_goods_shopping_car, null);
        // A tap that reaches the root view dismisses the dialog.
        RelativeLayout root_view=(RelativeLayout)view.findViewById(bravivio.imsdk.R.id.root_view);
        root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvCancle=(TextView)view.findViewById(R.id.tv_cancle);
        mTvOk=(TextView)view.findViewById(R.id.tv_ok);
        mRecyclerView=(RecyclerView)view.findViewById(bravivio.imsdk.R.id.recyclerView);
        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener. With no listener set, confirm just closes
                // the dialog.
                dismiss();
                if(onShoppingCarOkListener!=null){
                    onShoppingCarOkListener.onChooseOk();
                }
            }
        });
        initAdapter();
        return view;
    }
    public int initGravity(){
        // Bottom gravity, so the dialog is positioned along the bottom edge.
        return Gravity.BOTTOM;
    }
    public boolean canceledOnTouchOutside(){
        return true;
    }
    /**
     * The first call creates the adapter with the type and current list and attaches the
     * data-change listener, so that listener must be set before the view is built. Later calls
     * only swap in mDatas and keep the listener passed the first time.
     */
    private void initAdapter() {
        if(mAdapter==null){
            mAdapter = new AddGoodsShoppingCarAdapter(mActivity,type,mDatas);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnShoppingCarListener(onShoppingCarDataChangeListener);
        }else{
            mAdapter.replaceData(mDatas);
        }
    }
    public void setOnShoppingCarDataChangeListener(OnShoppingCarDataChangeListener onShoppingCarDataChangeListener) {
        this.onShoppingCarDataChangeListener = onShoppingCarDataChangeListener;
    }
    public void setOnShoppingCarOkListener(OnShoppingCarOkListener onShoppingCarOkListener){
        this.onShoppingCarOkListener=onShoppingCarOkListener;
    }
    public interface OnShoppingCarDataChangeListener{
        /**
         * Handed to the adapter in initAdapter. Nothing in this dialog calls it directly.
         */
        void onDataChangeed(ArrayList<AddGoodsCarBean> list);
    }
    public interface OnShoppingCarOkListener{
        void onChooseOk();
    }
}
