/*
 * Binds one row per product category: the name, the feedback and sample counts, and two vertical
 * columns built at bind time from the product names and the keyword counts. Every bound holder is
 * remembered. When one row's horizontal scroll view moves, each other remembered row is scrolled
 * to the same x, and an optional tab listener is told as well, so the rows and the header scroll
 * as one table. The last x passed to that listener is kept for getOffestX.
 */
package com.bravivio.hotel.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.tt.retrofit.model.hotel.FreFeedbackProductBean;

import java.util.ArrayList;
import java.util.List;

public class FeedbackProductAdapter extends BaseQuickAdapter<FreFeedbackProductBean.ContentDTO.CategoryFeedbackListDTO, BaseViewHolder> {
    private String mType;

    /**
     * A holder is added on its first bind and is never removed, so the list grows to the number of
     * distinct holders the RecyclerView creates.
     */
    private List<BaseViewHolder> recyclerViewHolder = new ArrayList<>();
    private OnTabScrollViewListener onTabScrollViewListener;
    /**
     * Updated only while a tab listener is set, so it stays 0 if none was ever set.
     */
    private int offestX;
    public FeedbackProductAdapter(List<FreFeedbackProductBean.ContentDTO.CategoryFeedbackListDTO> data) {
        super(R.layout.item_defu_feedback_product_layout, data);
    }

    public void setOnItemDataClickListener(OnItemDataClickListener onItemDataClickListener) {
        this.onItemDataClickListener = onItemDataClickListener;
    }

    private OnItemDataClickListener onItemDataClickListener;

    @Override
    protected void convert(final BaseViewHolder helper, FreFeedbackProductBean.ContentDTO.CategoryFeedbackListDTO item) {
        // Stripes rows by adapter position: even positions are white and odd positions use the
        // f8f9fa colour.
        helper.setBackgroundColor(R.id.future_root, helper.getAdapterPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.f8f9fa));
        final TextView mStockName = (TextView) helper.getView(R.id.stockName);
        final CustomizeScrollView mStockScrollView = helper.getView(R.id.stockScrollView);
        mStockName.setText(item.getProductCategory());
        TextView tvFeedbackCount = (TextView) helper.getView(R.id.tvFeedbackCount);
        TextView tvSampleCount = (TextView) helper.getView(R.id.tvSampleCount);

        LinearLayout llProductName = (LinearLayout) helper.getView(R.id.llProductName);
        LinearLayout llFeedbackKey = (LinearLayout) helper.getView(R.id.llFeedbackKey);
        // Concatenating with "" turns the counts into text before they are set.
        tvFeedbackCount.setText(item.getFeedbackCount() + "");
        tvSampleCount.setText(item.getSampleQuantity() + "");
        // Holders are recycled, so both columns are cleared first; without this the previous
        // category's entries would stay and the new ones would be appended below them.
        llProductName.removeAllViews();
        llFeedbackKey.removeAllViews();
        // Adds one 12sp text view per product name, stacked in the product column.
        for(int i = 0; i < item.getFeedbackProductList().size(); i++){
            TextView textView = new TextView(mContext);
            textView.setTextSize(12);
            textView.setTextColor(ColorUtils.getColor(R.color.color_black_85));
            textView.setText(item.getFeedbackProductList().get(i));
            llProductName.addView(textView);
        }
        for(int i = 0; i < item.getFeedbackKeywordList().size(); i++){
            TextView textView = new TextView(mContext);
            textView.setTextSize(12);
            textView.setTextColor(ColorUtils.getColor(R.color.color_black_85));
            // Each keyword is shown as name(value); for example, name "Noise" with value 3 becomes
            // "Noise(3)".
            textView.setText(item.getFeedbackKeywordList().get(i).getName() + "(" + item.getFeedbackKeywordList().get(i).getValue() + ")");
            llFeedbackKey.addView(textView);
        }

        // Stretch the category name to the height of the taller of the two lists once laid out
        llFeedbackKey.post(new Runnable() {
            @Override
            public void run() {
                int height = llFeedbackKey.getHeight();
                int maxHeight = Math.max(height,llProductName.getHeight());
                // The name cell is only ever made taller here. If both lists are shorter than the
                // current name height, its height is left as it is.
                if(maxHeight > mStockName.getHeight()){
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mStockName.getLayoutParams();
                    layoutParams.height = maxHeight;
                    mStockName.setLayoutParams(layoutParams);
                }
            }
        });
        // Rebinding the same holder must not add it twice, or the sync loop would scroll it more
        // than once.
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper);
        }

        // The listener is replaced on each bind. It captures this holder so the loop can skip the
        // row the user is scrolling, and it moves every other row to x with y fixed at 0.
        mStockScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int x, int y, int oldx, int oldy) {
                for (BaseViewHolder baseViewHolder : recyclerViewHolder) {
                    if (baseViewHolder != helper) {
                        baseViewHolder.getView(R.id.stockScrollView).scrollTo(x, 0);
                    }
                }
                // The header receives both x and y. The offset is stored only inside this check,
                // so getOffestX reflects only scrolls made while a listener was set.
                if(onTabScrollViewListener != null){
                    onTabScrollViewListener.scrollTo(x,y);
                    offestX = x;
                }
            }
        });
    }

    public List<BaseViewHolder> getRecyclerViewHolder() {
        return recyclerViewHolder;
    }

    public int getOffestX(){
        return offestX;
    }

    public void setOnTabScrollViewListener(FeedbackProductAdapter.OnTabScrollViewListener onTabScrollViewListener){
        this.onTabScrollViewListener = onTabScrollViewListener;
    }

    public interface OnTabScrollViewListener{
        void scrollTo(int x, int y);
    }

    public interface OnItemDataClickListener{
        void onItemDataClick(String type, int position);
    }
}
