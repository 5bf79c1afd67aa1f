/*
 * Shows a card with a top-consumption list, or an empty view when there is no data. The
 * constructor inflates the layout into this frame and sets up the list with its adapter and
 * underline decoration. Taps on the card's right title and on list rows are passed to a
 * PortraitConsumeListener, and are ignored while no listener is set. setData and showEmpty switch
 * between the list and the empty view.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.LiveInPortraitConsumeTopAdapter;
import com.bravivio.hotel.bean.ConsumeTopBean;
import com.bravivio.hotel.weight.CardLayout;
import com.bravivio.hotel.weight.CommonUnderlineDecoration;

import java.util.ArrayList;

public class PortraitConsumeTopLayout extends FrameLayout {
    /**
     * 消费top 适配器
     */
    private LiveInPortraitConsumeTopAdapter consumeTopAdapter = new LiveInPortraitConsumeTopAdapter();
    private LinearLayout emptyData;
    private RecyclerView ryConsumeTop;
    /**
     * Receives "show all" and item clicks; it can be set at any time after construction, and a
     * null value turns both off.
     */
    private PortraitConsumeListener mListener;

    public PortraitConsumeTopLayout(@NonNull Context context) {
        this(context, null);
    }

    public PortraitConsumeTopLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setPortraitConsumeListener(PortraitConsumeListener listener) {
        mListener = listener;
    }


    /**
     * Inflating with attachToRoot set to true makes the layout's views children of this frame, so
     * the findViewById calls below can find them.
     */
    public PortraitConsumeTopLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.portrait_consume_top_layout, this, true);
        ryConsumeTop = findViewById(R.id.ry_consume_top);
        emptyData = findViewById(R.id.empty_data);
        CardLayout cardLayout = findViewById(R.id.card_layout);
        ryConsumeTop.setLayoutManager(new LinearLayoutManager(getContext()));
        ryConsumeTop.setAdapter(consumeTopAdapter);
        ryConsumeTop.addItemDecoration(new CommonUnderlineDecoration(14, 14, ColorUtils.getColor(R.color.line_color), 0.5f));
        cardLayout.setCardLayoutListener(new CardLayout.CardLayoutListener() {
            @Override
            public void onRightTitleClick() {
                if (mListener != null) {
                    mListener.showAll();
                }
            }
        });
        consumeTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mListener != null) {
                    // The position indexes the adapter's current data, which is the list last
                    // given to setData.
                    mListener.onItemClick(consumeTopAdapter.getData().get(position), position);
                }
            }
        });
    }

    public interface PortraitConsumeListener {
        void showAll();

        void onItemClick(ConsumeTopBean.ContentDTO item, int position);
    }

    /**
     * data must not be null because size is called on it. An empty list shows the empty view, and
     * the adapter is still handed that empty list.
     */
    public void setData(ArrayList<ConsumeTopBean.ContentDTO> data) {
        if (data.size() == 0) {
            emptyData.setVisibility(VISIBLE);
            ryConsumeTop.setVisibility(GONE);
        } else {
            emptyData.setVisibility(GONE);
            ryConsumeTop.setVisibility(VISIBLE);
        }
        consumeTopAdapter.setNewData(data);
    }

    /**
     * Only the visibility changes; the adapter keeps its previous rows.
     */
    public void showEmpty() {
        emptyData.setVisibility(VISIBLE);
        ryConsumeTop.setVisibility(GONE);
    }

}
