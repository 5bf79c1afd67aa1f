/*
 * Shows a tree of goods categories in which a row can hold a nested RecyclerView driven by another
 * ManagerCategoryAdapter over that row's children, so each depth level is its own adapter
 * instance. Children are fetched with ShopApi.getGoodsCategoryList the first time a row with a
 * positive child count is tapped, then cached on the bean through setChild. Open or closed state
 * lives in the activity's getOpenMap, keyed by category id, and convert reads it on every bind so
 * that expansion survives view recycling. Taps on rows without children go to the item listener,
 * and the right-hand icon goes to the more listener.
 */
package com.bravivio.im.activity.onlineshop.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.ChooseCategoryActivity;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.shop.GoodsBrandCategoryInfoBean;
import com.bravivio.tt.retrofit.model.shop.GoodsCategoryListBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.List;

public class ManagerCategoryAdapter extends BaseQuickAdapter<GoodsBrandCategoryInfoBean, BaseViewHolder> {

    /**
     * Both listeners are copied into each child adapter when that adapter is built, so they should
     * be set before rows bind; a later call reaches only child adapters built after it.
     */
    private OnMoreClickListener onMoreClickListenr;
    private OnItemClickListener onItemClickListenr;
    /**
     * Supplies getOpenMap, the id-to-open-flag map that this adapter and every nested adapter read
     * and write.
     */
    private ChooseCategoryActivity mActivity;

