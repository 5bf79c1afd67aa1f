/*
 * Lets the user pick a two-level industry from a local data file. init reads "hangye.txt" through
 * Utils.getJson, parses each JSON array element into a HangYeBean with Gson, and flattens all
 * parents and children into one section list. It also records on each parent the index of its
 * header row. initView then shows the parents in a left list and the flattened rows in a
 * two-column grid, so both lists must be filled first. Tapping a parent moves the highlight and
 * scrolls the grid to that parent's header. Tapping a child returns both labels and both ids with
 * result code 101.
 */
package com.bravivio.im.activity.company;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.mode.bean.HangYeBean;
import com.bravivio.im.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChoiceIndustryActivty extends BaseActivity {
    @BindView(R.id.tv_seek)
    TextView tvSeek;
    @BindView(R.id.recy_parent)
    RecyclerView recyParent;
    @BindView(R.id.recy_child)
    RecyclerView recyChild;

    private Gson gson = new Gson();
    private List<HangYeBean> hangYeBeanList = new ArrayList<>();
    /**
     * Holds header and child rows in the order the grid shows them, so adapter positions are
     * indexes into this list. The parents store indexes into it.
     */
    private List<HangYeBean.HangYeSection> hangYeSectionList = new ArrayList<>();
    /**
     * Index in hangYeBeanList of the highlighted parent. It starts at 0, so the first parent is
     * highlighted on entry.
     */
    private int parentSelectPosition = 0;
    private HangyeChildrenAdapter hangyeChildrenAdapter;
    private HangYeParentAdapter hangYeParentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("行业");
        setLeftTitle("取消", Color.parseColor("#F46A00"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        init();
        initView();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_choice_industry;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void init() {
        String json;
        // Any read or parse failure is only logged. Parents parsed before the failure stay in the
        // list, and the rest are dropped.
        try {
            json = Utils.getJson("hangye.txt", mContext);
            JSONArray jsonA = new JSONArray(json);
            for (int i = 0; i < jsonA.length(); i++) {
                JSONObject jasonP = jsonA.getJSONObject(i);
                HangYeBean personInfoBean = gson.fromJson(jasonP.toString(), HangYeBean.class);
                hangYeBeanList.add(personInfoBean);
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // Each parent's position is the section list size just before its header is added. For
        // example, parent A with 2 children and parent B with 3 give A position 0 (rows 0–2) and B
        // position 3 (rows 3–6).
        for (int i = 0; i < hangYeBeanList.size(); i++) {
            HangYeBean hangYeBean = hangYeBeanList.get(i);
            hangYeBeanList.get(i).setPosition(hangYeSectionList.size());
            hangYeSectionList.add(new HangYeBean.HangYeSection(true, hangYeBean.getLabel()));
            for (HangYeBean.ChildrenBean bean : hangYeBean.getChildren()) {
                hangYeSectionList.add(new HangYeBean.HangYeSection(bean));
            }
        }

        // When the file yields no parents, the list is empty and this get(0) throws.
        hangYeBeanList.get(parentSelectPosition).setSelect(true);
    }

    private void initView() {
        // Declared final so the parent click listener can scroll the child grid through it.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyParent.setLayoutManager(new LinearLayoutManager(mContext));
        hangYeParentAdapter = new HangYeParentAdapter(hangYeBeanList);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(mContext.getDrawable(R.drawable.item_itemdecoration_hangye));
        recyParent.addItemDecoration(divider);
        hangYeParentAdapter.bindToRecyclerView(recyParent);
        hangYeParentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The old flag is cleared before the new one is set, so exactly one parent is
                // marked. notifyDataSetChanged redraws every row because two rows changed.
                hangYeBeanList.get(parentSelectPosition).setSelect(false);
                parentSelectPosition = position;
                hangYeBeanList.get(parentSelectPosition).setSelect(true);
                hangYeParentAdapter.notifyDataSetChanged();
                // An offset of 0 places the tapped parent's header row at the top of the grid.
                gridLayoutManager.scrollToPositionWithOffset(hangYeBeanList.get(position).getPosition(), 0);
            }
        });

        recyChild.setLayoutManager(gridLayoutManager);
        hangyeChildrenAdapter = new HangyeChildrenAdapter(R.layout.adapter_item_hangye_child, R.layout.adapter_item_hangye_parent, hangYeSectionList);
        hangyeChildrenAdapter.bindToRecyclerView(recyChild);
        hangyeChildrenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry no child bean, so taps on them are ignored.
                if (!hangYeSectionList.get(position).isHeader) {
                    String hangye = hangYeSectionList.get(position).t.getLabel();
                    Intent intent = new Intent();
                    // The top level is the parent whose section header comes last before the
                    // tapped row.
                    int parent = 0;
                    // Parent positions grow in list order, so the last parent whose header index
                    // is below the tapped row wins. With headers at 0 and 3, tapping row 5 matches
                    // both and leaves parent = 1.
                    for (int i = 0; i < hangYeBeanList.size(); i++) {
                        if (hangYeBeanList.get(i).getPosition() < position) {
                            parent = i;
                        }
                    }
                    intent.putExtra("hangye1", hangYeBeanList.get(parent).getLabel());
                    intent.putExtra("hangye2", hangye);
                    intent.putExtra("hangye1Id", hangYeBeanList.get(parent).getValue());
                    intent.putExtra("hangye2Id", hangYeSectionList.get(position).t.getValue());
                    // The caller receives the labels as "hangye1"/"hangye2" and the ids as
                    // "hangye1Id"/"hangye2Id" under result code 101.
                    setResult(101, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Header rows use sectionHeadResId and are drawn by convertHead from item.header. Child rows
     * use layoutResId and are drawn by convert from the wrapped child bean item.t.
     */
    private class HangyeChildrenAdapter extends BaseSectionQuickAdapter<HangYeBean.HangYeSection, BaseViewHolder> {

        public HangyeChildrenAdapter(int layoutResId, int sectionHeadResId, List<HangYeBean.HangYeSection> data) {
            super(layoutResId, sectionHeadResId, data);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, HangYeBean.HangYeSection item) {
            helper.setText(R.id.header_text, item.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, HangYeBean.HangYeSection item) {
            helper.setText(R.id.child_text, item.t.getLabel());
        }
    }

    /**
     * Draws each top-level industry as selected or plain, based on the flag that the click handler
     * toggles.
     */
    private class HangYeParentAdapter extends BaseQuickAdapter<HangYeBean, BaseViewHolder> {

        public HangYeParentAdapter(List<HangYeBean> data) {
            super(R.layout.adater_hangye_parent, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HangYeBean item) {
            LinearLayout hangye_parent = helper.getView(R.id.hangye_parent);
            TextView hangye_name = helper.getView(R.id.hangye_name);
            TextView hangye_flag = helper.getView(R.id.hangye_flag);

            // Both branches set the flag visibility, background and text color, because a recycled
            // row view would otherwise keep the previous row's look.
            if (item.isSelect()) {
                hangye_flag.setVisibility(View.VISIBLE);
                hangye_parent.setBackgroundColor(Color.parseColor("#FFFFFF"));
                hangye_name.setTextColor(Color.parseColor("#F46A00"));
            } else {
                hangye_flag.setVisibility(View.GONE);
                hangye_parent.setBackgroundColor(Color.parseColor("#F5F5F5"));
                hangye_name.setTextColor(Color.parseColor("#d9000000"));
            }
            helper.setText(R.id.hangye_name, item.getLabel());
        }
    }
}
