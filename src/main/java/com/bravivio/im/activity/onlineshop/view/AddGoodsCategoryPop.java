/*
 * Shows a drop-down PopupWindow that lists goods categories as a tree, slides its panel in from
 * the top and fades a translucent black backdrop in behind it. The caller fills the list with
 * setRecyclerData, and ListPopListener is told when the popup shows, when a row is picked and when
 * it closes. ItemListAdapter draws each row and builds one more ItemListAdapter inside any row
 * that has children. A row's children are fetched from ShopApi the first time it is expanded, then
 * stored on the item so later clicks only show or hide them. Nested adapters are inner instances,
 * so they share selectedItem, the listener and dismiss with the top list.
 */
package com.bravivio.im.activity.onlineshop.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.shop.CommonSelectedBean;
import com.bravivio.tt.retrofit.model.shop.GoodsBrandCategoryInfoBean;
import com.bravivio.tt.retrofit.model.shop.GoodsCategoryListBean;
import com.bravivio.tt.retrofit.net.api.shop.ShopApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品分类
 */

public class AddGoodsCategoryPop extends PopupWindow {

    /**
     * Only read in initView, where it must be an Activity because it is cast to one to reach the
     * window manager.
     */
    private Context mContext;
    private View mLocationView;
    private RecyclerView recyclerView;
    private ItemListAdapter companyListAdapter;
    private LinearLayout lin_parent;
    /**
     * This one list instance is bound to the top adapter, so setRecyclerData changes its contents
     * in place rather than replacing it.
     */
    private List<CommonSelectedBean> dataList = new ArrayList<>();
    private ListPopListener listPopListener;//监听器

    /**
     * Row whose id gets the check mark. When null, the first top-level row is checked instead.
     */
    private CommonSelectedBean selectedItem;

    public ListPopListener getListPopListener() {
        return listPopListener;
    }

    public void setListPopListener(ListPopListener listPopListener) {
        this.listPopListener = listPopListener;
    }

    /**
     * Sizes come from PopupWindow's defaults here, while the other constructor passes an explicit
     * width and height. Both then build the same content through initView.
     */
    public AddGoodsCategoryPop(Context context, View locationView) {
        super(context);
        initView(context, locationView);
    }

    public AddGoodsCategoryPop(Context context, View locationView, int width, int height) {
        super(width, height);
        initView(context, locationView);
    }

    public interface ListPopListener {
        void show();

        void selectItem(CommonSelectedBean item, int position);

        void dismiss();
    }

    /**
     * The given item is stored before notifyDataSetChanged, so rows redrawn by that call already
     * compare against the new selection.
     */
    public void setRecyclerData(List<CommonSelectedBean> list, CommonSelectedBean item) {
        dataList.clear();
        dataList.addAll(list);
        this.selectedItem = item;
        companyListAdapter.notifyDataSetChanged();
    }

    /**
     * The context must be an Activity. locationView is measured right away, so if it has not been
     * laid out yet its height is 0 and the panel takes the full screen height.
     */
    public void initView(Context context, View locationView) {
        mLocationView = locationView;
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.popwindow_common_selected, null);
        recyclerView = mMenuView.findViewById(bravivio.imsdk.R.id.recyclerView);
        lin_parent = mMenuView.findViewById(R.id.lin_parent);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        companyListAdapter = new ItemListAdapter(dataList);
        companyListAdapter.bindToRecyclerView(recyclerView);
        // lin_parent is the dimmed area around the list, so a tap on it closes the popup with the
        // slide-out animation.
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(mMenuView);

        WindowManager wm = ((Activity) context).getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width_total = metrics.widthPixels;  // 屏幕宽度（像素）
        int height_total = metrics.heightPixels;  // 屏幕高度（像素）
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lin_parent.getLayoutParams();
        // The panel fills the screen below the anchor. For example, on a 2000 px tall screen with
        // a 120 px anchor it is 1880 px tall.
        layoutParams.height = height_total - mLocationView.getHeight();
        layoutParams.weight = width_total;
        lin_parent.setLayoutParams(layoutParams);

