package cn.bingoogolapple.refreshlayout;

import android.content.Context;

/**
 * Stand-in for BGARefreshLayout's BGARefreshViewHolder: says whether the layout may load more
 * when its content is pulled past the end.
 */
public abstract class BGARefreshViewHolder {

    protected final Context mContext;
    private final boolean mIsLoadingMoreEnabled;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        this.mContext = context;
        this.mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }
}
