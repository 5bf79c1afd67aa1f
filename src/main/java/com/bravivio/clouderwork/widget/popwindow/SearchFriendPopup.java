/*
 * Full-width dropdown PopupWindow that shows friend search results in a vertical RecyclerView. The
 * constructor inflates the layout, attaches the adapter to an internal list and sets up dismissal.
 * setNewData later refills that list and refreshes the adapter. A tap on a row passes the row's
 * user id, nickname and conversation id to the listener registered through
 * setOnSearchFriendClickListener, and a tap on the root layout closes the popup.
 */
package com.bravivio.clouderwork.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.clouderwork.AndroidApplication;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.SearchFriendsAdapter;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendPopup extends RelativePopupWindow {
    private final SearchFriendsAdapter mSearchFriendsAdapter;
    /**
     * Handed to the adapter at construction; setNewData changes this instance in place and never
     * reassigns it, so the rows and click positions always refer to the same list.
     */
    private List<TeamAndFriendBean> mFriendBeanList;
    private OnSearchFriendClickListener onSearchFriendClickListener;
    RecyclerView mRecyclerView;
    RelativeLayout mRelativeLayout;

    public SearchFriendPopup(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_message, null);
        setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Being focusable and touchable outside, with a non-null background drawable, lets a touch
        // outside the window or the back key dismiss the popup.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable());

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
        // On API 21 and higher, style 0 turns off the window's show and hide animation.
        if (Build.VERSION.SDK_INT >= 21)
            setAnimationStyle(0);
        mFriendBeanList = new ArrayList<>();
        // The layout manager is built with the application context, not the constructor's context.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(AndroidApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        mSearchFriendsAdapter = new SearchFriendsAdapter(mFriendBeanList);
        mRecyclerView.setAdapter(mSearchFriendsAdapter);
        mSearchFriendsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The position indexes mFriendBeanList directly, which matches the rows because the
               // adapter was built on this list. A listener must be registered before any row is
               // tapped, since it is called without a null check.
               final TeamAndFriendBean myFriendBean = (TeamAndFriendBean) mFriendBeanList.get(position);
                onSearchFriendClickListener.onSearchFriendClick(myFriendBean.getUser_id(),myFriendBean.getNickname(),myFriendBean.getConversation_id());
            }
        });
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Clears and then refills in place; passing an empty list shows no rows.
     */
    public void setNewData(List<TeamAndFriendBean> myFriendBeanList) {
        mFriendBeanList.clear();
        mFriendBeanList.addAll(myFriendBeanList);
        mSearchFriendsAdapter.notifyDataSetChanged();
    }

    public void setOnSearchFriendClickListener(OnSearchFriendClickListener onSearchFriendClickListener) {
        this.onSearchFriendClickListener = onSearchFriendClickListener;
    }

    public interface OnSearchFriendClickListener {
        void onSearchFriendClick(String id, String name, String cid);
    }
}
