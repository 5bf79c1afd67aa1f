/*
 * Builds one ranking row per mooncake category: a rank number, a fixed category name and a
 * horizontally scrolling strip of six metric cells drawn by a nested RoomSalesItemAdapter. All
 * bound view holders are kept, so scrolling one row scrolls every other row to the same X and
 * notifies an optional header listener. Click listeners are attached to the name and to the cells,
 * but they do nothing.
 */
package com.bravivio.hotel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.tt.retrofit.model.EachHallIncomeStatisticsBean;
import com.bravivio.tt.retrofit.model.hotel.MoonCakeAnalysisBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 中秋月饼/月饼餐厅格式字段适配器
 *
 */


public class RestMoonCakeAnalysisDetailAdapter extends BaseQuickAdapter<MoonCakeAnalysisBean.ContentDTO.RankVoListDTO, BaseViewHolder> {

    /**
     * Every distinct holder bound so far; nothing here removes entries, so holders that are no
     * longer shown still receive scroll updates.
     */
    private  List<BaseViewHolder> recyclerViewHolder = new ArrayList<>();

    private OnItemDataClickListener onItemDataClickListener;

    public interface OnItemDataClickListener {
        void onItemDataClick(String stockCode, int position);
    }

    public void setOnItemDataClickListener(OnItemDataClickListener onItemDataClickListener) {
        this.onItemDataClickListener = onItemDataClickListener;
    }
    private String mType;
    public RestMoonCakeAnalysisDetailAdapter(@Nullable List<MoonCakeAnalysisBean.ContentDTO.RankVoListDTO> data) {
        super(R.layout.item_moon_cake_analysis_sales_layout, data);
    }

    /**
     * Last X passed to moonCakeScrollTo; it stays unchanged when no header listener is set.
     */
    private int offestX;

    @Override
    protected void convert(BaseViewHolder helper, MoonCakeAnalysisBean.ContentDTO.RankVoListDTO item) {
        helper.setBackgroundColor(R.id.future_root,(helper.getAdapterPosition() % 2)==0? mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.f8f9fa));

        // The rank is the absolute position plus one, so position 4 shows "5"; the total row gets
        // a rank as well.
        helper.setText(R.id.rank, (helper.getAbsoluteAdapterPosition() + 1) + "");
        TextView stockName = helper.getView(R.id.stockName);//名称
        CustomizeScrollView mStockScrollView = helper.getView(R.id.moonCakeStockScrollView);
        RecyclerView mStockRecyclerView = helper.getView(R.id.moonCakeStockRecyclerView);

        stockName.setText(item.getCategory());//类别名称

        // getCategory must not be null, since equals is called on it; the total row replaces the
        // stripe color.
        if (item.getCategory().equals("合计")){
            helper.setBackgroundColor(R.id.future_root,mContext.getResources().getColor(R.color.F5F4EE));//合计背景颜色
            stockName.setTextColor(ColorUtils.getColor(R.color.black));
            stockName.setTextScaleX(1.1f);
        }else {//不是合计的条件
            stockName.setTextColor(ColorUtils.getColor(R.color.FF948047));
            stockName.setTextScaleX(1.0f);
        }

        mStockRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
           mStockRecyclerView.setNestedScrollingEnabled(false);
        // Six cells in column order: revenue, sales count, average price, revenue share, sales
        // completion rate and planned sales; the first five are built by string concatenation, and
        // the last is passed as returned.
        List<EachHallIncomeStatisticsBean> bean = new ArrayList<>();
        bean.add(new EachHallIncomeStatisticsBean(item.getRevenue() + "", 1));//营收
        bean.add(new EachHallIncomeStatisticsBean(item.getSellCount() + "", -1));//销量
        bean.add(new EachHallIncomeStatisticsBean(item.getAvgPrice() + "",  1));//平均价格
        bean.add(new EachHallIncomeStatisticsBean(item.getRevenueRate() + "%", -1));//营收占比
        bean.add(new EachHallIncomeStatisticsBean(item.getFinishRateSellCount()+ "%", -1)); //销量完成率

        bean.add(new EachHallIncomeStatisticsBean(item.getPlanSellCount(), -1));//计划销量


        RoomSalesItemAdapter roomSalesItemAdapter = new RoomSalesItemAdapter(bean);

       //名称的点击事件，不做处理
        stockName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
            //样式的点击事件，不做处理
        roomSalesItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mStockRecyclerView.setAdapter(roomSalesItemAdapter);
        // Registering each holder only once keeps the scroll loop from moving the same view twice.
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper);
        }

        mStockScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {

            @Override
            public void onScroll(int scrollX, int scrollY, int oldx, int oldy) {
                //同步其他行的横向滚动
                for (BaseViewHolder stockViewHolder : recyclerViewHolder) {
                    if (stockViewHolder != helper ) {
                        stockViewHolder.getView(R.id.moonCakeStockScrollView).scrollTo(scrollX, 0);
                    }
                }
                // The header is told through moonCakeScrollTo, the only method of this adapter's
                // own listener type.
                if (onTabScrollViewListener!=null){
                    onTabScrollViewListener.moonCakeScrollTo(scrollX,scrollY);
                    offestX = scrollX;
                }
            }
        });
    }

    /**
     * Exposes the live holder list for callers that need to scroll all rows at once.
     */
    public List<BaseViewHolder> getRecyclerViewHolder() {
        return recyclerViewHolder;
    }
    public int getOffestX() {
        return offestX;
    }
    //滑动回调
    public interface OnMoonCakeTabScrollViewListener{
        void moonCakeScrollTo(int l, int t);
    }
    private OnMoonCakeTabScrollViewListener onTabScrollViewListener;

    /**
     * Takes an OnMoonCakeTabScrollViewListener, even though the setter has the same name as the
     * one in RestDetailAdapter.
     */
    public void setOnTabScrollViewListener(OnMoonCakeTabScrollViewListener onTabScrollViewListener) {
        this.onTabScrollViewListener = onTabScrollViewListener;
    }
}
