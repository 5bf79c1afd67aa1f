/*
 * Draws a pie chart from a list of labelled values, with a white centre disc that turns it into a
 * ring. setData drops zero-valued items and turns each remaining value into a whole-degree sweep
 * and an angle, then invalidates. onMeasure sizes the view and calls initValue, which centres the
 * outer and inner bounding squares. onDraw then walks the items clockwise from the top, filling
 * one sector each. With no items it draws a default-coloured ring instead.
 */
package com.bravivio.clouderwork.widget.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bravivio.hotel.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PieChartView extends View {

	// value
	private float totalValue;
	/**
	 * Only items with a nonzero value; setData fills in each one's sweep and angle before onDraw
	 * reads them.
	 */
	private List<PieChartValue> mPieItems;

	private int viewWidth;
	private int viewHeight;
	/**
	 * Gap in degrees left between neighbouring slices; it also shifts the first slice one degree
	 * past the top.
	 */
	private int spacing = 1;
	/**
	 * Running start angle in canvas degrees (0 at three o'clock, growing clockwise), advanced by
	 * each slice's sweep plus the gap.
	 */
	private int mSweep = 0;
	
	// internal circle width, external circle width, auxiliary line length
	private float innerCircleWitdh;
	private float outerCircleWitdh;
	private int defaultLineLength = 16;
	private float pieRadius;
	private float pieRadiusIn;
	private int mLineLength;
	/**
	 * Sized by setData to the unfiltered list length, so it is never shorter than mPieItems;
	 * onDraw stores each label's y here.
	 */
	private float[] textYPoint;

	private RectF pieOval;
	private RectF pieOvalIn;
	private int[] centerPoint = new int[2];
	/**
	 * Only when true does onDraw draw a leader line and a two-line label for each slice.
	 */
	private boolean showText = false;

	// style
	private int defaultColor; // color of the circle when there is no data
	private int tagTextColor; // data label font color
	private int tagTextSize; // data label font size

	// draw
	private Paint piePaint;
	private Paint piePaintIn;
	private Paint textPaint;

	public PieChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.PieChartView);
		if (a != null) {
			defaultColor = a.getColor(R.styleable.PieChartView_pc_default_color,
					Color.parseColor("#FFF5EFE3"));
			// Both widths are read as plain integers in dp and converted to pixels just below;
			// radii are half of them.
			innerCircleWitdh = a.getInt(
					R.styleable.PieChartView_pc_inner_circle_width, 60);
			outerCircleWitdh = a.getInt(
					R.styleable.PieChartView_pc_outer_circle_width, 120);
			tagTextColor = a.getColor(R.styleable.PieChartView_pc_tag_text_color, Color.DKGRAY);
			tagTextSize = a.getInt(R.styleable.PieChartView_pc_tag_text_size, 12);
			a.recycle();
		}
		// dp to px
		innerCircleWitdh = Utils.dip2px(getContext(), innerCircleWitdh);
		outerCircleWitdh = Utils.dip2px(getContext(), outerCircleWitdh);
		pieRadius = outerCircleWitdh / 2;
		pieRadiusIn = innerCircleWitdh / 2;

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setStrokeWidth(Utils.dip2px(getContext(), 1));
		textPaint.setTextSize(Utils.sp2px(getContext(), tagTextSize));
		mLineLength = Utils.dip2px(getContext(), defaultLineLength);
		
		piePaint = new Paint();
		piePaint.setAntiAlias(true);
		piePaint.setStyle(Paint.Style.FILL);
		piePaintIn = new Paint();
		piePaintIn.setAntiAlias(true);
		piePaintIn.setStyle(Paint.Style.FILL);
		piePaintIn.setColor(Color.WHITE);
	}

	public PieChartView(Context context, AttributeSet attr) {
		this(context, attr, 0);
	}

	public PieChartView(Context context) {
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width falls back to 300dp when the parent leaves it open.
		int width = resolveMeasured(widthMeasureSpec, Utils.dip2px(getContext(), 300));
		int height = (int) outerCircleWitdh;
		int text_height = Utils.getTextHeight("任务协作", textPaint);
		// Room for the ring plus, above and below it, a leader line, one line of text and 10px, so
		// labels at the top or bottom still fit.
		height += (mLineLength + text_height + 10) * 2;
		height = resolveMeasured(heightMeasureSpec, height);
		setMeasuredDimension(width, height);
		// Must run after setMeasuredDimension, since initValue reads the measured size to place
		// the centre.
		initValue();
	}

	/**
	 * EXACTLY takes the parent's size, AT_MOST caps the desired size by it, and anything else uses
	 * the desired size as is.
	 */
	private int resolveMeasured(int measureSpec, int desired) {
		int result = 0;
		int specSize = MeasureSpec.getSize(measureSpec);
		switch (MeasureSpec.getMode(measureSpec)) {
		case MeasureSpec.EXACTLY:
			result = specSize;
			break;
		case MeasureSpec.AT_MOST:
			result = Math.min(specSize, desired);
			break;
		case MeasureSpec.UNSPECIFIED:
		default:
			result = desired;
		}
		return result;
	}

	private void initValue() {
		viewWidth = getMeasuredWidth();
		viewHeight = getMeasuredHeight();
		centerPoint[0] = (int) (viewWidth / 2);
		centerPoint[1] = (int) (viewHeight / 2);

		pieOval = new RectF();
		pieOval.left = centerPoint[0] - pieRadius;
		pieOval.top = centerPoint[1] - pieRadius;
		pieOval.right = centerPoint[0] + pieRadius;
		pieOval.bottom = centerPoint[1] + pieRadius;

		pieOvalIn = new RectF();
		pieOvalIn.left = centerPoint[0] - pieRadiusIn;
		pieOvalIn.top = centerPoint[1] - pieRadiusIn;
		pieOvalIn.right = centerPoint[0] + pieRadiusIn;
		pieOvalIn.bottom = centerPoint[1] + pieRadiusIn;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float text_pos_y = 0;
		if (mPieItems != null && mPieItems.size() > 0) {
			// first angle of pie chart start drawing 
			mSweep = spacing - 90 + (int) text_pos_y;
			// drawing
			for (int i = 0; i < mPieItems.size(); i++) {
				piePaint.setColor(Color.parseColor(mPieItems.get(i).getColors()));
				// useCenter is true, so each arc is a filled sector; the white inner disc drawn
				// later hollows it out.
				canvas.drawArc(pieOval, mSweep, mPieItems.get(i).getSw(), true, piePaint);
				if (showText) {
					textPaint.setColor(Color.parseColor(mPieItems.get(i).getColors()));
					// text
					String[] texts = mPieItems.get(i).getItemType().split("-");
					String text1 = texts[0];
					String text2 = texts[1];
					// width, height data label
					int text_width = Utils.getTextWidth(text1, textPaint);
					int text_height = Utils.getTextHeight(text1, textPaint);
					// the position of data label	
					int text_sw = (int) mPieItems.get(i).getPercentage();
					float lineStartX = centerPoint[0] + (float) (pieRadius * Math.cos(Math.toRadians(mSweep + text_sw / 2)));
					float lineStartY = centerPoint[1] + (float) (pieRadius * Math.sin(Math.toRadians(mSweep + text_sw / 2)));
					float lineStopX = centerPoint[0] + (float) ((pieRadius + mLineLength) * Math.cos(Math.toRadians(mSweep + text_sw / 2)));
					float lineStopY = centerPoint[1] + (float) ((pieRadius + mLineLength) * Math.sin(Math.toRadians(mSweep + text_sw / 2)));

					canvas.drawLine(lineStartX, lineStartY, lineStopX, lineStopY, textPaint);
					textPaint.setColor(tagTextColor);
					// End right of start means the slice sits on the right half, so text starts
					// 10px after the line; otherwise it ends 10px before it, using text1's width
					// for both lines.
					if (lineStopX > lineStartX) {
						canvas.drawText(text1, lineStopX + 10, lineStopY, textPaint);
						canvas.drawText(text2, lineStopX + 10, lineStopY + text_height, textPaint);
					} else {
						canvas.drawText(text1, lineStopX - text_width - 10, lineStopY, textPaint);
						canvas.drawText(text2, lineStopX - text_width - 10, lineStopY + text_height, textPaint);
					}
					textYPoint[i] = lineStopY;
				}
				// Adds the gap after every slice, so with n slices and the n degrees reserved in
				// setData the circle closes.
				mSweep += mPieItems.get(i).getSw() + spacing;
			}
		} else {
			// no data: draw the whole circle in the default color
			piePaint.setColor(defaultColor);
			canvas.drawArc(pieOval, 0, 360, true, piePaint);
		}

		if (null != mPieItems && mPieItems.size() > 0) {
			// With data, the white disc has the inner width, leaving a ring (outer width minus
			// inner width) / 2 thick.
			pieOvalIn = new RectF();
			pieOvalIn.left = centerPoint[0] - pieRadiusIn;
			pieOvalIn.top = centerPoint[1] - pieRadiusIn;
			pieOvalIn.right = centerPoint[0] + pieRadiusIn;
			pieOvalIn.bottom = centerPoint[1] + pieRadiusIn;
			canvas.drawArc(pieOvalIn, 0, 360, true, piePaintIn);
		} else {
			pieOvalIn = new RectF();
			// With no data, the white disc is inset 16dp from the outer edge, leaving a thin
			// default-coloured ring.
			int default_inner_width = Utils.dip2px(getContext(), 16);
			pieOvalIn.left = centerPoint[0] - pieRadius + default_inner_width;
			pieOvalIn.top = centerPoint[1] - pieRadius + default_inner_width;
			pieOvalIn.right = centerPoint[0] + pieRadius - default_inner_width;
			pieOvalIn.bottom = centerPoint[1] + pieRadius - default_inner_width;
			canvas.drawArc(pieOvalIn, 0, 360, true, piePaintIn);
		}
	}

	public void setData(List<PieChartValue> mPL) {
		// A null or empty list only redraws; mPieItems keeps whatever an earlier call stored.
		if (null == mPL || mPL.size() == 0) {
			invalidate();
			return;
		}
		textYPoint = new float[mPL.size()];
		// selected for the non zero data
		List<PieChartValue> list = new ArrayList<PieChartValue>();
		totalValue = 0;
		
		// Zero items are counted here but add nothing, so dropping them below leaves the total
		// unchanged.
		for (PieChartValue pieChartValue : mPL) {
			totalValue += pieChartValue.getItemValue();
		}

		for (int i = 0; i < mPL.size(); i++) {
			if (mPL.get(i).getItemValue() != 0) {
				list.add(mPL.get(i));
			}
		}
		mPieItems = list;
		int x = 0;
		// One gap per slice is reserved out of 360; a single slice gets no gap and can fill the
		// circle.
		if (mPieItems.size() > 1) {
			x = spacing * mPieItems.size();
		}
		for (int i = 0; i < mPieItems.size(); i++) {
			piePaint.setColor(Color.parseColor(mPieItems.get(i).getColors()));
			// 360 degree
			double s = mPieItems.get(i).getItemValue() / totalValue * (360 - x);
			DecimalFormat df = new DecimalFormat("0");
			// DecimalFormat rounds half-even to a whole degree, so the sweeps can add up to a
			// degree or so off 360 - x.
			int sweep = Integer.parseInt(df.format(s));
			mPieItems.get(i).setSw(sweep);
			// percentage
			float percentage = (float) (360f / totalValue * mPieItems.get(i).getItemValue());
			mPieItems.get(i).setPercentage(percentage);
		}
		invalidate();
	}

	// Model
	public static class PieChartValue {
		public PieChartValue(String type, double value, String color) {
			this.itemType = type;
			this.value = value;
			this.colors = color;
		}

		private String itemType;
		private double value;
		private String colors;
		/**
		 * Whole-degree sweep set by setData.
		 */
		private int sw;
		private float percentage;

		public float getPercentage() {
			return percentage;
		}

		public void setPercentage(float percentage) {
			this.percentage = percentage;
		}

		public String getItemType() {
			return itemType;
		}

		public void setItemType(String itemType) {
			this.itemType = itemType;
		}

		public double getItemValue() {
			return value;
		}

		public void setItemValue(double itemValue) {
			this.value = itemValue;
		}

		public String getColors() {
			return colors;
		}

		public void setColors(String color) {
			this.colors = color;
		}

		public int getSw() {
			return sw;
		}

		public void setSw(int sw) {
			this.sw = sw;
		}

		@Override
		public String toString() {
			return "PieChartValue{" + "itemType='" + itemType + '\''
					+ ", value=" + value + ", colors='" + colors + '\''
					+ ", sw=" + sw + '}';
		}
	}

	// Tools
	public static class Utils {
		public static int dip2px(Context ctx, float dp) {
			final float scale = ctx.getResources().getDisplayMetrics().density;
			// Adds 0.5 before truncating so positive results round to nearest: 16dp at density 2.0
			// gives 32px.
			return (int) (dp * scale + 0.5f);
		}

		public static int sp2px(Context context, float spValue) {
			final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
			return (int) (spValue * fontScale + 0.5f);
		}

		public static int getTextWidth(String text, Paint textPaint) {
			Rect bounds = new Rect();
			textPaint.getTextBounds(text, 0, text.length(), bounds);
			return bounds.width();
		}

		public static int getTextHeight(String text, Paint textPaint) {
			Rect bounds = new Rect();
			textPaint.getTextBounds(text, 0, text.length(), bounds);
			return bounds.height();
		}

	}
}
