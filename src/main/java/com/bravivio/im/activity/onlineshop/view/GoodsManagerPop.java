/*
 * A drop-down PopupWindow that lists CommonSelectedBean rows and reports which row was tapped.
 * initView inflates the layout, binds a BaseQuickAdapter to the shared dataList, and sizes the
 * panel to the screen height minus the anchor view's height. setRecyclerData refills that same
 * list so the adapter sees the new rows. showAsDropDown and dismiss each notify the
 * ListPopListener first and then run a slide plus background-dim animation, and dismiss closes the
 * real window only when its animation ends. A tap on a row or on the panel background goes through
 * the animated dismiss, and a row tap then passes its position to selectItem.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.viewholder.AllShopHolder;
import com.bravivio.tt.retrofit.model.shop.CommonSelectedBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsManagerPop extends PopupWindow {
    private Context mContext;
    private RecyclerView recyclerView;
    /**
     * Bound by reference to dataList in initView, so it shows whatever that list holds when
     * notified.
     */
    private ItemListAdapter companyListAdapter;
    private ListPopListener listPopListener;
    private View mLocationView;
    /**
     * The adapter holds this exact list object, so it is cleared and refilled in place;
     * reassigning the field would leave the adapter showing the old rows.
     */
    private List<CommonSelectedBean> dataList = new ArrayList<>();
    private LinearLayout lin_parent;

    /**
     * The context must be an Activity, because initView casts it to read the display metrics.
     */
    public GoodsManagerPop(Context context, View location) {
        super(context);
        initView(context, location);
    }

    /**
     * This super constructor sets no content view; initView supplies it and then calls update so
     * the new size and flags take effect.
     */
    public GoodsManagerPop(Context context, View location, int width, int height) {
        super(width, height);
        initView(context, location);
    }


    public ListPopListener getListPopListener() {
        return listPopListener;
    }

    public void setListPopListener(ListPopListener listPopListener) {
        this.listPopListener = listPopListener;
    }

    /**
     * Rows are copied into dataList rather than stored, so later changes to the caller's list do
     * not reach the adapter; a null argument makes addAll throw.
     */
    public void setRecyclerData(List<CommonSelectedBean> recyclerData) {
        dataList.clear();
        dataList.addAll(recyclerData);
        companyListAdapter.notifyDataSetChanged();
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
    }

    public List<CommonSelectedBean> getDataList() {
        return dataList;
    }

    /**
     * Runs from both constructors and must finish before any other method, since it creates the
     * adapter and lin_parent that they all use.
     */
    public void initView(Context context, View location) {
        mLocationView = location;
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so lin_parent's layout params come from its own parent inside
        // the layout file, which is why they can be cast to LinearLayout.LayoutParams.
        View view = inflater.inflate(R.layout.popwindow_common_selected, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        lin_parent = (LinearLayout) view.findViewById(R.id.lin_parent);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        companyListAdapter = new ItemListAdapter(dataList);
        companyListAdapter.bindToRecyclerView(recyclerView);
        companyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closing starts first, so the listener's dismiss callback runs before selectItem;
                // the position indexes dataList as last set by setRecyclerData.
                dismiss();
                if (listPopListener != null) {
                    listPopListener.selectItem(position);
                }
            }
        });

        // The panel fills the space below the anchor, so a tap on its background outside any row
        // closes the popup.
        lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(view);

        // Any Context that is not an Activity throws ClassCastException here.
        WindowManager manager = ((Activity) context).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lin_parent.getLayoutParams();
        // For example, a 1920px-high screen and a 120px anchor give an 1800px panel; the anchor's
        // height is read now, so an anchor not yet laid out reports 0 and the panel takes the full
        // screen height.
        layoutParams.height =height-location.getHeight();
        layoutParams.weight =width;
        lin_parent.setLayoutParams(layoutParams);


        // Focusable plus outside-touchable lets the back key and touches outside the window close
        // it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);

        this.update();
    }

    @Override
    public void showAsDropDown(View parent) {
        // The listener hears about the show before the window appears, so the host can update its
        // tab at once.
        if (listPopListener != null)
            listPopListener.show();
        super.showAsDropDown(parent);
        // Slides the panel in from one full panel height above its resting place.
        int panelHeight = lin_parent.getMeasuredHeight();
        if (panelHeight == 0) {
            panelHeight = lin_parent.getLayoutParams().height;
        }
        // Starts one panel height above the rest position, so an 1800px panel moves from -1800 to
        // 0 over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(lin_parent, "translationY", -panelHeight, 0);
        animator.setDuration(300);
        ValueAnimator bgAnima = ValueAnimator.ofFloat(0f, 1f);
        bgAnima.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // 0xb0 is 176 of 255; at value 0.5 the alpha is 88, giving colour 0x58000000,
                // black at about 35% opacity.
                float maxAlpha = 0xb0;
                int alpha = (int) (maxAlpha * value);
                Log.d("CompanyListPop",alpha+"");
                // The alpha goes into the top byte, and the colour bits stay 0, so the background
                // is always black at a changing opacity.
                lin_parent.setBackgroundColor(alpha << 24 | 0x000000);
            }
        });
        // The dim runs 500 ms against the 300 ms slide, so it keeps darkening after the panel has
        // settled.
        bgAnima.setDuration(500);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator, bgAnima);
        set.start();

    }

    @Override
    public void dismiss() {
        if (listPopListener != null)
            listPopListener.dismiss();

        // Moves from 0 up to minus the measured height, the reverse of the opening slide, over the
        // same 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(lin_parent, "translationY", 0, -lin_parent.getMeasuredHeight());
        animator.setDuration(300);
        ValueAnimator bgAnima = ValueAnimator.ofFloat(1f, 0f);
        bgAnima.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                float maxAlpha = 0xb0;
                int alpha = (int) (maxAlpha * value);
                Log.d("CompanyListPop",alpha+"");
                lin_parent.setBackgroundColor(alpha << 24 | 0x000000);
            }
        });
        bgAnima.setDuration(300);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator, bgAnima);
        set.start();
        // The listener is added right after start, but onAnimationEnd is delivered only once the
        // 300 ms animation has run, so it is still called.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls PopupWindow's own dismiss; calling this class's dismiss here would notify
                // the listener again and restart the closing animation.
                GoodsManagerPop.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private class ItemListAdapter extends BaseQuickAdapter<CommonSelectedBean, BaseViewHolder> {
        public ItemListAdapter(List<CommonSelectedBean> items) {
            super(items);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Rows use AllShopHolder built from adapter_shop_search instead of the adapter's
            // default holder.
            return new AllShopHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_shop_search, parent, false));
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonSelectedBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            ImageView im_right=helper.getView(R.id.img_right);
            tvName.setText(item.getName());
            // The mark is set on every bind, so a recycled row does not keep the mark of the row
            // it showed before.
            if(item.isSelected()) {
                im_right.setVisibility(View.VISIBLE);
            }else{
                im_right.setVisibility(View.GONE);
            }
        }
    }

    /**
     * show and dismiss fire as the animations begin, and selectItem fires after the closing
     * animation has started.
     */
    public interface ListPopListener {
        void selectItem(int position);

        void show();

        void dismiss();
    }
}
