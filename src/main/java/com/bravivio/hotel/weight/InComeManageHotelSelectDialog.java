/*
 * Bottom sheet, capped at 400dp tall, that lists hotels with a checkbox each and a select-all box.
 * setData copies the given beans before the sheet is shown, and onCreate binds them to an
 * InComeManagerHotelSelectAdapter and wires the handlers. Tapping a row flips that bean's select
 * flag and re-derives the select-all box, and the select-all box sets every flag at once. Confirm
 * hands the list to the ClickListener and closes, unless no hotel is selected.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.InComeManagerHotelSelectAdapter;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.hotel.InComeManagerHotelSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益，自定义选择酒店
 */
public class InComeManageHotelSelectDialog extends BottomPopupView {

    /**
     * onCreate reads this list, so setData has to be called before the sheet is first created.
     */
    private List<InComeManagerHotelSelectBean> mList = new ArrayList<>();
    private RecyclerView rySelect;
    private ClickListener mListener;
    private InComeManagerHotelSelectAdapter mAdapter;

    public InComeManageHotelSelectDialog(Context context) {
        super(context);
    }


    public InComeManageHotelSelectDialog setClickListener(ClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Replaces the contents rather than the list object, so mList stays one instance. Passing null
     * makes addAll throw NullPointerException.
     */
    public InComeManageHotelSelectDialog setData(List<InComeManagerHotelSelectBean> list) {
        mList.clear();
        mList.addAll(list);
        return this;
    }

    @Override
    protected int getMaxHeight() {
        return ConvertUtils.dp2px(400.0f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        CheckBox cbSelectAll = findViewById(R.id.cb_select_all);
        // The select-all box starts from the flags the beans arrived with.
        updateSelectAll(cbSelectAll, mList);
        rySelect = findViewById(R.id.ry_select);
        rySelect.addItemDecoration(new CommonUnderlineDecoration(0, 0, ColorUtils.getColor(R.color.line_color), 0.5f));
        rySelect.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new InComeManagerHotelSelectAdapter();
        rySelect.setAdapter(mAdapter);
        mAdapter.setNewData(mList);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is changed in place, so the change is visible in the list later passed
                // to the listener.
                mAdapter.getData().get(position).setSelect(!mAdapter.getData().get(position).getSelect());
                mAdapter.notifyDataSetChanged();
                updateSelectAll(cbSelectAll,mAdapter.getData());
            }
        });
        findViewById(R.id.st_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With no listener set, confirm does nothing, not even dismiss.
        findViewById(R.id.st_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The selected subset is only built to reject an empty choice. The listener
                    // gets the whole adapter list and reads each bean's flag, so three hotels with
                    // one ticked pass the check and all three beans are sent.
                    List<InComeManagerHotelSelectBean> mListSelect = new ArrayList<>();
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).getSelect()) {
                            mListSelect.add(mAdapter.getData().get(i));
                        }
                    }
                    if (mListSelect.size() == 0) {
                        ToastUtils.showToast("选择的酒店不能为空");
                        return;
                    }
                    mListener.onSelect(mAdapter.getData());
                    dismiss();
                }
            }
        });

        cbSelectAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox has already toggled when its click listener runs, so isChecked is the
                // state the user just chose.
                if (cbSelectAll.isChecked()) {//全选
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setSelect(true);
                    }
                } else {//全不选
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setSelect(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 更新全选按钮的状态
     *
     * @param cbSelectAll
     * @param list
     */
    private void updateSelectAll(CheckBox cbSelectAll, List<InComeManagerHotelSelectBean> list) {
        // The box is checked only when every bean is ticked, so 3 of 4 leaves it unchecked. An
        // empty list gives 0 == 0 and shows it checked.
        int selectCount = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSelect()) {
                selectCount++;
            }
        }
        cbSelectAll.setChecked(selectCount == list.size() ? true : false);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_income_manager_hotel_select;
    }

    public interface ClickListener {
        void onSelect(List<InComeManagerHotelSelectBean> list);
    }
}
