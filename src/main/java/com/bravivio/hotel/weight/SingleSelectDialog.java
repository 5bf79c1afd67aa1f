/*
 * A bottom popup that lists options and lets the user pick one. setData copies the given beans
 * into mList, and onCreate later hands mList to the adapter, so data should be set before the
 * popup is shown. Tapping a row marks it as the only selected entry, sends the title, int id and
 * string id to the listener, refreshes the list and dismisses the popup. The listener methods all
 * have default bodies, so callers override only the form they need.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.InComeManagerSingleSelectAdapter;
import com.bravivio.hotel.bean.DialogSingleSelectBean;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectDialog extends BottomPopupView {
    private RecyclerView rySelect;
    /**
     * Holds references to the caller's beans, since addAll copies references and not the beans.
     * Selection flags set here therefore show up in the caller's objects too.
     */
    private final List<DialogSingleSelectBean> mList = new ArrayList<>();
    private InComeManagerSingleSelectAdapter mAdapter;
    private SelectListener mListener;

    public SingleSelectDialog(Context context) {
        super(context);
    }

    public SingleSelectDialog setSelectListener(SelectListener selectListener) {
        this.mListener = selectListener;
        return this;
    }

    /**
     * Returns this so calls can be chained. A null list throws from addAll.
     */
    public SingleSelectDialog setData(List<DialogSingleSelectBean> list) {
        mList.clear();
        mList.addAll(list);
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_income_manager_single_select;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup height at 500dp, converted to pixels.
        return ConvertUtils.dp2px(500.0f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rySelect = findViewById(R.id.ry_select);
        rySelect.addItemDecoration(new CommonUnderlineDecoration(0, 0, ColorUtils.getColor(R.color.line_color), 0.5f));
        rySelect.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new InComeManagerSingleSelectAdapter();
        rySelect.setAdapter(mAdapter);
        mAdapter.setNewData(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The loop clears every other flag. For example, with three items, tapping
                // position 1 leaves only item 1 selected.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (i == position) {
                        mAdapter.getData().get(position).setSelect(true);
                    } else {
                        mAdapter.getData().get(i).setSelect(false);
                    }
                }
                // All three overloads are called in order, each doing nothing unless overridden.
                // An implementation that overrides several will receive one callback for each.
                if (mListener != null) {
                    mListener.onSelect(mAdapter.getData().get(position).getTitle());
                    mListener.onSelect(mAdapter.getData().get(position).getTitle(), mAdapter.getData().get(position).getId());
                    mListener.onSelect(mAdapter.getData().get(position).getTitle(), mAdapter.getData().get(position).getStrId());
                }
                // The list is refreshed before dismiss so the adapter reflects the new flags.
                mAdapter.notifyDataSetChanged();
                dismiss();
            }
        });
    }


    public interface SelectListener {
        default void onSelect(String title) {
        }

        default void onSelect(String title, int id) {
        }

        default void onSelect(String title, String strId) {
        }

    }
}
