package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout), built on the served
 * SwipeRefreshLayout: pulling the content down asks the delegate to refresh, and, when the
 * refresh view holder enables it, scrolling past the end of the content asks it to load more
 * (until endLoadingMore). endRefreshing hides the spinner.
 */
public class BGARefreshLayout extends SwipeRefreshLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /**
         * @return true if more is being loaded, so the layout waits for endLoadingMore
         */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private BGARefreshLayoutDelegate delegate;
    private BGARefreshViewHolder refreshViewHolder;
    private boolean loadingMore;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            if (delegate != null) {
                delegate.onBGARefreshLayoutBeginRefreshing(this);
            } else {
                setRefreshing(false);
            }
        });
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        this.refreshViewHolder = refreshViewHolder;
    }

    public void endRefreshing() {
        setRefreshing(false);
    }

    public void endLoadingMore() {
        loadingMore = false;
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               int type, @NonNull int[] consumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        if (dyUnconsumed > 0 && !loadingMore && !isRefreshing() && delegate != null
                && refreshViewHolder != null && refreshViewHolder.isLoadingMoreEnabled()) {
            loadingMore = delegate.onBGARefreshLayoutBeginLoadingMore(this);
        }
    }
}
