/*
 * Shows the result after an add or edit, where the "type" extra picks the prompt and whether the
 * add-another button is visible. Any type other than ADD, including a missing extra, gets the edit
 * prompt with that button hidden. Both buttons post GOODS_ADD_EDIT_DONE so an open goods form
 * finishes, and the add button then opens a new empty add form. Every click closes this screen.
 */
package com.bravivio.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;

public class GoodsAddDoneActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvGoodsPrompt;
    private TextView mTvToGoodsAdd;
    private TextView mTvToGoodsList;

    public static void open(Context context, GoodsType type) {
        Intent intent = new Intent(context, GoodsAddDoneActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_goods_add_done;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTvGoodsPrompt = (TextView) findViewById(R.id.tv_goods_prompt);
        mTvToGoodsAdd = (TextView) findViewById(R.id.tv_to_goods_add);
        mTvToGoodsList = (TextView) findViewById(R.id.tv_to_goods_list);
        mTvToGoodsAdd.setOnClickListener(this);
        mTvToGoodsList.setOnClickListener(this);
        if (getIntent() != null) {
            GoodsType type = (GoodsType) getIntent().getSerializableExtra("type");
            if (type == GoodsType.ADD) {
                mTvGoodsPrompt.setText("新增商品成功");
                mTvToGoodsAdd.setVisibility(View.VISIBLE);
            } else {
                mTvGoodsPrompt.setText("编辑成功");
                mTvToGoodsAdd.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The event is posted before the new form opens, so it closes only the old form.
        if (v.getId() == R.id.tv_to_goods_add) {
            RxBus.get().post("GOODS_ADD_EDIT_DONE", "");
            GoodsAddActivity.open(this);
        } else if (v.getId() == R.id.tv_to_goods_list) {
            RxBus.get().post("GOODS_ADD_EDIT_DONE", "");
        }
        // Runs for every click, so both buttons also close this screen.
        finish();
    }

    /**
     * Passed between screens as a Serializable intent extra under "type".
     */
    public enum GoodsType {
        ADD,
        EDIT
    }
}
