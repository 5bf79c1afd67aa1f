package com.willy.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.Arrays;

/**
 * Stand-in for SimpleRatingBar's BaseRatingBar (com.willy.ratingbar): a row of stars filled up to
 * the rating. Touching or dragging over the stars sets the rating from the
 * finger's position, in steps of stepSize, unless the bar is an indicator; each change is reported to the
 * OnRatingChangeListener. Reads the layout attributes srb_numStars, srb_rating, srb_stepSize,
 * srb_starWidth, srb_starHeight, srb_starPadding, srb_drawableEmpty, srb_drawableFilled and
 * srb_isIndicator declared in stubs/res/values/ratingbar.xml; without drawables the stars are
 * drawn as gold and grey five-pointed stars.
 */
public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final String[] ATTRS = {"srb_numStars", "srb_rating", "srb_stepSize", "srb_starWidth",
            "srb_starHeight", "srb_starPadding", "srb_drawableEmpty", "srb_drawableFilled", "srb_isIndicator"};

    private int numStars = 5;
    private float rating;
    private float stepSize = 1f;
    private int starWidth;
    private int starHeight;
    private int starPadding;
    private Drawable emptyDrawable;
    private Drawable filledDrawable;
    private boolean indicator;
    private OnRatingChangeListener onRatingChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        starWidth = (int) (20 * density);
        starHeight = (int) (20 * density);
        starPadding = (int) (2 * density);
        if (attrs != null) {
            readAttributes(context, attrs);
        }
    }

    /**
     * Only these nine attributes are read here. The library also reads srb_minimumStars,
     * srb_clickable, srb_scrollable and srb_clearRatingEnabled; this stub ignores them. So a
     * layout that turns off clicking or scrolling still gets a bar that takes taps and drags, and
     * the rating's lower bound stays 0.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        int[] ids = new int[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            ids[i] = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        if (sorted[0] == 0) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        try {
            numStars = a.getInt(Arrays.binarySearch(sorted, ids[0]), numStars);
            stepSize = a.getFloat(Arrays.binarySearch(sorted, ids[2]), stepSize);
            starWidth = a.getDimensionPixelSize(Arrays.binarySearch(sorted, ids[3]), starWidth);
            starHeight = a.getDimensionPixelSize(Arrays.binarySearch(sorted, ids[4]), starHeight);
            starPadding = a.getDimensionPixelSize(Arrays.binarySearch(sorted, ids[5]), starPadding);
            emptyDrawable = a.getDrawable(Arrays.binarySearch(sorted, ids[6]));
            filledDrawable = a.getDrawable(Arrays.binarySearch(sorted, ids[7]));
            indicator = a.getBoolean(Arrays.binarySearch(sorted, ids[8]), false);
            rating = a.getFloat(Arrays.binarySearch(sorted, ids[1]), 0f);
        } finally {
            a.recycle();
        }
    }

    /**
     * Unlike the library, which also offers setters such as setNumStars, setStepSize and setters
     * for the empty and filled drawables, this stub sets those values only from the layout
     * attributes.
     */
    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        float bounded = Math.max(0f, Math.min(numStars, value));
        // A touch fills up to the end of the step it lands in; a value set by code is kept as is.
        if (fromUser && stepSize > 0) {
            bounded = (float) (Math.ceil(bounded / stepSize - 1e-4) * stepSize);
        }
        bounded = Math.min(numStars, bounded);
        if (bounded == rating && fromUser) {
            return;
        }
        rating = bounded;
        invalidate();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this, rating, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = numStars * starWidth + (numStars + 1) * starPadding + getPaddingLeft() + getPaddingRight();
        int height = starHeight + 2 * starPadding + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop() + starPadding;
        for (int i = 0; i < numStars; i++) {
            int left = getPaddingLeft() + starPadding + i * (starWidth + starPadding);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            drawStar(canvas, left, top, emptyDrawable, 0xFFDDDDDD, 1f);
            if (fill > 0) {
                drawStar(canvas, left, top, filledDrawable, 0xFFFFB400, fill);
            }
        }
    }

    private void drawStar(Canvas canvas, int left, int top, Drawable drawable, int color, float fraction) {
        canvas.save();
        canvas.clipRect(left, top, left + starWidth * fraction, top + starHeight);
        if (drawable != null) {
            drawable.setBounds(left, top, left + starWidth, top + starHeight);
            drawable.draw(canvas);
        } else {
            star.reset();
            float cx = left + starWidth / 2f;
            float cy = top + starHeight / 2f;
            float outer = Math.min(starWidth, starHeight) / 2f;
            float inner = outer * 0.45f;
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 2 + p * Math.PI / 5;
                float r = p % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy - (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(color);
            canvas.drawPath(star, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || !isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            float value = x / (starWidth + starPadding);
            setRating(value, true);
            if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
