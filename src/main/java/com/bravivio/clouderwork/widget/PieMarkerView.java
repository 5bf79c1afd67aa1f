/*
 * MPAndroidChart marker for pie charts. On each highlight, refreshContent finds the content item
 * whose key, or name when the key is empty, matches the slice label, and colors the swatch to
 * match. It then shows the label with the slice value and a percent sign. The newline flag from
 * the second constructor puts the value on its own line.
 */
package com.bravivio.clouderwork.widget;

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

public class PieMarkerView extends MarkerView {

  private TextView tvContent;
  private View mColor;
  private ArrayList<Integer> colors;
  /**
   * Position i here is expected to line up with color position i of the chart, cycled by modulo.
   */
  List<PieContent> contentList;
  private Boolean newline =false;

  public PieMarkerView(Context context,
    ArrayList<Integer> color,List<PieContent> list) {
    super(context, R.layout.pie_marker_view);
    colors = color;
    contentList = list;
    tvContent = (TextView) findViewById(R.id.tvContent);
    mColor = findViewById(R.id.pie_color);
  }

  public PieMarkerView(Context context,
                       ArrayList<Integer> color,List<PieContent> list,Boolean newline) {
    super(context, R.layout.pie_marker_view);
    colors = color;
    contentList = list;
    tvContent = (TextView) findViewById(R.id.tvContent);
    mColor = findViewById(R.id.pie_color);
    this.newline = newline;
  }
  // callbacks every time the MarkerView is redrawn, can be used to update the
  // content (user-interface)
  @Override
  public void refreshContent(final Entry e, Highlight highlight) {
      try {
          if (e instanceof PieEntry) {
              PieEntry ce = (PieEntry) e;
              for (int i = 0; i < contentList.size(); i++) {
                  String value = "";
                  if (TextUtils.isEmpty(contentList.get(i).getKey())) {
                      value = contentList.get(i).getName();
                  } else {
                      value = contentList.get(i).getKey();
                  }

                  if (value != null && value.equals(ce.getLabel())) {
                      GradientDrawable mm = (GradientDrawable) mColor.getBackground();
                      // The modulo follows the chart reusing colors when there are more slices
                      // than colors: item 5 with 3 colors takes color 2. The first matching item
                      // wins.
                      mm.setColor(colors.get(i % colors.size()));
                      break;
                  }
              }
              if (newline) {
                  // The value prints as the float's own text, so a label A with value 35.5 gives
                  // A, then 35.5% on the next line.
                  String text = ce.getLabel() + "\n" + ce.getValue() + "%";
                  tvContent.setText(text);
              } else {
                  String text = ce.getLabel() + " " + ce.getValue() + "%";
                  tvContent.setText(text);
              }
          } else {
              // Non-pie entries show only the y value, with no decimals.
              tvContent.setText(Utils.formatNumber(e.getY(), 0, true));
          }
          super.refreshContent(e, highlight);
      }catch (Exception e1){
          super.refreshContent(e, highlight);
      }
  }

  @Override
  public MPPointF getOffset() {
    return new MPPointF(-(getWidth() / 2), -getHeight());
  }
}
