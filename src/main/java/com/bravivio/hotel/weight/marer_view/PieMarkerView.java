/*
 * Shows the label and percentage of a touched pie slice and tints a swatch with that slice's
 * color. refreshContent finds the PieContent whose key, or whose name when the key is empty,
 * equals the slice label. It uses that item's position to pick from colors. The second constructor
 * can put the percentage on its own line. Any exception falls back to the base MarkerView layout
 * alone, keeping the previous text.
 */
package com.bravivio.hotel.weight.marer_view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.PieContent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.TextUtils;

/**
 * Custom implementation of the MarkerView.
 *
 */
public class PieMarkerView extends MarkerView {

    /**
     * Only the four-argument constructor sets this; otherwise the label and value are joined by a
     * space.
     */
    private Boolean newline = false;
    private ArrayList<Integer> colors;
    /**
     * Its order must match colors, since the matched item's position picks the swatch color.
     */
    List<PieContent> contentList;

    private TextView tvContent;
    private View mColor;

    public PieMarkerView(Context context, ArrayList<Integer> colors, List<PieContent> contentList) {
        super(context, R.layout.pie_marker_view);
        this.colors = colors;
        this.contentList = contentList;

        tvContent = findViewById(R.id.tvContent);
        mColor = findViewById(R.id.pie_color);
    }

    public PieMarkerView(Context context, ArrayList<Integer> colors, List<PieContent> contentList,Boolean newline) {
        super(context, R.layout.pie_marker_view);
        this.colors = colors;
        this.contentList = contentList;

        tvContent = findViewById(R.id.tvContent);
        mColor = findViewById(R.id.pie_color);
        this.newline=newline;
    }


    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        try {
            if (e instanceof PieEntry) {
                PieEntry be = (PieEntry) e;
                for (int i = 0; i < contentList.size(); i++) {
                    String title = "";
                    // This TextUtils comes from Apache HTTP and treats null and "" alike as empty.
                    if (TextUtils.isEmpty(contentList.get(i).getKey())) {
                        title = contentList.get(i).getName();
                    } else {
                        title = contentList.get(i).getKey();
                    }
                    // The first match wins; when no item matches, the swatch keeps whatever color
                    // it already had.
                    if (title != null && title.equals(be.getLabel())) {
                        GradientDrawable gradientDrawable = (GradientDrawable) mColor.getBackground();
                        // The modulo wraps the palette, so item 5 with 4 colors uses
                        // colors.get(1).
                        gradientDrawable.setColor(colors.get(i % colors.size()));
                        break;
                    }
                }
                if(newline){
                    // getValue is a float, so a slice of 45 shows as "45.0%".
                    tvContent.setText(be.getLabel() + "\n" + be.getValue() + "%");
                }else{
                    tvContent.setText(be.getLabel() + " " + be.getValue() + "%");
                }
            } else {
                // Entries that are not pie slices show y with no decimals and with thousands
                // separators.
                tvContent.setText(Utils.formatNumber(e.getY(), 0, true));
            }
            super.refreshContent(e, highlight);
        } catch (Exception ex) {
            // The view is still laid out so the marker can be drawn even when building the text
            // threw.
            super.refreshContent(e, highlight);
        }
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
