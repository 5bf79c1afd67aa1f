/*
 * Drops a full-width list of ShopBean rows below an anchor view in a PopupWindow, sliding the list
 * panel down while darkening its background, and plays both animations in reverse before the
 * window really closes. setRecyclerData refills the list that the adapter shares, and
 * ListPopListener is told when the popup opens, when a row is picked and when it closes. Every
 * close path (row tap, tap on the panel, outside touch) goes through the overridden dismiss.
 * ShopListAdapter picks a row layout from each ShopBean's type and hands binding to the row
 * holder.
 */
package com.bravivio.im.activity.onlineshop.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.viewholder.AllShopHolder;
import com.bravivio.im.activity.onlineshop.viewholder.IShopViewHolder;
import com.bravivio.tt.retrofit.model.shop.ShopBean;

import java.util.ArrayList;
import java.util.List;

public class SearchOrderPop extends PopupWindow{
    private RecyclerView recyclerView;
    private Context mContext;
    /**
     * The same list object is handed to the adapter, so setRecyclerData changes it in place and
     * never replaces it.
     */
    private List<ShopBean> dataList = new ArrayList<>();
    private ShopListAdapter companyListAdapter;
    private ListPopListener listPopListener;
    private LinearLayout lin_parent;
    private View mLocationView;

    /**
     * The context must be an Activity, because initView casts it to reach the WindowManager;
     * location is used only for its height.
     */
    public SearchOrderPop(Context mContext, View location) {
        super(mContext);
        initView(mContext, location);    }

    /**
     * Passes the window size to PopupWindow and builds the same content as the other constructor.
     */
    public SearchOrderPop(Context mContext, View location, int width, int height) {
        super(width, height);
        initView(mContext, location);
    }

    public interface ListPopListener {
        void show();
        void selectItem(int position);
        void dismiss();
    }


    public ListPopListener getListPopListener() {
        return listPopListener;
    }

    public void setListPopListener(ListPopListener listPopListener) {
        this.listPopListener = listPopListener;
    }

    /**
     * Clears and refills the list the adapter holds, then redraws every row; a null list makes
     * addAll throw.
     */
    public void setRecyclerData(List<ShopBean> data) {
        dataList.clear();
        dataList.addAll(data);
        companyListAdapter.notifyDataSetChanged();
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);


    }
    public void initView(Context mContext, View location) {
        mLocationView = location;
        this.mContext = mContext;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.popwindow_search_shop_list, null);
        recyclerView= mMenuView.findViewById(bravivio.imsdk.R.id.recyclerView);
        lin_parent = mMenuView.findViewById(R.id.lin_parent);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
         companyListAdapter = new ShopListAdapter(dataList);
        companyListAdapter.bindToRecyclerView(recyclerView);
        // A row tap first runs the overridden dismiss, which calls listener.dismiss and starts the
        // close animation, and only then calls selectItem with the adapter position.
        companyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchOrderPop.this.dismiss();
                if (listPopListener != null) {
                    listPopListener.selectItem(position);
                }
            }
        });
        // A tap on the panel around the rows closes the popup through the animated dismiss.
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                //外部关闭
            }
        });

        this.setContentView(mMenuView);
        // Throws ClassCastException if the context is not an Activity.
        WindowManager m = ((Activity) mContext).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;// 屏幕宽度
        int screenHeight = outMetrics.heightPixels;// 屏幕高度

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) lin_parent.getLayoutParams();
        // The panel fills the screen height minus the anchor's height, e.g. 1920 − 120 = 1800 px;
        // if location is not yet laid out its height reads 0 and the panel takes the full height.
        linearParams.height = screenHeight-location.getHeight();
        linearParams.weight = screenWidth;
        lin_parent.setLayoutParams(linearParams);

        // Focusable plus outside-touchable lets a touch outside the window close it through
        // dismiss.
        this.setFocusable(true);
        // 设置弹出窗体可点击
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        // 刷新状态
        this.update();
    }


    @Override
    public void showAsDropDown(View anchor) {
        // The listener hears about the opening before the window is shown.
        if (listPopListener != null) {
            listPopListener.show();
        }
        super.showAsDropDown(anchor);
        // Measured height is 0 before the first layout, so the height set in initView is used
        // instead and the panel still starts fully above its final place.
        int startHeight = lin_parent.getMeasuredHeight();
        if (startHeight == 0) {
            startHeight = lin_parent.getLayoutParams().height;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(lin_parent,
                "translationY", new float[] { -startHeight,
                        0 });
        animator.setDuration(300);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = (float) valueAnimator.getAnimatedValue();
                // Alpha climbs from 0 to 176 and goes into the top byte with RGB left at zero,
                // giving a black tint: at fraction 0.5 it is 88, colour 0x58000000, and it ends at
                // 0xB0000000.
                int alpha = (int) (fraction * 176);
                Log.d("CompanyListPop","" + alpha );
                lin_parent.setBackgroundColor(alpha << 24 | 0);
            }
        });
        // The dimming runs 500 ms while the slide takes 300 ms, so the tint keeps deepening after
        // the panel has stopped.
        valueAnimator.setDuration(500);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator, valueAnimator);
        set.start();
    }

    @Override
    public void dismiss() {
        // The listener hears about the close at once, before the animation starts.
        if (listPopListener != null) {
            listPopListener.dismiss();
        }
        // Slides the panel up by its measured height while the tint fades from 176 to 0, both over
        // 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(lin_parent,
                "translationY", new float[] { 0,
                        -lin_parent.getMeasuredHeight() });
        animator.setDuration(300);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = (float) valueAnimator.getAnimatedValue();
                int alpha = (int) (fraction * 176);
                Log.d("CompanyListPop","" + alpha );
                lin_parent.setBackgroundColor(alpha << 24 | 0);
            }
        });
        valueAnimator.setDuration(300);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator, valueAnimator);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Calls PopupWindow's own dismiss, since this.dismiss would restart the close
                // animation instead of closing the window.
                SearchOrderPop.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
    private class ShopListAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
        /**
         * Holds the type last returned by getItemViewType, which onCreateDefViewHolder reads.
         */
        private int itemType;

        public ShopListAdapter(List<ShopBean> data) {
            super(data);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Relies on RecyclerView asking getItemViewType for a position just before creating
            // its holder: type 1 inflates adapter_shop_all, type 4 adapter_shop_search, both into
            // AllShopHolder, and any other type uses the library's default holder.
            if (itemType == 1) {
                return new AllShopHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_shop_all, parent, false));
            } else if (itemType == 4) {
                return new AllShopHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_shop_search, parent, false));
            } else
                return super.onCreateDefViewHolder(parent, viewType);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopBean item) {
            // The position counts from the first data row, e.g. with one header layout position 3
            // becomes 2; header rows get 0. The holder must implement IShopViewHolder for the
            // cast.
            int position = 0;
            if (helper.getLayoutPosition() >= getHeaderLayoutCount()) {
                position = helper.getLayoutPosition() - getHeaderLayoutCount();
            }
            ((IShopViewHolder) helper).convert(item, position);
        }

        @Override
        public int getItemViewType(int position) {
            // Positions outside the data, such as an empty list or rows past the end, keep the
            // library's own view type and leave itemType unchanged.
            if (mData == null || mData.isEmpty())
                return super.getItemViewType(position);
            if (position >= mData.size()) {
                return super.getItemViewType(position);
            } else {
                itemType = mData.get(position).getType();
                return itemType;
            }
        }
    }
}
