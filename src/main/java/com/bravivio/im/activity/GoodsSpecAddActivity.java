/*
 * Lets the user build up to three specification types for a goods item, then turns them into SKUs
 * on the server. The list goodsSpecBeanList is shared by the adapter and by the add, rename,
 * delete and detail-result paths; each change refreshes the adapter, and most of them re-run
 * isEnableCommit to enable or disable the next button. Pressing next calls attrCreate. Its success
 * hands the returned attribute groups to buildAttr, which expands them with descartes into every
 * combination. skuCreate then posts those SKUs and, on success, opens stock settings and finishes
 * this screen.
 */
package com.bravivio.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.popupwindow.AddSkuPopup;
import com.bravivio.clouderwork.view.popupwindow.CommonCenterPop;
import com.bravivio.clouderwork.view.popupwindow.DeleteSpuPop;
import com.bravivio.clouderwork.view.popupwindow.ReNameSpuPop;
import com.bravivio.clouderwork.view.popupwindow.SpuManagerPopup;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.GoodsAddDoneActivity;
import com.bravivio.im.activity.onlineshop.GoodsInStockSettingsActivity;
import com.bravivio.im.activity.onlineshop.mode.GoodsSpecBean;
import com.bravivio.im.adapter.GoodsSpecAddAdatper;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.shop.GoodsAddSkuBean;
import com.bravivio.tt.retrofit.model.shop.GoodsSkuBean;
import com.bravivio.tt.retrofit.model.shop.SkuResultBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSpecAddActivity extends BaseActivity {
    /**
     * Spu id from the launching intent; it is sent with the attribute request and passed on to
     * stock settings.
     */
    private String mSpuId;
    private GoodsSpecAddAdatper goodsSpecAddAdatper;
    /**
     * Spec types the user has entered; the adapter is built over this same list, and the add
     * button handler caps its size at three.
     */
    private List<GoodsSpecBean> goodsSpecBeanList = new ArrayList<>();
    private ReNameSpuPop reNameSpuPop;
    private DeleteSpuPop deleteSpuPop;
    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.txt_next)
    TextView txtNext;
    /**
     * This id comes from bravivio.imsdk.R, unlike the other bound views. The generated binding
     * uses the same R class, so both must change together.
     */
    @BindView(bravivio.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rl_add_spu)
    RelativeLayout rlAddSpu;
    private AddSkuPopup addSkuPopup;
    /**
     * Attribute groups from the attrCreate response, kept so that skuCreate's success can pass
     * them to stock settings; null until that response arrives.
     */
    private ArrayList<SkuResultBean.ResultBean.AttrGroupBean> mAttrGroupBeans;
    /**
     * Item number from the intent, embedded in each SKU code by getItemCode.
     */
    private String itemNo;

    /**
     * Starts this screen; the extra keys must match the ones read in onCreate.
     */
    public static void open(Context context, String spuId, String itemNoId) {
        Intent in = new Intent(context, GoodsSpecAddActivity.class);
        in.putExtra("spu_id", spuId);
        in.putExtra("item_no", itemNoId);
        context.startActivity(in);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_good_spu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSpuId = getIntent().getStringExtra("spu_id");
        itemNo = getIntent().getStringExtra("item_no");
        imgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attrCreate();
            }
        });
        // The callbacks below use goodsSpecAddAdatper, which initView creates at the end of
        // onCreate; they run only after user input, so it is set by then.
        addSkuPopup = new AddSkuPopup(mContext,
                new AddSkuPopup.CustomPopupInterface() {
                    @Override
                    public void ensure(String str) {
                        // The name is trimmed first, so input made only of spaces counts as empty
                        // and is rejected.
                        String newStr = str.trim();
                        GoodsSpecBean newBean = new GoodsSpecBean();
                        newBean.setName(newStr);
                        if (TextUtils.isEmpty(newStr)) {
                            CommonCenterPop commonCenterPop = new CommonCenterPop.Builder(mContext)
                                    .setContentText("规格类型名称不能为空")
                                    .setTitleText("新增规格类型")
                                    .setContentLeftIcon(R.drawable.icon_goods_delete)
                                    .setCancelText("")
                                    .setEnsureText("我知道了")
                                    .build();
                            new XPopup.Builder(mContext)
                                    .autoOpenSoftInput(true)
                                    .asCustom(commonCenterPop)
                                    .show();
                        } else if (goodsSpecBeanList.contains(newBean)) {
                            // Reached when List.contains finds an equal bean, so this check
                            // depends on how GoodsSpecBean defines equals for a bean that holds
                            // only the new name.
                            CommonCenterPop commonCenterPop = new CommonCenterPop.Builder(mContext)
                                    .setContentText("规格类型已存在")
                                    .setTitleText("新增规格类型")
                                    .setContentLeftIcon(R.drawable.icon_goods_delete)
                                    .setCancelText("")
                                    .setEnsureText("我知道了")
                                    .build();
                            new XPopup.Builder(mContext)
                                    .autoOpenSoftInput(true)
                                    .asCustom(commonCenterPop)
                                    .show();
                        } else {
                            // Accepted: the bean is appended to the shared list, the adapter is
                            // refreshed, and the next button is re-checked because the new entry
                            // may lack properties.
                            goodsSpecBeanList.add(newBean);
                            goodsSpecAddAdatper.notifyDataSetChanged();
                            isEnableCommit();
                        }
                    }
                });
        // Renames the entry at the position that initView stores through setPostion before it
        // shows this popup.
        reNameSpuPop = new ReNameSpuPop(mContext, new ReNameSpuPop.PopupInterface() {
            @Override
            public void click(String cls, int position) {
                String newStr = cls.trim();
                GoodsSpecBean newBean = new GoodsSpecBean();
                newBean.setName(newStr);
                if (TextUtils.isEmpty(newStr)) {
                    CommonCenterPop commonCenterPop = new CommonCenterPop.Builder(mContext)
                            .setContentText("规格类型名称不能为空")
                            .setTitleText("重命名")
                            .setContentLeftIcon(R.drawable.icon_goods_delete)
                            .setCancelText("")
                            .setEnsureText("我知道了")
                            .build();
                    new XPopup.Builder(mContext)
                            .autoOpenSoftInput(true)
                            .asCustom(commonCenterPop)
                            .show();
                } else if (goodsSpecBeanList.contains(newBean)) {
                    // The same contains check runs here, so a name equal to any listed entry is
                    // refused; if equals compares names, this includes the entry being renamed.
                    CommonCenterPop commonCenterPop = new CommonCenterPop.Builder(mContext)
                            .setContentText("规格类型已存在")
                            .setTitleText("重命名")
                            .setContentLeftIcon(R.drawable.icon_goods_delete)
                            .setCancelText("")
                            .setEnsureText("我知道了")
                            .build();
                    new XPopup.Builder(mContext)
                            .autoOpenSoftInput(true)
                            .asCustom(commonCenterPop)
                            .show();
                } else {
                    // Only the name changes, and isEnableCommit looks only at properties, so the
                    // button state needs no re-check.
                    goodsSpecBeanList.get(position).setName(newStr);
                    goodsSpecAddAdatper.notifyDataSetChanged();
                }

            }
        });
        deleteSpuPop = new DeleteSpuPop(mContext, new DeleteSpuPop.PopupInterface() {
            @Override
            public void click(String cls, int position) {
                // Removes by the index stored through setPosition; the re-check disables next once
                // the list becomes empty.
                goodsSpecBeanList.remove(position);
                goodsSpecAddAdatper.notifyDataSetChanged();
                isEnableCommit();
            }
        });
        rlAddSpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly three is the cap; the list grows only through this popup, so it never
                // passes three.
                if (goodsSpecBeanList.size() == 3) {
                    Toast.makeText(mContext,"规格类型最多只能添加3个",Toast.LENGTH_SHORT).show();
                } else {
                    new XPopup.Builder(mContext)
                            .autoOpenSoftInput(true)
                            .asCustom(addSkuPopup)
                            .show();
                }
            }
        });

        initView();
    }

    private void initView() {
        // Menu shown from each row's more icon: type 0 opens details, 1 renames and 2 deletes,
        // each acting on the row stored by setPosition.
        SpuManagerPopup spuManagerPopup = new SpuManagerPopup(mContext, new SpuManagerPopup.SpuManagerPopupInterface() {
            @Override
            public void click(int type, int position) {
                switch (type) {
                    // Passes the row index and its bean to the details screen.
                    case 0:
                        //类型详情
                        GoodsSpecDetailActivity.open(mContext, position, goodsSpecBeanList.get(position));
                        break;
                    case 1:
                        //重命名
                        reNameSpuPop.setPostion(position);
                        // Pre-fills the current name; the position stored just above is what the
                        // rename callback later uses.
                        reNameSpuPop.setSkuName(goodsSpecBeanList.get(position).getName());
                        new XPopup.Builder(mContext)
                                .autoOpenSoftInput(true)
                                .asCustom(reNameSpuPop)
                                .show();
                        break;
                    case 2:
                        // The position must be stored before the popup is shown, because the
                        // delete callback removes by it.
                        deleteSpuPop.setPosition(position);
                        new XPopup.Builder(mContext)
                                .autoOpenSoftInput(true)
                                .asCustom(deleteSpuPop)
                                .show();
                        break;
                }

            }
        });
        // The adapter is given goodsSpecBeanList itself, and every handler mutates that list
        // before calling notifyDataSetChanged.
        goodsSpecAddAdatper = new GoodsSpecAddAdatper(goodsSpecBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(goodsSpecAddAdatper);
        goodsSpecAddAdatper.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the more icon open the menu; taps on other child views are ignored.
                if (view.getId() == R.id.img_more) {
                    spuManagerPopup.setPosition(position);
                    new XPopup.Builder(mContext)
                            .autoOpenSoftInput(true)
                            .asCustom(spuManagerPopup)
                            .show();
                }
            }
        });
    }

    /**
     * Next is enabled only when the list is non-empty and every entry has a non-null, non-empty
     * property; for example, two types where one has no properties leave it disabled.
     */
    private void isEnableCommit() {
        if (goodsSpecBeanList.isEmpty()) {
            txtNext.setEnabled(false);
            return;
        }
        boolean isEnable = true;
        for (GoodsSpecBean bean : goodsSpecBeanList) {
            if (bean.getProperty() == null || bean.getProperty().isEmpty()) {
                isEnable = false;
                break;
            }
        }
        if (isEnable) {
            txtNext.setEnabled(true);
        } else {
            txtNext.setEnabled(false);
        }
    }

    /**
     * Sends the spu id and the whole spec list as attrs; the SKU request runs only after this one
     * succeeds with a result.
     */
    private void attrCreate() {
        Map<String, Object> map = new HashMap<>();
        map.put("spu_id", mSpuId);
        map.put("attrs", goodsSpecBeanList);
        MyProgressUtil.showProgress(this);
        ShopApi.attrCreate(map, new DefaultObserver<SkuResultBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("创建失败");
            }

            @Override
            public void onSuccess(SkuResultBean baseBean) {
                if (baseBean != null) {
                    // Without a result, mAttrGroupBeans stays unset and no SKU is created, because
                    // buildAttr reads getResult().
                    if (baseBean.getResult() != null) {
                        mAttrGroupBeans = baseBean.getResult().getAttr_group();
                        // The groups are stored before building so that skuCreate's success can
                        // pass the same groups on.
                        skuCreate(buildAttr(baseBean));
                    } else {
                        ToastUtils.showToast("创建失败");
                    }
                } else {
                    ToastUtils.showToast("创建失败");
                }
            }
        });
    }


    /**
     * An empty list, as when no combination could be built, shows failure without sending a
     * request.
     */
    private void skuCreate(List<GoodsSkuBean> goodsSkuBeans) {
        if (goodsSkuBeans == null || goodsSkuBeans.isEmpty()) {
            ToastUtils.showToast("创建失败");
            return;
        }
        MyProgressUtil.showProgress(this);
        ShopApi.createGoodSku(goodsSkuBeans, new DefaultObserver<GoodsAddSkuBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("创建失败");
            }

            @Override
            public void onSuccess(GoodsAddSkuBean baseBean) {
                ToastUtils.showToast("创建成功");
                // Stock settings receives the groups saved in attrCreate, then this screen
                // finishes.
                GoodsInStockSettingsActivity.open(GoodsSpecAddActivity.this, mSpuId, mAttrGroupBeans, GoodsAddDoneActivity.GoodsType.ADD);
                GoodsSpecAddActivity.this.finish();
            }
        });
    }


    /**
     * Copies each group's attrs into one layer of dimvalue, expands all layers with descartes,
     * then makes one SKU per combination. Ids are joined with underscores in group order, so a
     * combination of ids a1 and b2 gives a1_b2.
     */
    private List<GoodsSkuBean> buildAttr(SkuResultBean baseBean) {
        List<List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean>> dimvalue = new ArrayList<>();
        List<SkuResultBean.ResultBean.AttrGroupBean> attrGroupBeans = baseBean.getResult().getAttr_group();
        for (int i = 0; i < attrGroupBeans.size(); i++) {
            List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean> beans = new ArrayList<>();
            beans.addAll(attrGroupBeans.get(i).getAttrs());
            dimvalue.add(beans);
        }
        // Logs the layers, and below the combinations, as JSON.
        Logger.e(GsonUtils.toJson(dimvalue));
        List<List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean>> result = new ArrayList<>();
        descartes(dimvalue, result, 0, new ArrayList<>());
        Logger.e(GsonUtils.toJson(result));

        List<GoodsSkuBean> goodsSkuBeans = new ArrayList<>();
        String spuId = baseBean.getResult().getSpu_id();
        if (!result.isEmpty()) {
            for (int i = 0; i < result.size(); i++) {
                List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean> attrListId = result.get(i);
                StringBuilder attr_ids = new StringBuilder();
                GoodsSkuBean goodsSkuBean = new GoodsSkuBean();
                for (int j = 0; j < attrListId.size(); j++) {
                    String id = attrListId.get(j).getId();
                    attr_ids.append(id);
                    if (j < attrListId.size() - 1) {
                        attr_ids.append("_");
                    }
                }
                // Each SKU gets the spu id from the response, status 1, and a code built from its
                // index in result.
                goodsSkuBean.setSpu_id(spuId);
                goodsSkuBean.setAttr_ids(attr_ids.toString());
                goodsSkuBean.setStatus(1);
                goodsSkuBean.setCode(getItemCode(i));
                goodsSkuBeans.add(goodsSkuBean);
            }
        }
        return goodsSkuBeans;
    }

    //格式: C + 商品编号 + S + 三位SKU序号
    private String getItemCode(int i) {
        // i is zero-based, and the serial is i+1 padded to three digits: i=0 gives 001, i=9 gives
        // 010, i=99 gives 100, and from i=999 it grows past three digits. With itemNo 42 and i=0
        // the code is C42S001.
        String index = String.valueOf(i);
        if (i + 1 < 10) {
            index = "00" + (i + 1);
        } else if (i + 1 < 100) {
            index = "0" + (i + 1);
        } else {
            index = String.valueOf((i + 1));
        }
        return "C" + itemNo + "S" + index;
    }

    /**
     * Recursive Cartesian product: layer walks the groups, curList holds the picks so far, and
     * each complete pick list is added to result. Each branch appends to a fresh copy of curList,
     * so sibling branches never share picks. An empty group is skipped rather than ending the
     * product, and with an empty dimvalue neither branch matches, so result stays empty. For
     * example, [[S,M],[],[Red,Blue]] yields [S,Red], [S,Blue], [M,Red], [M,Blue].
     */
    private static void descartes(List<List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean>> dimvalue, List<List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean>> result, int layer, List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean> curList) {
        //未到最后一层,逐个元素向下一层递归
        if (layer < dimvalue.size() - 1) {
            //layer 层为空也走到底
            if (dimvalue.get(layer).size() == 0) {
                descartes(dimvalue, result, layer + 1, curList);
            } else {
                for (int i = 0; i < dimvalue.get(layer).size(); i++) {
                    List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean> list = new ArrayList<>(curList);
                    list.add(dimvalue.get(layer).get(i));
                    descartes(dimvalue, result, layer + 1, list);
                }
            }
        } else if (layer == dimvalue.size() - 1) {
            //最后一个层直接将数据加入
            if (dimvalue.get(layer).size() == 0) {
                // The last group is empty, so the picks so far already form a complete combination
                // and are added as they are.
                result.add(curList);
            } else {
                for (int i = 0; i < dimvalue.get(layer).size(); i++) {
                    List<SkuResultBean.ResultBean.AttrGroupBean.AttrsBean> list = new ArrayList<>(curList);
                    list.add(dimvalue.get(layer).get(i));
                    result.add(list);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 carries an edited bean. Position defaults to 0 when absent, the entry
        // there is replaced and the list refreshed, and next is re-checked because the entry's
        // properties may have changed.
        if (requestCode == 1001) {
            if (data == null) return;
            int position = data.getIntExtra("position", 0);
            GoodsSpecBean bean = (GoodsSpecBean) data.getSerializableExtra("sku");
            goodsSpecBeanList.set(position, bean);
            goodsSpecAddAdatper.notifyDataSetChanged();
            isEnableCommit();
        }
    }
}
