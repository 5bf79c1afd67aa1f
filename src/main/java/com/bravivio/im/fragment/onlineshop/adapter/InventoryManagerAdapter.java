/*
 * Builds an inventory dashboard from two row kinds: a summary card with stock counts, warning
 * cards and shortcut buttons, and a tabbed pager hosting the inbound and outbound order fragments.
 * Shortcut taps go to the host through InventoryMangerClick with a numeric type, while the warning
 * cards open StockWarningActivity directly. The pager row also registers itself with the nested
 * scrolling parent as its last item on each layout pass, and update() asks the fragments from the
 * latest pager bind to reload.
 */
package com.bravivio.im.fragment.onlineshop.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.clouderwork.model.InventoryManagerNormalBean;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.onlineshop.StockWarningActivity;
import com.bravivio.im.activity.onlineshop.view.NestedScrollingParent2LayoutImpl3;
import com.bravivio.im.fragment.onlineshop.InventoryManagerInFragment;
import com.bravivio.im.fragment.onlineshop.InventoryManagerOutFragment;
import com.bravivio.tt.retrofit.model.shop.StockKanBanBean;

import java.util.ArrayList;
import java.util.List;

public class InventoryManagerAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_VIEWPAGER = 1;

    /**
     * Tab titles, in the same order as the fragments added in convertViewPager.
     */
    private String[] titles = {"入库", "出库"};
    /**
     * Typed as FragmentActivity so the pager can use getSupportFragmentManager; set in the
     * constructor, it shadows the base adapter's context field within this class.
     */
    private FragmentActivity mContext;

    /**
     * Replaced on each bind of the pager row and read by update(); null until that row is first
     * bound.
     */
    private InventoryManagerInFragment inInventoryFragment;
    private InventoryManagerOutFragment outInventoryFragment;
    private NestedScrollingParent2LayoutImpl3 layoutImpl3;
    /**
     * Kept so the listener from an earlier bind can be removed before a new one is added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener lastItemLayoutListener;

    private InventoryMangerClick inventoryMangerClick;
    public InventoryManagerAdapter(FragmentActivity mActivity,List<MultiItemEntity> data, NestedScrollingParent2LayoutImpl3 nestedScrollingParent2Layout, InventoryMangerClick inventoryMangerClick) {
        super(data);
        this.mContext = mActivity;
        this.layoutImpl3 = nestedScrollingParent2Layout;
        this.inventoryMangerClick = inventoryMangerClick;
        addItemType(TYPE_NORMAL, R.layout.item_inventory_manager_normal);
        addItemType(TYPE_VIEWPAGER, R.layout.item_inventory_manager_viewpager);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Rows whose view type is neither constant bind nothing.
        switch (helper.getItemViewType()) {
            case TYPE_NORMAL:
                convertNormal(helper, item);
                break;
            case TYPE_VIEWPAGER:
                convertViewPager(helper);
                break;

        }
    }

    private void convertNormal(BaseViewHolder helper, MultiItemEntity item) {
        // With no result bean the method returns before touching any view, so the card keeps
        // whatever it showed before.
        InventoryManagerNormalBean inventoryManagerNormalBean = (InventoryManagerNormalBean) item;
        StockKanBanBean.ResultBean resultBean = inventoryManagerNormalBean.getResultBean();
        if (resultBean == null) {
            return;
        }
        TextView txt_zaiku_num = helper.getView(R.id.txt_zaiku_num);
        txt_zaiku_num.setText(resultBean.getSku() + "");
        TextView txt_kucun_low = helper.getView(R.id.txt_kucun_low);
        txt_kucun_low.setText(resultBean.getWarning_bellow() + "");
        final LinearLayout lin_stock_low = helper.getView(R.id.lin_stock_low);
        // A count of 0 swaps the background and clears the click listener. The
        // same holds for the high-stock card.
        if (resultBean.getWarning_bellow() == 0) {
            lin_stock_low.setBackgroundResource(R.drawable.bg_inventory_low_for_zero);
            lin_stock_low.setOnClickListener(null);
        }else {
            lin_stock_low.setBackgroundResource(R.drawable.bg_inventory_low);
            // A nonzero low-stock count opens the warning screen with argument 2; the high-stock
            // card passes 1.
            lin_stock_low.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StockWarningActivity.open(mContext,2);
                }
            });
        }

        TextView txt_kucun_high = helper.getView(R.id.txt_kucun_high);
        txt_kucun_high.setText(resultBean.getWarning_above() + "");
        LinearLayout lin_stock_high = helper.getView(R.id.lin_stock_high);
        // Setting or clearing the listener in both branches keeps a recycled card from keeping an
        // earlier click action.
        if (resultBean.getWarning_above() == 0) {
            lin_stock_high.setBackgroundResource(R.drawable.bg_inventory_hight_for_zero);
            lin_stock_high.setOnClickListener(null);
        }else {
            lin_stock_high.setBackgroundResource(R.drawable.bg_inventory_hight);
            lin_stock_high.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StockWarningActivity.open(mContext,1);
                }
            });
        }

        TextView txt_new_inku = helper.getView(R.id.txt_new_inku);
        TextView txt_new_outku = helper.getView(R.id.txt_new_outku);
        TextView txt_danju_query = helper.getView(R.id.txt_danju_query);
        TextView txt_kucun_info = helper.getView(R.id.txt_kucun_info);
        TextView txt_yujin_info = helper.getView(R.id.txt_yujin_info);
        // The five shortcut buttons report types 0 to 4 in the order they are looked up above,
        // always with position -1.
        txt_new_inku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inventoryMangerClick.onClick(0,-1);
            }
        });
        txt_new_outku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inventoryMangerClick.onClick(1,-1);
            }
        });
        txt_danju_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inventoryMangerClick.onClick(2,-1);
            }
        });
        txt_kucun_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inventoryMangerClick.onClick(3,-1);
            }
        });
        txt_yujin_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inventoryMangerClick.onClick(4,-1);
            }
        });

    }

    private void convertViewPager(final BaseViewHolder helper) {

        // Every bind creates fresh in and out fragments and replaces the stored references, so
        // update() reaches only the pair from the latest bind.
        List<Fragment> fragments = new ArrayList<>();
            inInventoryFragment=new InventoryManagerInFragment();
            // Index and nested parent are set before the fragments go to the pager adapter.
            inInventoryFragment.setIndex(0);
            inInventoryFragment.setNestedParentLayout(layoutImpl3);

            outInventoryFragment=new InventoryManagerOutFragment();
            outInventoryFragment.setIndex(1);
            outInventoryFragment.setNestedParentLayout(layoutImpl3);

        fragments.add(inInventoryFragment);
        fragments.add(outInventoryFragment);

        SlidingTabLayout tabLayout = (SlidingTabLayout) helper.getView(R.id.tab_layout);
        final ViewPager viewPager = helper.getView(R.id.view_pager);
        // Titles and fragments match by position: page 0 holds the in fragment, page 1 the out
        // fragment.
        HomePagerAdapter adapter = new HomePagerAdapter(mContext.getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titles);
        // Marks the first tab selected to match the pager's starting page.
        tabLayout.onPageSelected(0);
        // A limit of 2 keeps both pages retained instead of recreating one when the other is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        TextView txt_more = (TextView) helper.getView(R.id.txt_more);
        txt_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 5 passes the page shown at tap time, 0 for in or 1 for out.
                inventoryMangerClick.onClick(5,viewPager.getCurrentItem());
            }
        });

        if (layoutImpl3!=null){
            // Removing the earlier listener first keeps at most one listener from this adapter on
            // the parent's tree observer across rebinds; with no parent, none is registered.
            if (lastItemLayoutListener != null) {
                layoutImpl3.getViewTreeObserver().removeOnGlobalLayoutListener(lastItemLayoutListener);
            }
            lastItemLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The top is recorded only while the parent has no last item view yet; the
                    // last item itself is reassigned on every layout pass.
                    if (layoutImpl3.getmLastItemView()==null){
                        layoutImpl3.setmLastItemViewTop(helper.itemView.getTop());
                    }
                    layoutImpl3.setLastItem( helper.itemView);
                }
            };
            layoutImpl3.getViewTreeObserver().addOnGlobalLayoutListener(lastItemLayoutListener);
        }

    }

    /**
     * Reloads both pages; before the pager row is bound both fields are null and nothing happens.
     */
    public void update(){
        if (inInventoryFragment!=null){
            inInventoryFragment.getData();
        }
        if (outInventoryFragment!=null){
            outInventoryFragment.getData();
        }
    }


    /**
     * Callback for shortcut and more taps: type picks the action, and position is the pager page
     * for type 5 and -1 otherwise.
     */
    public interface InventoryMangerClick{
        void onClick(int type,int position);
    }

}
