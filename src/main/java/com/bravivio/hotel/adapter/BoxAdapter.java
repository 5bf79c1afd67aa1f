/*
 * Lists boxes with two horizontal bars each, one for income and one for people, scaled against the
 * current maximums. Each bar's width is set once after layout, from the width of the measure view
 * and the item's share of the maximum, and is never narrower than the bar's own text.
 */
package com.bravivio.hotel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.BoxInfo;

import java.util.List;

public class BoxAdapter extends BaseQuickAdapter<BoxInfo, BaseViewHolder> {
    /**
     * These maximums are the denominators for bar width. The constructor seeds them from the first
     * item. setMax replaces them, and if a value exceeds its maximum the bar can grow wider than
     * the measure view.
     */
    private float maxIncome;
    private float maxPeople;


    public void setMax(float maxIncome, float maxPeople) {
        this.maxIncome = maxIncome;
        this.maxPeople = maxPeople;
    }

    public BoxAdapter(List<BoxInfo> data) {
        super(R.layout.adapter_box, data);
        // With an empty list both maximums stay 0 until setMax is called.
        if(data.size()>0){
            maxIncome = (data.get(0).getIncome());
            maxPeople = (data.get(0).getPeople());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BoxInfo item) {
        View income = helper.getView(R.id.income);
        View people = helper.getView(R.id.people);
        View measure = helper.getView(R.id.measure);
        helper.setText(R.id.income, "¥"+ DecimalFormatUtils.addCommaDots2(String.valueOf(item.getIncome())))
                .setText(R.id.name, item.getName())
                .setText(R.id.people, ""+DecimalFormatUtils.addCommaDots2(String.valueOf(item.getPeople())));

        //ViewTreeObserver和addOnGlobalLayoutListener是用来获取View宽和高的方法
        income.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams params = income.getLayoutParams();
                // With a measure width of 600, an income of 250 and a maxIncome of 1000, the bar
                // gets 150 px, or its text's natural width if that is larger. A 0/0 ratio is NaN,
                // which casts to 0, so the text width wins.
                params.width = Math.max((int) (measure.getWidth() * item.getIncome() / maxIncome), wrapWidth(income));
                income.setLayoutParams(params);
                //这是避免onGlobalLayout方法被循环调用
                income.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        people.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams params = people.getLayoutParams();
                // The people bar uses the same rule: 600 × 30 / 120 gives 150 px, with the text
                // width as the floor.
                params.width = Math.max((int) (measure.getWidth() * item.getPeople() / maxPeople), wrapWidth(people));
                people.setLayoutParams(params);
                //这是避免onGlobalLayout方法被循环调用
                people.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Measuring with UNSPECIFIED in both directions yields the width the text needs unconstrained,
     * which is the floor for both bars.
     */
    private static int wrapWidth(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }
}
