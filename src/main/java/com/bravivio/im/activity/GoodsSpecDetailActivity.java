/*
 * Lets the user edit the list of value strings for one goods spec entry and hands the edited entry
 * back to the caller. The caller starts this screen through open, passing a row position and a
 * serializable GoodsSpecBean, and onCreate reads both back. The bean's property list is copied
 * into dataList, and the adapter renders dataList directly. Values are added through
 * AddSkuSecondPropertyPopup, which trims them and rejects empty or duplicate ones, and a child
 * click on a row removes that value. The return icon and the back key both store dataList as the
 * bean's property list and return the bean with the original position under result code 1002.
 */
package com.bravivio.im.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.popupwindow.AddSkuSecondPropertyPopup;
import com.bravivio.clouderwork.view.popupwindow.CommonCenterPop;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.mode.GoodsSpecBean;
import com.bravivio.im.adapter.GoodsSpecDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsSpecDetailActivity extends BaseActivity {

    /**
     * The adapter is given this list by reference, so each add or remove here must be followed by
     * notifyDataSetChanged. This same list is written back into the bean on exit.
     */
    private List<String> dataList = new ArrayList<String>();
    private GoodsSpecDetailAdapter goodsSpecDetailAdapter;
    private int pageType = 0;
    private AddSkuSecondPropertyPopup addSkuSecondPropertyPopup;
    /**
     * Row index in the caller's list, echoed back unchanged in the result so the caller can tell
     * which entry was edited. It holds -1 until onCreate reads the extra.
     */
    private int position = -1;
    private GoodsSpecBean goodsSpecBean;

    /**
     * Casts the context to Activity, so the context must be one. The request code is 1001, and
     * this screen answers with result code 1002.
     */
    public static void open(Context mContext, int position, GoodsSpecBean goodsSpecBean) {
        Intent intent = new Intent(mContext, GoodsSpecDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("sku", goodsSpecBean);
        ((Activity) mContext).startActivityForResult(intent, 1001);
    }

    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_add_spu)
    RelativeLayout rlAddSpu;
    @BindView(R.id.txt_sku_name)
    TextView txtSkuName;

    @Override
    protected int getViewId() {
        return R.layout.activity_good_spu_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the same result as the back-key branch in onKeyDown. Both exits must stay
                // in step so that either one returns the edited list.
                Intent intent = new Intent();
                intent.putExtra("position", position);
                // The bean is given dataList itself, and that list's current contents are what get
                // serialized into the result.
                goodsSpecBean.setProperty(dataList);
                intent.putExtra("sku", goodsSpecBean);
                setResult(1002, intent);
                finish();
            }
        });

        // Defaults to 0 when the extra is absent, not to the field's initial -1.
        position = getIntent().getIntExtra("position", 0);

        // The bean extra is required: the next line dereferences it without a null check.
        goodsSpecBean = (GoodsSpecBean) getIntent().getSerializableExtra("sku");

        txtSkuName.setText(goodsSpecBean.getName());
        initView();
    }

    private void initView() {

        // Copies the elements rather than aliasing the bean's list, so edits touch only dataList
        // until an exit writes it back. A null or empty property list leaves dataList empty.
        if (goodsSpecBean.getProperty() != null && !goodsSpecBean.getProperty().isEmpty()) {
            dataList.addAll(goodsSpecBean.getProperty());
        }
        goodsSpecDetailAdapter = new GoodsSpecDetailAdapter(dataList);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(goodsSpecDetailAdapter);
        addSkuSecondPropertyPopup = new AddSkuSecondPropertyPopup(mContext, new AddSkuSecondPropertyPopup.PopupInterface() {
            @Override
            public void ensure(String value) {
                // Trimming happens before both checks, so " a " and "a" count as the same value
                // and input of only whitespace is treated as empty.
                value = value.trim();
                if (TextUtils.isEmpty(value)) {
                    CommonCenterPop deletePop = new CommonCenterPop.Builder(mContext)
                            .setContentText("规格值不能为空")
                            .setTitleText("新增规格值")
                            .setContentLeftIcon(R.drawable.icon_goods_delete)
                            .setCancelText("")
                            .setEnsureText("我知道了").build();
                    new XPopup.Builder(mContext)
                            .autoOpenSoftInput(true)
                            .asCustom(deletePop)
                            .show();
                } else {
                    // Uses an exact, case-sensitive String.equals match. For example, with ["Red"]
                    // in the list, " Red " trims to a duplicate and is rejected, while "red" is
                    // added.
                    if (dataList.contains(value)) {
                        CommonCenterPop deletePop = new CommonCenterPop.Builder(mContext)
                                .setContentText("规格值已存在")
                                .setTitleText("新增规格值")
                                .setContentLeftIcon(R.drawable.icon_goods_delete)
                                .setCancelText("")
                                .setEnsureText("我知道了").build();
                        new XPopup.Builder(mContext)
                                .autoOpenSoftInput(true)
                                .asCustom(deletePop)
                                .show();
                    } else {
                        // Appends at the end, so values keep the order in which they were entered.
                        dataList.add(value);
                        goodsSpecDetailAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
        goodsSpecDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // This position is the tapped adapter row and shadows the field that holds the
                // caller's row. It indexes dataList directly because the adapter shows dataList in
                // order.
                dataList.remove(position);
                goodsSpecDetailAdapter.notifyDataSetChanged();

            }
        });
        rlAddSpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The single popup instance built in initView is reused for every add.
                new XPopup.Builder(mContext)
                        .autoOpenSoftInput(true)
                        .asCustom(addSkuSecondPropertyPopup)
                        .show();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted. Returning true keeps the default back handling from
        // also running.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK :
                Intent intent = new Intent();
                intent.putExtra("position", position);
                goodsSpecBean.setProperty(dataList);
                intent.putExtra("sku", goodsSpecBean);
                // The result code is the literal 1002 rather than RESULT_OK, so the caller has to
                // check for 1002.
                setResult(1002, intent);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
