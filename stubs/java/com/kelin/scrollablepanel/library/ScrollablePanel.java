package com.kelin.scrollablepanel.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for ScrollablePanel (com.kelin.scrollablepanel): shows every cell of a PanelAdapter as
 * a table. Column 0 stays in place while the other columns scroll sideways, row 0 stays on top
 * while the other rows scroll up and down; each cell is as wide as its column's widest cell and
 * as high as its row's highest cell.
 */
public class ScrollablePanel extends FrameLayout {

    private PanelAdapter panelAdapter;

    public ScrollablePanel(Context context) {
        super(context);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollablePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPanelAdapter(PanelAdapter panelAdapter) {
        this.panelAdapter = panelAdapter;
        notifyDataSetChanged();
    }

    /**
     * Builds all cells again from the adapter.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        if (panelAdapter == null) {
            return;
        }
        int rows = panelAdapter.getRowCount();
        int columns = panelAdapter.getColumnCount();
        View[][] cells = new View[rows][columns];

        LinearLayout corner = column();
        LinearLayout header = row();
        LinearLayout leftColumn = column();
        LinearLayout body = column();
        for (int r = 0; r < rows; r++) {
            LinearLayout bodyRow = row();
            for (int c = 0; c < columns; c++) {
                ViewGroup parent = r == 0 ? (c == 0 ? corner : header) : (c == 0 ? leftColumn : bodyRow);
                RecyclerView.ViewHolder holder = panelAdapter.onCreateViewHolder(parent, panelAdapter.getItemViewType(r, c));
                panelAdapter.onBindViewHolder(holder, r, c);
                cells[r][c] = holder.itemView;
                parent.addView(holder.itemView);
            }
            if (r > 0) {
                body.addView(bodyRow);
            }
        }

        final HorizontalScrollView headerScroll = new HorizontalScrollView(getContext());
        headerScroll.setHorizontalScrollBarEnabled(false);
        headerScroll.addView(header);
        final HorizontalScrollView bodyScroll = new HorizontalScrollView(getContext());
        bodyScroll.addView(body);
        // The header row follows the body sideways, and the other way round.
        bodyScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> headerScroll.scrollTo(x, 0));
        headerScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> bodyScroll.scrollTo(x, 0));

        LinearLayout top = row();
        top.addView(corner);
        top.addView(headerScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        LinearLayout bottom = row();
        bottom.addView(leftColumn);
        bottom.addView(bodyScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ScrollView bottomScroll = new ScrollView(getContext());
        bottomScroll.addView(bottom);
        LinearLayout all = column();
        all.addView(top);
        all.addView(bottomScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(all, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        alignCells(cells, rows, columns);
    }

    /**
     * Gives every cell of a column the same width and every cell of a row the same height, so the
     * fixed header row and column line up with the scrolling cells.
     */
    private void alignCells(View[][] cells, int rows, int columns) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int[] widths = new int[columns];
        int[] heights = new int[rows];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                View cell = cells[r][c];
                ViewGroup.LayoutParams lp = cell.getLayoutParams();
                int ws = lp != null && lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : unspecified;
                int hs = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : unspecified;
                cell.measure(ws, hs);
                widths[c] = Math.max(widths[c], cell.getMeasuredWidth());
                heights[r] = Math.max(heights[r], cell.getMeasuredHeight());
            }
        }
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                cells[r][c].setLayoutParams(new LinearLayout.LayoutParams(widths[c], heights[r]));
            }
        }
    }

    private LinearLayout row() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        return layout;
    }

    private LinearLayout column() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }
}
