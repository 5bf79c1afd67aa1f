/*
 * Full-width dropdown PopupWindow that shows group search results in a vertical RecyclerView, laid
 * out like the friend search popup. The constructor inflates the shared popup_message layout,
 * attaches SearchGroupAdapter to an internal list and sets up dismissal. setNewData refills that
 * list and refreshes the adapter. A tap on a row reports the row's conversation id and name to the
 * listener set through setOnSearchGroupClickListener, and a tap on the root layout closes the
 * popup.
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
import com.bravivio.im.adapter.SearchGroupAdapter;
import com.bravivio.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.ArrayList;
import java.util.List;

public class SearchGroupPopup extends RelativePopupWindow {
    /**
     * Created in the constructor and given to the adapter; it is only cleared and refilled
     * afterwards, so the adapter and click handling keep sharing one list.
     */
    private List<TeamAndFriendBean> mMyGroupBeans;
    private final SearchGroupAdapter mSearchGroupAdapter;
    private OnSearchGroupClickListener onSearchGroupClickListener;
    RecyclerView mRecyclerView;
    RelativeLayout mRelativeLayout;

    public SearchGroupPopup(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_message, null);
        setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focus plus outside touch, together with a non-null background, let a touch outside the
        // popup or the back key close it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable());

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRelativeLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);

        // A style of 0 turns off the show and hide animation on API 21 and higher.
        if (Build.VERSION.SDK_INT >= 21)
            setAnimationStyle(0);
        mMyGroupBeans = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(AndroidApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        mSearchGroupAdapter = new SearchGroupAdapter(mMyGroupBeans);
        mRecyclerView.setAdapter(mSearchGroupAdapter);
        mSearchGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The row position is used as a list index; a listener must already be set, since
               // it is called without a null check.
               final TeamAndFriendBean myGroupBean =  mMyGroupBeans.get(position);
               // Reports getConversation_id() first and getName() second, in the order the
               // interface declares.
               onSearchGroupClickListener.onSearchGroupClick(myGroupBean.getConversation_id(),myGroupBean.getName());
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
     * Replaces the contents in place; an empty list clears the popup's rows.
     */
    public void setNewData(List<TeamAndFriendBean> myGroupBeans) {
        mMyGroupBeans.clear();
        mMyGroupBeans.addAll(myGroupBeans);
        mSearchGroupAdapter.notifyDataSetChanged();
    }

    public void setOnSearchGroupClickListener(OnSearchGroupClickListener onSearchGroupClickListener) {
        this.onSearchGroupClickListener = onSearchGroupClickListener;
    }

    public interface OnSearchGroupClickListener {
        void onSearchGroupClick(String conversationId, String conversationName);
    }
}
