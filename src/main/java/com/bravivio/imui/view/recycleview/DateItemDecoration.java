/*
 * Draws date and time separators into the gaps between chat messages in a RecyclerView backed by a
 * MsgListAdapter. getItemOffsets reserves one row of date_title_height above a message for each
 * label it needs: one when its calendar day differs from the message at the next index, and one
 * when their times are more than 300 apart. onDraw then paints into those rows. Both entry points
 * reload mData from the adapter, and every helper reads that shared list, comparing position with
 * position + 1, or with position - 1 for the block-start bottom offset.
 */
package com.bravivio.imui.view.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.utils.TimeUtils;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;

import java.util.List;

import bravivio.imui.R;

public class DateItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "TitleItemDecoration";
    /**
     * Shared by drawDate and drawTime; each sets its own shader and colour before drawing, because
     * the other leaves them changed.
     */
    private Paint mPaint = new Paint();
    /**
     * Reused on every draw to hold measured text bounds: mBounds for the date, timeBounds for the
     * time.
     */
    private Rect mBounds = new Rect();
    private Rect timeBounds = new Rect();
    private int mStrokeWidth;
    private int mItemDcorationHeight;
    private int mTitleTextSize;
    private int mTitleTextPadding;

    // 分隔线颜色
    private int mLineColor;
    /**
     * Transparent outer end of the line gradients, so each side line fades out towards the view
     * edge.
     */
    private int mLineShadeColor;
    private int mTitleTextColor;
    private int mTimeTextColor;

    /**
     * Compared with differences of IMessage.getTime(), which is multiplied by 1000 to give
     * milliseconds elsewhere, so 300 means five minutes.
     */
    private static final int DATE_SHOW_INTERVAL = 300;
    /**
     * Positions with a remainder of 0 or 19 modulo this value get block-boundary handling in
     * getItemOffsets.
     */
    private static final int DATA_PAGE_SIZE = 20;

    /**
     * Replaced with the adapter's list on every getItemOffsets and drawTitle call; the helpers
     * read whatever was loaded last.
     */
    private List<IMessage> mData;

    public DateItemDecoration(Context ctx) {
        mStrokeWidth = (int) ctx.getResources().getDimension(R.dimen.dp_1);
        mItemDcorationHeight = (int) ctx.getResources().getDimension(R.dimen.date_title_height);

        mTitleTextSize = (int) ctx.getResources().getDimension(R.dimen.sp_14);
        mTitleTextPadding = (int) ctx.getResources().getDimension(R.dimen.dp_12);

        mLineColor = ContextCompat.getColor(ctx, R.color.txt_color_20);
        mLineShadeColor = ContextCompat.getColor(ctx, android.R.color.transparent);

        mTitleTextColor = ContextCompat.getColor(ctx, R.color.txt_color_85);
        mTimeTextColor = ContextCompat.getColor(ctx, R.color.txt_color_45);

        // One text size serves both the date and the time labels.
        mPaint.setTextSize(mTitleTextSize);
        mPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Only attached children are visited, and those with no adapter position (-1) are skipped.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = parent.getChildAdapterPosition(view);
            if (position > -1) {
                drawTitle(c, left, right, view, parent, params, position);
            }
        }
    }

    /**
     * Labels one message: skips positions with no message, null messages and the header-only list,
     * then draws the time and, only when the day changes, the date above it.
     */
    private void drawTitle(Canvas c, int left, int right, View view, RecyclerView parent, RecyclerView.LayoutParams params, int position) {
        MsgListAdapter adapter = (MsgListAdapter) parent.getAdapter();
        mData = adapter.getMessageList();
        if (mData != null && !mData.isEmpty()) {
            // Adapter positions past the end of the message list have no message to label.
            if (position > mData.size()-1){
                return;
            }
            IMessage data = mData.get(position);
            if (data == null) {
                return;
            }
            if (isOnlyHeaderView()) {
                return;
            }
            boolean isSameDate = isSameDateWithBehind(position, parent);
            boolean isOutFive = isFiveMinuAwayWithBehind(position);
            // The time is drawn before the date check, so a same-day message with a five-minute
            // gap still gets a time label; getTime() is scaled to milliseconds for TimeUtils.
            drawTime(c, view, params, left, right, isSameDate, isOutFive, data.getTime() * 1000L);
            if (isSameDate) return;
            drawDate(c, view, params, left, right, isSameDate, isOutFive, data.getTime() * 1000L);
        }
    }

    /**
     * Draws the date text centred horizontally, with a fading line on each side, in the row(s)
     * reserved above the view.
     */
    private void drawDate(Canvas c, View view, RecyclerView.LayoutParams params, int left, int right, boolean isSameDate, boolean isOutFive, long timestamp) {
        int textY;
        String date = TimeUtils.getTime(8, timestamp);
        mPaint.getTextBounds(date, 0, date.length(), mBounds);
        int textWidth = mBounds.width();

        mPaint.setColor(mLineColor);
        mPaint.setStrokeWidth(mStrokeWidth);

        // 线的起始位置
        int leftLineMiddleX = (right - left) / 2 - textWidth / 2;
        int lefttLineStartX = left + mTitleTextPadding;
        int leftLineStopX = leftLineMiddleX - mTitleTextPadding;
        int rightLineStartX = leftLineMiddleX + textWidth + mTitleTextPadding;
        int rightStopX = right - mTitleTextPadding;

        int lineY;
        // Each gradient is solid mLineColor at the text side and transparent at the outer end;
        // MIRROR repeats it beyond that span.
        LinearGradient leftShader = new LinearGradient(leftLineStopX, 0, lefttLineStartX, 0, new int[]{mLineColor, mLineShadeColor}, null, Shader.TileMode.MIRROR);
        LinearGradient rightShader = new LinearGradient(rightLineStartX, 0, rightStopX, 0, new int[]{mLineColor, mLineShadeColor}, null, Shader.TileMode.MIRROR);
        // 如果与后面的Item不处于同一天并且与后面的消息时间差大于5分钟
        if (!isSameDate && isOutFive) {
            // With both labels, two rows are reserved and the date sits in the upper one, 1.5 rows
            // above the view top; row 40 and top 500 give line y 440. The baseline is shifted down
            // by half the text height so the glyphs centre on the line.
            textY = view.getTop() - params.topMargin - 3 * mItemDcorationHeight / 2 + mBounds.height() / 2;
            lineY = view.getTop() - params.topMargin - 3 * mItemDcorationHeight / 2;
        } else if (isSameDate && isOutFive) {
            //如果与后面的Item处于同一天并且与后面的消息时间差大于5分钟
            textY = 0;
            lineY = 0;
        }
        // 如果与后面的Item不处于同一天并且时间差不大于5分钟
        else if (!isSameDate && !isOutFive) {
            // Date label only: one row is reserved, so the date is centred half a row above the
            // view.
            textY = view.getTop() - params.topMargin - mItemDcorationHeight / 2 + mBounds.height() / 2;
            lineY = view.getTop() - params.topMargin - mItemDcorationHeight / 2;
        } else {
            textY = 0;
            lineY = 0;
        }
        // 画分隔线
        mPaint.setShader(leftShader);
        c.drawLine(lefttLineStartX, lineY, leftLineStopX, lineY, mPaint);
        mPaint.setShader(rightShader);
        c.drawLine(rightLineStartX, lineY, rightStopX, lineY, mPaint);

        // 绘制时间
        mPaint.setShader(null);
        mPaint.setColor(mTitleTextColor);
        c.drawText(date, leftLineMiddleX, textY, mPaint);
        mPaint.setColor(mTitleTextColor);
    }

    /**
     * Draws the time text centred in the row directly above the view, but only when a five-minute
     * gap reserved that row.
     */
    private void drawTime(Canvas c, View view, RecyclerView.LayoutParams params, int left, int right, boolean isSameData, boolean isOutFive, long timestamp) {
        int textY = 0;
        String time = TimeUtils.getTime(0, timestamp);
        mPaint.getTextBounds(time, 0, time.length(), timeBounds);
        if (isSameData && isOutFive) {
            textY = view.getTop() - params.topMargin - mItemDcorationHeight / 2 + timeBounds.height() / 2;
        } else if (!isSameData && isOutFive) {
            // 2 * h / 4 gives the same integer as h / 2, so the time sits in the same row whether
            // or not a date row is stacked above it.
            textY = view.getTop() - params.topMargin - 2 * mItemDcorationHeight / 4 + timeBounds.height() / 2;
        }

        // Without the gap no row was reserved, so nothing is drawn and textY is not used.
        if (isOutFive) {
            int textWidth = timeBounds.width();
            int leftLineMiddleX = (right - left) / 2 - textWidth / 2;
            mPaint.setShader(null);
            mPaint.setColor(mTimeTextColor);
            c.drawText(time, leftLineMiddleX, textY, mPaint);
        }
    }

    /**
     * 某条消息与后一条消息的时间相差是否大于五分钟
     */
    private boolean isFiveMinuAwayWithBehind(int position) {
        if (mData == null && mData.isEmpty()) {
            return false;
        }
        if (position >= mData.size()) {
            return false;
        }
        IMessage data = mData.get(position);
        if (data == null) {
            return false;
        }
        // A message with no positive time never gets a gap label.
        long currentTime = data.getTime();
        if (currentTime <= 0L) {
            return false;
        }
        IMessage lastData = null;
        if (mData != null && position < mData.size() - 1) {
            lastData = mData.get(position + 1);
        }
        // For the final index there is no next message and space stays 0, so only a top message or
        // a one-item list shows a time. Example: times 1000 and 650 give 350 > 300, so the result
        // is true.
        long space = 0L;
        if (lastData != null) {
            // Positive only when the next-index message has the smaller time; a negative
            // difference counts as no gap.
            space = currentTime - lastData.getTime();
        }
        // 如果相差五分钟要么显示时间，要么显示日期
        return space > DATE_SHOW_INTERVAL || data.isTopMsg() || (mData != null && (mData.size() == 1));
    }

    /**
     * 某条消息与上一条消息的时间相差是否大于五分钟
     */
    private boolean isFiveMinAwayWithFront(int position) {
        if (mData == null && mData.isEmpty()) {
            return false;
        }
        if (position >= mData.size()) {
            return false;
        }
        IMessage data = mData.get(position);
        if (data == null) {
            return false;
        }
        long currentTime = data.getTime();
        if (currentTime <= 0L) {
            return false;
        }
        IMessage preData = null;
        // Only indices 1 through size - 2 are compared; the first and last indices keep space 0
        // and return false.
        if (mData != null && (position > 0 && position < mData.size() - 1)) {
            preData = mData.get(position - 1);
        }
        long space = 0L;
        if (preData != null) {
            space = preData.getTime() - currentTime;
        }
        return space > DATE_SHOW_INTERVAL;
    }

    /**
     * 判断与相邻的后一个Item的时间是不是同一天
     */
    private boolean isSameDateWithBehind(int position, RecyclerView parent) {
        if (mData == null && mData.isEmpty()) {
            return true;
        }
        // Out-of-range and null messages report true, which suppresses the date label.
        if (position >= mData.size()) {
            return true;
        }
        IMessage data = mData.get(position);
        if (data == null) {
            return true;
        }

        boolean isSameDate = false;
        if (position < mData.size() - 1) {
            IMessage preBean = mData.get(position + 1);
            // Both times are passed to TimeUtils.isSameData in milliseconds.
            long currentTime = data.getTime() * 1000L;
            long oldTime = preBean.getTime() * 1000L;
            isSameDate = preBean != null && TimeUtils.isSameData(currentTime, oldTime);
        } else if (position == mData.size() - 1) {
            // Last message: if the adapter has no items beyond the messages and this is not a top
            // message, it shares the date unless it is the only message. Otherwise a date is
            // shown.
            int totalCount = parent.getAdapter().getItemCount();
            if (totalCount <= mData.size() && !mData.get(position).isTopMsg()) {
                isSameDate = mData.size() != 1;
            } else {
                isSameDate = false;
            }
        }
        return isSameDate;
    }

    /**
     * 判断与相邻的前一个Item的时间是不是同一天
     */
    private boolean isSameDateWithFront(int position) {
        if (mData == null && mData.isEmpty()) {
            return true;
        }
        if (position >= mData.size()) {
            return true;
        }
        IMessage data = mData.get(position);
        if (data == null) {
            return true;
        }

        // Defaults to true, so index 0 and the last index never report a different day.
        boolean isSameDate = true;
        if (position > 0 && position < mData.size() - 1) {
            IMessage preBean = mData.get(position - 1);
            long currentTime = data.getTime() * 1000L;
            long preTime = preBean.getTime() * 1000L;
            isSameDate = preBean != null && TimeUtils.isSameData(currentTime, preTime);
        }
        return isSameDate;
    }

    private boolean isOnlyHeaderView() {
        // A list holding only one message, with content type "header", gets neither offsets nor
        // drawing.
        return (mData.size() == 1) && "header".equals(mData.get(0).getContentType());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With another adapter attached, the offsets from super are left in place.
        if (!(parent.getAdapter() instanceof MsgListAdapter)) {
            return;
        }

        MsgListAdapter adapter = (MsgListAdapter) parent.getAdapter();
        mData = adapter.getMessageList();
        if (isOnlyHeaderView()) {
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        if (position > -1) {
            // first is true at 0, 20, 40 and so on; last is true at 19, 39, 59, where position %
            // 20 == 19.
            boolean first = position % DATA_PAGE_SIZE == 0;
            boolean last = (DATA_PAGE_SIZE - position % DATA_PAGE_SIZE) == 1;
            int top = 0;
            int bottom = 0;
            // Top rows match the labels onDraw paints: one for a day change and one more for a
            // five-minute gap, giving 0, 1 or 2 rows. The last item of each 20-item block gets
            // none.
            if (!last) {
                if (!isSameDateWithBehind(position, parent)) {
                    top = mItemDcorationHeight;
                }
                if (isFiveMinuAwayWithBehind(position)) {
                    top += mItemDcorationHeight;
                }
            }

            // At the start of each block, rows are reserved below the view instead, by comparing
            // with the previous index.
            if (first) {
                if (!isSameDateWithFront(position)) {
                    bottom = mItemDcorationHeight;
                }
                if (isFiveMinAwayWithFront(position)) {
                    bottom += mItemDcorationHeight;
                }
            }
            outRect.set(0, top, 0, bottom);
        } else {
            // Views without an adapter position get no extra space.
            outRect.set(0, 0, 0, 0);
        }
    }
}
