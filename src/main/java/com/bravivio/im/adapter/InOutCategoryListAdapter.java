/*
 * Binds category rows for a category management list. Each row switches between a browse mode and
 * a drag/manage mode, and between a first-level and a second-level layout depending on the parent
 * category id passed in. convert rebuilds every row's visibility, heights and click handlers on
 * each bind, reading the shared isDragingMode flag that setDragingMode toggles. Deleting calls
 * ShopApi.categories_delete; on success it closes the swipe menu and posts a
 * CATEGROY_DELETE_SUCCESS event on RxBus carrying fee_type and the item, so listeners can refresh.
 * The adapter itself never removes the item from its data.
 */
package com.bravivio.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.widget.SwipeMenuLayout;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.CreateChildCategoryActivity;
import com.bravivio.im.activity.onlineshop.InOutCategoryManagerActivity;
import com.bravivio.im.activity.onlineshop.view.CreateCategoryDialog;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.shop.CategoryItemBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.List;

/**
 * 收支记录，右上角管理及拖拽及跳转
 */
public class InOutCategoryListAdapter extends BaseItemDraggableAdapter<CategoryItemBean, BaseViewHolder> {
    private Context context;
    private int fee_type;//类型，1：支出，2：收益
    /**
     * A value above 0 selects the second-level layout and tap behavior; 0 selects the first-level
     * one.
     */
    private int parent_category_id;    //二级界面需要这个参数
    private boolean isDragingMode = false;//是否是管理拖拽模式

    public InOutCategoryListAdapter(Context context, List<CategoryItemBean> data, int fee_type, int parent_category_id) {
        super(R.layout.layout_item_inout_category_list, data);
        this.context = context;
        this.fee_type = fee_type;
        this.parent_category_id = parent_category_id;
    }

    /**
     * Redraws every row because each convert call reads this flag to show the sort handle and
     * delete icon, and to decide what a row tap does.
     */
    public void setDragingMode(boolean isDragingMode) {
        this.isDragingMode = isDragingMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryItemBean item) {
        LinearLayout ll_right_arrow = (LinearLayout) helper.getView(R.id.ll_right_arrow);
        LinearLayout ll_right_sort = (LinearLayout) helper.getView(R.id.ll_right_sort);
        ImageView iv_delete = (ImageView) helper.getView(R.id.iv_delete);
        ImageView iv_show = (ImageView) helper.getView(R.id.iv_show);
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        final SwipeMenuLayout item_swipe_root = (SwipeMenuLayout) helper.getView(R.id.item_swipe_root);
        RelativeLayout rl_content_view = (RelativeLayout) helper.getView(R.id.rl_content_view);
        TextView tv_swipe_delete = (TextView) helper.getView(R.id.tv_swipe_delete);

        tv_title.setText(item.getName());
        // Second-level rows size both the swipe delete button and the content area to 75 - 11 dp
        // so the two match; first-level rows only resize the delete button, to 65 - 11 dp.
        if (parent_category_id > 0) {
            //二级特殊处理：展示图片，屏蔽右箭头
            iv_show.setVisibility(View.VISIBLE);
            ll_right_arrow.setVisibility(View.GONE);
            GlideUtils.loadImage(item.getIcon(), R.drawable.bg_placeholder_gray, iv_show);
            //二级需要调整item高度
            ViewGroup.LayoutParams swipe_lp = tv_swipe_delete.getLayoutParams();
            swipe_lp.height = ScreenUtil.dip2px(75 - 11);
            tv_swipe_delete.setLayoutParams(swipe_lp);
            ViewGroup.LayoutParams content_lp = rl_content_view.getLayoutParams();
            content_lp.height = ScreenUtil.dip2px(75 - 11);
            rl_content_view.setLayoutParams(content_lp);
        } else {
            iv_show.setVisibility(View.GONE);
            ll_right_arrow.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams swipe_lp = tv_swipe_delete.getLayoutParams();
            swipe_lp.height = ScreenUtil.dip2px(65 - 11);
            tv_swipe_delete.setLayoutParams(swipe_lp);
        }
        // Visibility is set in both branches because rows are recycled. In drag mode the arrow is
        // hidden at either level; leaving drag mode restores it only for first-level rows (id 0),
        // so second-level rows keep it hidden.
        if (isDragingMode) {
            ll_right_sort.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.VISIBLE);
            if (ll_right_arrow.getVisibility() == View.VISIBLE) {
                ll_right_arrow.setVisibility(View.GONE);
            }
        } else {
            ll_right_sort.setVisibility(View.GONE);
            iv_delete.setVisibility(View.GONE);
            if (parent_category_id == 0) {
                ll_right_arrow.setVisibility(View.VISIBLE);
            }
        }

        // The delete icon only reveals the swipe menu; the deletion itself runs when the revealed
        // tv_swipe_delete is tapped.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //侧滑
                item_swipe_root.smoothExpand();
            }
        });
        tv_swipe_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除分类
                int[] ids = {item.getId()};
                // Deletes one id per request. On failure the menu stays open, and DefaultSubscriber
                // shows the failure message.
                ShopApi.categories_delete(ids, new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.showToast("删除成功");
                        item_swipe_root.smoothClose();
                        // The tag string has to match a subscriber's tag exactly for RxBus to
                        // deliver the event.
                        RxBus.get().post("CATEGROY_DELETE_SUCCESS", new RxBusBean.ShopCategoryEvent(fee_type, item));
                    }
                });
            }
        });
        rl_content_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In drag mode a tap on a row with an open swipe menu only closes the menu. A tap
                // on a closed row edits it, through CreateChildCategoryActivity for second level
                // or a CreateCategoryDialog for first level. The dialog path casts context to
                // FragmentActivity, so any other context throws ClassCastException.
                if (isDragingMode) {
                    //编辑状态下判断是否侧滑
                    if (item_swipe_root.isExpand()) {
                        item_swipe_root.smoothClose();
                    } else {
                        //编辑
                        if (parent_category_id > 0) {
                            //编辑二级
                            CreateChildCategoryActivity.open(context, fee_type, parent_category_id, true, item);
                        } else {
                            CreateCategoryDialog createCategoryDialog = CreateCategoryDialog.newInstance(fee_type, true, item);
                            createCategoryDialog.showDialog((FragmentActivity) context);
                        }
                    }
                } else {
                    // Outside drag mode only first-level rows react, opening the category manager
                    // for that item so its children can be managed.
                    if (parent_category_id > 0) {
                        //二级什么都不干
                        return;
                    }
                    //一级，进入二级
                    InOutCategoryManagerActivity.open(context, fee_type, item);
                }
            }
        });
    }
}
