package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MarqueeView (com.sunfusheng.marqueeview): shows the messages one line at a time,
 * flipping to the next every three seconds with a slide; a click on the line shown reports its
 * position and TextView to the OnItemClickListener.
 */
public class MarqueeView<T> extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private static final int INTERVAL_MS = 3000;

    private final List<T> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
    }

    /**
     * Each item is shown by its marqueeMessage() when it is an IMarqueeItem, else by toString().
     */
    public void startWithList(List<T> messages) {
        stopFlipping();
        removeAllViews();
        clearAnimation();
        this.messages.clear();
        if (messages != null) {
            this.messages.addAll(messages);
        }
        for (int i = 0; i < this.messages.size(); i++) {
            final int position = i;
            T item = this.messages.get(i);
            final TextView textView = new TextView(getContext());
            textView.setText(item instanceof IMarqueeItem ? ((IMarqueeItem) item).marqueeMessage() : String.valueOf(item));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            });
            addView(textView);
        }
        if (this.messages.size() > 1) {
            setInAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_in_left));
            setOutAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_out_right));
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