        // Focusable together with outside-touchable lets a touch outside or the back key close the
        // window.
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        update();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The listener hears show() before the window is attached.
        if (null != listPopListener) {
            listPopListener.show();
        }
        super.showAsDropDown(anchor);
        // Before the first layout pass the measured height is still 0, which would make the slide
        // start at 0 and show no motion, so the content is measured with no size limit first.
        if (lin_parent.getMeasuredHeight() == 0) {
            getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        // Slides from one panel height above its place down to 0 over 300 ms. For a 600 px panel
        // that is -600 to 0.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(lin_parent, "translationY", -lin_parent.getMeasuredHeight(), 0);
        animator1.setDuration(300);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                // Alpha grows from 0 to 176 out of 255 and is shifted into the top byte of an ARGB
                // int, so the backdrop goes from clear to mostly opaque black over 500 ms, longer
                // than the slide.
                int a = (int) (value * 176);
                Log.d("CompanyListPop", a + "");
                lin_parent.setBackgroundColor(a << 24 | 0x000000);
            }
        });
        animator.setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, animator1);
        animatorSet.start();
    }

    /**
     * Replaces PopupWindow.dismiss, so every close path, including outside touches and row picks,
     * plays the reverse animation first. The listener is told at once, before the animation runs.
     */
    public void dismiss() {
        if (null != listPopListener) {
            listPopListener.dismiss();
        }
        // The reverse slide uses the height measured on the way in, so the panel moves fully out
        // of view upward.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(lin_parent, "translationY", 0, -lin_parent.getMeasuredHeight());
        animator1.setDuration(300);
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                int a = (int) (value * 176);
                Log.d("CompanyListPop", a + "");
                lin_parent.setBackgroundColor(a << 24 | 0x000000);
            }
        });
        // Both animators last 300 ms, so the backdrop is clear just as the panel leaves.
        animator.setDuration(300);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, animator1);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The real window removal waits for the animation to end. Calling this class's
                // dismiss here would start the animation again.
                AddGoodsCategoryPop.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Used at every depth of the tree. Each instance draws the rows of one level, and a row's type
     * sets how far it is indented.
     */
    private class ItemListAdapter extends BaseQuickAdapter<CommonSelectedBean, BaseViewHolder> {
        public ItemListAdapter(List<CommonSelectedBean> data) {
            super(R.layout.adapter_shop_item_add_goods_category, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CommonSelectedBean item) {
            LinearLayout ll_left_title = helper.getView(R.id.ll_left_title);
            RelativeLayout rl_item_root = helper.getView(R.id.rl_item_root);

            TextView tvName = helper.getView(bravivio.imsdk.R.id.tv_name);
            final ImageView iv_arrow = helper.getView(R.id.iv_arrow);
            final ImageView iv_right = helper.getView(R.id.iv_right);

            final RecyclerView recyclerView = helper.getView(bravivio.imsdk.R.id.recyclerView);

            iv_arrow.setImageResource(R.drawable.icon_shop_goods_category_arrow_right);
            iv_right.setVisibility(View.GONE);
            iv_arrow.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvName.setTextColor(Color.parseColor("#A6000000"));
            tvName.setText(item.getName());

            // Rows match by id equality rather than by object identity, so a selection rebuilt
            // from other data still gets its check mark.
            if (selectedItem != null) {
                if (selectedItem.getId().equals(item.getId())) {
                    iv_right.setVisibility(View.VISIBLE);
                }
            } else if (item.getType() == 0 && helper.getAdapterPosition() == 0) {
                iv_right.setVisibility(View.VISIBLE);
            }

            // Type 1 and type 2 rows get deeper left padding than top-level rows (36 and 76 dp
            // against 16 dp). Only the first top-level row is drawn bold and darker.
            if (item.getType() == 1) {
                ll_left_title.setPadding(ScreenUtil.dip2px(36), 0, 0, 0);
            } else if (item.getType() == 2) {
                ll_left_title.setPadding(ScreenUtil.dip2px(76), 0, 0, 0);
            } else {
                ll_left_title.setPadding(ScreenUtil.dip2px(16), 0, 0, 0);
                if (helper.getAdapterPosition() == 0) {
                    tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvName.setTextColor(Color.parseColor("#D9000000"));
                }
            }

            // A row that reports children shows the arrow and gets a nested adapter for whatever
            // children it already holds, but stays collapsed until it is tapped.
            if (item.getChild_count() > 0) {
                iv_arrow.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ItemListAdapter itemListAdapter = new ItemListAdapter(item.getChild());
                recyclerView.setAdapter(itemListAdapter);
            }

            ll_left_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the title of a row with children only expands or collapses it. A row
                    // with no children is picked, just as when its root is tapped.
                    if (item.getChild_count() > 0) {
                        // Children are loaded only once. After setChild stores them, later taps
                        // take the toggle branches below.
                        if (item.getChild() == null) { //拿子分类数据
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
                                    ArrayList<CommonSelectedBean> mDatasChild = new ArrayList<>();
                                    List<GoodsBrandCategoryInfoBean> datas = result.getData();
                                    for (GoodsBrandCategoryInfoBean entity : datas) {
                                        CommonSelectedBean itemChild = new CommonSelectedBean();
                                        itemChild.setId(entity.getId());
                                        itemChild.setName(entity.getName());
                                        itemChild.setChild_count(entity.getChild_count());
                                        // Children of a top-level row become type 1 and every
                                        // deeper level becomes type 2, so indentation stops
                                        // growing after two levels.
                                        if (item.getType() == 0) {
                                            itemChild.setType(1);
                                        } else {
                                            itemChild.setType(2);
                                        }
                                        mDatasChild.add(itemChild);
                                    }
                                    item.setChild(mDatasChild);
                                    // The list opens only after the fetch succeeds. On failure or
                                    // a null result the row stays collapsed and the next tap
                                    // fetches again.
                                    recyclerView.setVisibility(View.VISIBLE);
                                    iv_arrow.setImageResource(R.drawable.icon_shop_goods_category_arrow_down);
                                    ItemListAdapter itemListAdapter = new ItemListAdapter(item.getChild());
                                    recyclerView.setAdapter(itemListAdapter);
                                }
                            });
                        } else if (recyclerView.getVisibility() == View.VISIBLE) {
                            recyclerView.setVisibility(View.GONE);
                            iv_arrow.setImageResource(R.drawable.icon_shop_goods_category_arrow_right);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            iv_arrow.setImageResource(R.drawable.icon_shop_goods_category_arrow_down);
                        }
                    } else {
                        // The position sent to the listener is the row's index within its own
                        // level's list, not within the whole tree.
                        iv_right.setVisibility(View.VISIBLE);
                        if (null != listPopListener) {
                            listPopListener.selectItem(item, helper.getAdapterPosition());
                        }
                        dismiss();
                    }

                }
            });
            // The root area picks the item even when it has children, unlike the title area.
            rl_item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iv_right.setVisibility(View.VISIBLE);
                    if (null != listPopListener) {
                        listPopListener.selectItem(item, helper.getAdapterPosition());
                    }
                    dismiss();
                }
            });
        }
    }

}