    public ManagerCategoryAdapter(ChooseCategoryActivity mActivity, List<GoodsBrandCategoryInfoBean> data) {
        super(R.layout.adapter_shop_item_manager_category, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsBrandCategoryInfoBean item) {

        LinearLayout ll_left_title = helper.getView(R.id.ll_left_title);
        RelativeLayout rl_item_root = helper.getView(R.id.rl_item_root);
        TextView tvName = helper.getView(bravivio.imsdk.R.id.tv_name);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        ImageView iv_right = helper.getView(R.id.iv_right);

        RecyclerView recyclerView = helper.getView(bravivio.imsdk.R.id.recyclerView);
        // The row's item is stored as a tag so that the fetch callback can tell whether this
        // holder still shows the same category when the response arrives.
        recyclerView.setTag(bravivio.imsdk.R.id.recyclerView, item);

        // Arrow image and visibility are reset on every bind because recycled holders keep the
        // previous row's state; top-level rows (type 0) collapse the arrow slot with GONE, while
        // deeper rows keep it INVISIBLE so it still takes up space.
        iv_arrow.setImageResource(R.drawable.icon_shop_goods_category_arrow_right);
        if (item.getType() == 0) {
            iv_arrow.setVisibility(View.GONE);
        } else {
            iv_arrow.setVisibility(View.INVISIBLE);
        }
        recyclerView.setVisibility(View.GONE);

        tvName.setText(item.getName());

        // Indent grows with depth: type 1 gets 36dp, type 2 gets 56dp, and type 0 or any other
        // value gets 16dp.
        if (item.getType() == 1) {
            ll_left_title.setPadding(ScreenUtil.dip2px(36), 0, 0, 0);
        } else if (item.getType() == 2) {
            ll_left_title.setPadding(ScreenUtil.dip2px(56), 0, 0, 0);
        } else {
            ll_left_title.setPadding(ScreenUtil.dip2px(16), 0, 0, 0);
        }

        if (item.getChild_count() > 0) { //有子分类且子分类未拉取或不为空时显示箭头
            // The arrow shows when the children are not fetched yet (null) or were fetched and are
            // non-empty. A missing map entry counts as closed.
            if (item.getChild() == null || item.getChild().size() != 0) {
                iv_arrow.setVisibility(View.VISIBLE);
                Boolean aBoolean = mActivity.getOpenMap().get(item.getId());
                if (aBoolean != null && aBoolean) {
                    recyclerView.setVisibility(View.VISIBLE);
                    iv_arrow.setImageResource(R.drawable.icon_shop_goods_category_arrow_down);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
                // A fresh child adapter is built on each bind over the cached child list, and this
                // adapter's listeners are passed down to it.
                ManagerCategoryAdapter itemListAdapter = new ManagerCategoryAdapter(mActivity, item.getChild());
                itemListAdapter.setOnMoreClickListener(onMoreClickListenr);
                itemListAdapter.setOnItemClickListener(onItemClickListenr);
                recyclerView.setAdapter(itemListAdapter);
            }
        }

        rl_item_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // There are three paths: children not fetched yet start a request, fetched
                // children toggle the nested list, and a row with no children reports an item
                // click.
                if (item.getChild_count() > 0) {
                    if (item.getChild() == null) {
                        ShopApi.getGoodsCategoryList(item.getId(), new DefaultObserver<GoodsCategoryListBean>() {
                            @Override
                            public void onFail(int code, String msg) {
                                ToastUtils.showToast(msg);
                            }

                            @Override
                            public void onSuccess(GoodsCategoryListBean categoryListBean) {
                                GoodsCategoryListBean.ResultEntity result = categoryListBean.getResult();
                                if (result == null) {
                                    return;
                                }
                                List<GoodsBrandCategoryInfoBean> datas = result.getData();
                                if (datas == null) {
                                    return;
                                }
                                // The child count is replaced by the real size, so a category that
                                // returns an empty list acts as a leaf on the next tap and the
                                // next bind.
                                item.setChild_count(datas.size());

                                // Children get their parent's depth plus one: a parent of type 0
                                // gives 1, and a parent of type 1 gives 2. Children of any other
                                // parent type keep the type the response carried.
                                int type = item.getType();
                                for (GoodsBrandCategoryInfoBean infoBean : datas) {
                                    if (type == 0) {
                                        infoBean.setType(1);
                                    } else if (type == 1) {
                                        infoBean.setType(2);

                                    }
                                }

                                item.setChild(datas);
                                item.setOpen(true);
                                // The category is marked open before any view is touched, so a
                                // rebind from either branch below shows it expanded.
                                mActivity.getOpenMap().put(item.getId(), true);
                                // If the holder was recycled to another category while the request
                                // ran, its views now belong to that other row, so the whole list
                                // is rebound instead and convert opens this category from the map.
                                if (recyclerView.getTag(bravivio.imsdk.R.id.recyclerView) != item) {
                                    ManagerCategoryAdapter.this.notifyDataSetChanged();
                                    return;
                                }
                                recyclerView.setVisibility(View.VISIBLE);
                                iv_arrow.setImageResource(R.drawable.icon_shop_goods_category_arrow_down);
                                ManagerCategoryAdapter itemListAdapter = new ManagerCategoryAdapter(mActivity, item.getChild());
                                itemListAdapter.setOnMoreClickListener(onMoreClickListenr);
                                itemListAdapter.setOnItemClickListener(onItemClickListenr);
                                recyclerView.setAdapter(itemListAdapter);
                            }
                        });
                    } else {
                        // The visibility of the nested list serves as the current state; the bean
                        // flag and the open map are updated along with it so that a later rebind
                        // matches.
                        if (recyclerView.getVisibility() == View.VISIBLE) {
                            item.setOpen(false);
                            mActivity.getOpenMap().put(item.getId(), false);
                            recyclerView.setVisibility(View.GONE);
                            iv_arrow.setImageResource(R.drawable.icon_shop_goods_category_arrow_right);
                        } else {
                            item.setOpen(true);
                            mActivity.getOpenMap().put(item.getId(), true);
                            recyclerView.setVisibility(View.VISIBLE);
                            iv_arrow.setImageResource(R.drawable.icon_shop_goods_category_arrow_down);
                        }
                    }
                } else {
                    //没有子分类 item点击事件触发
                    if (onItemClickListenr != null) {
                        onItemClickListenr.onClick(item);
                    }
                }
            }
        });

        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the icon are ignored until a more listener has been set.
                if (onMoreClickListenr != null) {
                    onMoreClickListenr.onClick(item);
                }
            }
        });
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListenr = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListenr = listener;
    }

    public interface OnMoreClickListener {
        void onClick(GoodsBrandCategoryInfoBean item);
    }

    public interface OnItemClickListener {
        void onClick(GoodsBrandCategoryInfoBean item);
    }
}
