/*
 * The single watcher instance keeps the full text in beforeText just before each change. After the
 * change it sorts the edit into a one-character insert or a pure deletion and calls the listener.
 * The constructor registers the watcher, and the owner can detach and reattach it around its own
 * setText calls.
 */
package com.bravivio.clouderwork.widget.sort;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Message search input. Typing "@" asks for a person to search by, typing "#" for a group, and
 * deleting text reports the text before and after so that search tokens can be dropped.
 * removeTextChangedListener and addTextChangedListener pause and resume this while the owner
 * rewrites the text.
 */
public class SearchEditText extends AppCompatEditText {
    private OnSearchInputListener onSearchInputListener;
    /**
     * Filled in beforeTextChanged and read in onTextChanged of the same edit, so it always holds
     * the text from just before that edit.
     */
    private String beforeText = "";
    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (onSearchInputListener == null) {
                return;
            }
            // Only a single typed character with nothing replaced counts. Pasting "@ab" (count 3)
            // or typing over a selection (before > 0) fires no at or hash callback.
            if (count == 1 && before == 0) {
                // start is where the new text begins, so for a one-character insert this is the
                // typed character, even mid-text.
                char typed = s.charAt(start);
                if (typed == '@') {
                    onSearchInputListener.onSearchAt(s.toString());
                } else if (typed == '#') {
                    onSearchInputListener.onSearchJing(s.toString());
                }
            } else if (before > 0 && count == 0) {
                onSearchInputListener.onDeleteMsg(beforeText, s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener();
    }

    public void setOnSearchInputListener(OnSearchInputListener onSearchInputListener) {
        this.onSearchInputListener = onSearchInputListener;
    }

    public void addTextChangedListener() {
        // Removing the watcher first keeps it registered at most once, so calling this twice does
        // not double every callback.
        removeTextChangedListener(watcher);
        addTextChangedListener(watcher);
    }

    public void removeTextChangedListener() {
        removeTextChangedListener(watcher);
    }

    public interface OnSearchInputListener {
        void onSearchAt(String text);

        void onSearchJing(String text);

        void onDeleteMsg(String beforeStr, String afterStr);
    }
}
