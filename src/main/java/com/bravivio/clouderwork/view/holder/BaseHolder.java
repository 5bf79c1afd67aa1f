/*
 * Base RecyclerView row holder: the constructor stores the row view and its context, binds the
 * annotated view fields, then calls the initView hook. setData keeps the bound item for later
 * clicks, and startIntent opens an activity from the row's context.
 */
package com.bravivio.clouderwork.view.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    protected Context mContext;
    protected T mData;
    protected View mView;
    public View getView() {
        return mView;
    }
    public BaseHolder(View view) {
        super(view);
        mView = view;
        mContext = view.getContext();
        ButterKnife.bind(this, mView);
        initView();
    }
    public void initView() {
    }

    public  void setData(T data){
        this.mData= data;
    }

    public void startIntent(Class mClass){
        Intent intent =new Intent(mContext,mClass);
        mContext.startActivity(intent);
    }


}
