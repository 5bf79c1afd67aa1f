/*
 * Builds a horizontal row of four equal-width text entries inside a header view, each starting its
 * own activity when tapped, and keeps each label showing a waiting count capped at 99+. initViews
 * must run first: until then the four TextView fields are null and show() ignores every setter
 * call. Of the four counts, only the poke count is fetched here, by getUnreadPokeNum when the
 * server replies; the other three change only through their public setters.
 */
package com.bravivio.im.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravivio.im.activity.AllThreadsActivity;
import com.bravivio.im.activity.AtMeListActivity;
import com.bravivio.im.activity.LaterProcessingActivity;
import com.bravivio.im.activity.PokeAllActivity;
import com.bravivio.tt.retrofit.base.clouderwoek.AllPokeBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

/**
 * The row of shortcuts above the conversations: "@我的", "稍后处理", "回复" and "戳一下", each opening
 * its list and showing how many are waiting (unconfirmed @s, highlighted to-dos, unread replies,
 * unread pokes).
 */
public class MessageTopMenuController {
    private final Context context;
    /**
     * Null until initViews runs; show() skips a null view rather than failing.
     */
    private TextView atView;
    private TextView laterView;
    private TextView threadView;
    private TextView pokeView;

    public MessageTopMenuController(Context context) {
        this.context = context;
    }

    /** Adds the row to the header view of the conversation list. */
    public void initViews(View headerView) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Vertical padding of 10 dp, converted to pixels by dp().
        row.setPadding(0, dp(10), 0, dp(10));
        atView = entry(row, AtMeListActivity.class);
        laterView = entry(row, LaterProcessingActivity.class);
        threadView = entry(row, AllThreadsActivity.class);
        pokeView = entry(row, PokeAllActivity.class);
        // Sets every label to its bare title, since a count of 0 adds nothing.
        setUnConfirmedAtNum(0);
        setUnHandledNum(0);
        setUnreadThreadNum(0);
        setPokeNum(0);
        // If headerView is not a ViewGroup, the row is built but never added, so the entries stay
        // off screen.
        if (headerView instanceof ViewGroup) {
            ((ViewGroup) headerView).addView(row);
        }
    }

    private TextView entry(LinearLayout row, final Class<?> target) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTextColor(Color.parseColor("#A6000000"));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, target));
            }
        });
        // Width 0 with weight 1 gives the four entries equal shares of the row width.
        row.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    private int dp(int value) {
        // The cast truncates: at density 2.75, dp(10) is 27.5 and becomes 27 pixels.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    private static void show(TextView view, String title, int count) {
        if (view != null) {
            // For title "回复": count 5 gives "回复(5)", 150 gives "回复(99+)", and 0 or less gives
            // "回复".
            view.setText(count > 0 ? title + "(" + (count > 99 ? "99+" : String.valueOf(count)) + ")" : title);
        }
    }

    public void setUnConfirmedAtNum(int count) {
        show(atView, "@我的", count);
    }

    public void setUnHandledNum(int count) {
        show(laterView, "稍后处理", count);
    }

    public void setUnreadThreadNum(int count) {
        show(threadView, "回复", count);
    }

    public void setPokeNum(int count) {
        show(pokeView, "戳一下", count);
    }

    /** Asks the server how many pokes to the user are unread. */
    public void getUnreadPokeNum() {
        IMApiBase.getAllPoke(context, "", 1, 2, new DefaultObserver<AllPokeBean>() {
            // A failed request leaves the poke label as it was.
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(AllPokeBean allPokeBean) {
                // A null reply or null data also leaves the previous count shown.
                if (allPokeBean != null && allPokeBean.getData() != null) {
                    setPokeNum(allPokeBean.getData().getMe_unread_num());
                }
            }
        });
    }
}
