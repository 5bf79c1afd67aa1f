package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.Locale;

/**
 * Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview): a vertical wheel that
 * draws the items of its adapter around the selected one, between two divider lines. Dragging
 * moves the selection by the rows dragged, a tap on a row above or below the centre selects that
 * row, and a click without a touch (performClick) steps to the next item. Each change the user
 * makes is reported to the OnItemSelectedListener.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    private float textSize;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private boolean cyclic = true;
    private boolean centerLabel = true;
    private boolean alphaGradient;
    private String label;
    private int gravity = Gravity.CENTER;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downY;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dividerPaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        dividerPaint.setStyle(Paint.Style.STROKE);
        setClickable(true);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = clamp(currentItem);
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = clamp(currentItem);
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return clamp(currentItem);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * The library's WheelView stores this odd count plus two, for the partly hidden rows at the
     * top and bottom edges; this stub keeps the odd count itself, at least 3, and onDraw draws one
     * extra row beyond each end of it instead.
     */
    public void setItemsVisibleCount(int visibleCount) {
        // An even count is made odd so the selected row sits in the middle.
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        this.itemsVisible = Math.max(3, visibleCount);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
        }
    }

    /**
     * The size is in dp-scaled pixels, as the library takes it.
     */
    public void setTextSize(float size) {
        if (size > 0) {
            textSize = size * getResources().getDisplayMetrics().scaledDensity;
            requestLayout();
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * true: only the selected row carries the label; false: every row does.
     */
    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /**
     * The text shown for one item: IPickerViewData gives its own text, numbers are shown with two
     * digits at least, anything else by its toString.
     */
    public String getContentText(Object item) {
        if (item == null) {
            return "";
        } else if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        } else if (item instanceof Integer) {
            return String.format(Locale.getDefault(), "%02d", (Integer) item);
        }
        return item.toString();
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    private int clamp(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        if (index < 0) {
            return 0;
        }
        return Math.min(index, count - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(itemHeight() * itemsVisible);
        int height = resolveSize(wanted + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize((int) (textSize * 4), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Every row is drawn flat at full size, one item height apart, unlike the library, which draws
     * the rows on a curved 3D wheel that shrinks them towards the edges.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        int width = getWidth();
        int count = getItemsCount();
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int half = itemsVisible / 2;
        String selectedText = "";
        for (int i = -half - 1; i <= half + 1 && count > 0; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * h + dragOffset;
            boolean center = Math.abs(y - centerY) < h / 2f;
            String text = getContentText(adapter.getItem(index));
            if (label != null && (!centerLabel || center)) {
                text = text + label;
            }
            if (center) {
                selectedText = text;
            }
            textPaint.setColor(center ? textColorCenter : textColorOut);
            if (alphaGradient && !center) {
                float fade = 1f - Math.min(1f, Math.abs(y - centerY) / (h * (half + 1)));
                textPaint.setAlpha((int) (255 * Math.max(0.2f, fade)));
            }
            float textWidth = textPaint.measureText(text);
            float x;
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
                x = getPaddingLeft();
            } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                x = width - getPaddingRight() - textWidth;
            } else {
                x = (width - textWidth) / 2f;
            }
            canvas.drawText(text, x, y + baselineShift, textPaint);
        }
        dividerPaint.setColor(dividerColor);
        float top = centerY - h / 2f;
        float bottom = centerY + h / 2f;
        if (dividerType == DividerType.CIRCLE) {
            canvas.drawCircle(width / 2f, centerY, h / 2f, dividerPaint);
        } else {
            float left = 0;
            float right = width;
            if (dividerType == DividerType.WRAP) {
                float textWidth = textPaint.measureText(selectedText);
                left = Math.max(0, (width - textWidth) / 2f - textSize / 2f);
                right = Math.min(width, (width + textWidth) / 2f + textSize / 2f);
            }
            canvas.drawLine(left, top, right, top, dividerPaint);
            canvas.drawLine(left, bottom, right, bottom, dividerPaint);
        }
    }

    /**
     * A drag only shifts the rows while the finger moves and snaps to whole rows on release; there
     * is no fling or animated settling as in the library.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                int steps;
                if (Math.abs(dy) < touchSlop) {
                    // A tap selects the row under the finger.
                    steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                } else {
                    steps = Math.round(-dy / itemHeight());
                }
                dragOffset = 0;
                moveBy(steps, cyclic);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * A click that comes without a touch (keyboard, accessibility, a test) steps to the next item,
     * going round to the first after the last.
     */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        moveBy(1, true);
        return handled;
    }

    /**
     * Jumps straight to the target and calls the listener at once, on the caller's thread, unlike
     * the library, which scrolls there with an animation and posts onItemSelected after the scroll
     * ends.
     */
    private void moveBy(int steps, boolean wrap) {
        int count = getItemsCount();
        if (count == 0) {
            invalidate();
            return;
        }
        int target = currentItem + steps;
        if (wrap) {
            target = ((target % count) + count) % count;
        } else {
            target = clamp(target);
        }
        boolean changed = target != currentItem;
        currentItem = target;
        invalidate();
        if (changed && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
