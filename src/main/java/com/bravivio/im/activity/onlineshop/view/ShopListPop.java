/*
 * Shows a drop-down popup listing shop entries under an anchor view, whose panel slides down when
 * shown and slides back up before the window is removed. initView inflates the layout and binds a
 * private multi-type adapter to dataList. setRecyclerData refills that list and measures the
 * panel, and showAsDropDown and dismiss use that measurement as the slide distance, so data should
 * be set before the popup is shown. An optional ListPopListener is told about showing, the start
 * of closing, and the selected row.
 */
package com.bravivio.im.activity.onlineshop.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.viewholder.AddShopHolder;
import com.bravivio.im.activity.onlineshop.viewholder.AllShopHolder;
import com.bravivio.im.activity.onlineshop.viewholder.IShopViewHolder;
import com.bravivio.im.activity.onlineshop.viewholder.ShopHolder;
import com.bravivio.tt.retrofit.model.shop.ShopBean;

import java.util.ArrayList;
import java.util.List;

public class ShopListPop extends PopupWindow {
    private RecyclerView recyclerView;
    private ShopListAdapter companyListAdapter;
    /**
     * Shared by reference with the adapter created in initView; it is only edited in place, never
     * replaced.
     */
    private List<ShopBean> dataList = new ArrayList<>();
    private View mLocationView;
    private Context mContext;
    private ListPopListener listPopListener;
    private LinearLayout lin_parent;

    public ShopListPop(Context context, View view) {
        super(context);
        initView(context, view);
    }

    /**
     * Passes the two ints to PopupWindow's width/height constructor, while initView still uses the
     * given context for inflation.
     */
    public ShopListPop(Context context, View view, int weight, int high) {
        super(weight, high);
        initView(context, view);
    }

    public ListPopListener getListPopListener() {
        return listPopListener;
    }

    public void setListPopListener(ListPopListener listPopListener) {
        this.listPopListener = listPopListener;
    }

    /**
     * Refills the list in place and refreshes the adapter; a null list throws at addAll.
     */
    public void setRecyclerData(List<ShopBean> list) {
        dataList.clear();
        dataList.addAll(list);
        companyListAdapter.notifyDataSetChanged();
        // UNSPECIFIED specs let the panel take its natural content height. For example, content
        // measuring 600px later makes the panel slide in from -600.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // This measurement is the only source of lin_parent's measured height used by both
        // animations; without it, the height stays 0 until a layout pass, and the panel would not
        // visibly slide.
        lin_parent.measure(w, h);
    }

    public void initView(Context context, View view) {
        mLocationView = view;
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Unlike the search variant, no size is forced on the panel here, so its height comes from
        // its content.
        View mMenuView = inflater.inflate(R.layout.popwindow_shop_list, null);
        recyclerView = mMenuView.findViewById(bravivio.imsdk.R.id.recyclerView);
        lin_parent = mMenuView.findViewById(R.id.lin_parent);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        companyListAdapter = new ShopListAdapter(dataList);
        companyListAdapter.bindToRecyclerView(recyclerView);
        companyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closing starts before the listener gets the position, so selectItem runs while
                // the slide-out is still in progress.
                dismiss();
                if (listPopListener != null) {
                    listPopListener.selectItem(position);
                }
            }
        });
        //设置弹窗的View
        this.setContentView(mMenuView);
        //设置弹出窗体可点击
        this.setFocusable(true);
        // With focus and outside touches enabled, a touch outside the popup can close it as well
        // as a row tap.
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        //刷新状态
        this.update();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The listener is notified before the window is attached.
        if (listPopListener != null) {
            listPopListener.show();
        }
        super.showAsDropDown(anchor);
        // Slides the panel from one full measured height above its place down to 0 over 300ms; a
        // measured height of 0 gives no visible motion.
        ObjectAnimator animator = ObjectAnimator.ofFloat(lin_parent, "translationY",
                -lin_parent.getMeasuredHeight(), 0);
        animator.setDuration(300);
        ValueAnimator alpAnimator = ValueAnimator.ofFloat(0f, 1f);
        alpAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fAlpha = (Float) animation.getAnimatedValue();
                int alpha = (int) ((fAlpha * 176.0f));
                Log.d("CompanyListPop", alpha + "");
            }
        });
        alpAnimator.setDuration(500);
        AnimatorSet set = new AnimatorSet();        //组合动画
        set.playTogether(animator, alpAnimator);     //设置动画
        set.start();
    }

    @Override
    public void dismiss() {
        // The listener is told when closing begins, not when the window is gone, which happens
        // only after the 300ms animation.
        if (listPopListener != null) {
            listPopListener.dismiss();
        }
        // Slides up by the measured height, mirroring the show animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(lin_parent, "translationY",
                0, -lin_parent.getMeasuredHeight());
        animator.setDuration(300);
        ValueAnimator alpAnimator = ValueAnimator.ofFloat(1f, 0f);
        alpAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fAlpha = (Float) animation.getAnimatedValue();
                int alpha = (int) ((fAlpha * 176.0f));
                Log.d("CompanyListPop", alpha + "");
            }
        });
        alpAnimator.setDuration(300);
        AnimatorSet set = new AnimatorSet();        //组合动画
        set.playTogether(animator, alpAnimator);     //设置动画
        set.start();
        // Window removal is deferred to the end callback; registering after start() still works
        // because the end is reported on a later animation frame.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Uses PopupWindow's dismiss directly, so this override's animation and listener
                // call are not repeated.
                ShopListPop.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Same multi-type adapter as in the search popup: holders are chosen by item type, and binding
     * is delegated to them.
     */
    private class ShopListAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

        /**
         * Set as a side effect of getItemViewType and read by onCreateDefViewHolder, so holder
         * creation follows the most recently queried row's type.
         */
        private int itemType;

        public ShopListAdapter(List<ShopBean> data) {
            super(data);
        }


        /**
         * 1 maps to AllShopHolder, 2 to ShopHolder and 3 to AddShopHolder, with everything else
         * going to the base implementation.
         */
        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            if (itemType == 1) {
                return new AllShopHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_shop_all, parent, false));
            } else if (itemType == 2) {
                return new ShopHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_shoplist, parent, false));
            } else if (itemType == 3) {
                return new AddShopHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_shop_add, parent, false));
            } else {
                return super.onCreateDefViewHolder(parent, viewType);
            }
        }


        @Override
        protected void convert(BaseViewHolder helper, ShopBean item) {
            // Data index equals layout position minus header count, clamped at 0; for example,
            // with two headers, layout position 5 binds with index 3. The holder is cast to
            // IShopViewHolder for binding.
            int position = 0;
            if (helper.getLayoutPosition() >= getHeaderLayoutCount()) {
                position = helper.getLayoutPosition() - getHeaderLayoutCount();
            }
            ((IShopViewHolder) helper).convert(item, position);
        }

        @Override
        public int getItemViewType(int position) {
            // For empty data or rows beyond it, the base adapter supplies the type and the stored
            // itemType is not touched.
            if (null == mData || mData.isEmpty()) {
                return super.getItemViewType(position);
            } else {
                if (position < mData.size()) {
                    // The ShopBean's own type value becomes the view type and is remembered for
                    // holder creation.
                    itemType = mData.get(position).getType();
                    return itemType;
                } else {
                    return super.getItemViewType(position);
                }
            }
        }
    }

    /**
     * Callbacks for showing, the start of closing, and the clicked row's adapter position.
     */
    public interface ListPopListener {
        void show();

        void dismiss();

        void selectItem(int position);
    }
}
