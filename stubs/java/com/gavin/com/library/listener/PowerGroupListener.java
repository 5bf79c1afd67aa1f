package com.gavin.com.library.listener;

import android.view.View;

/**
 * Stand-in for StickyDecoration's PowerGroupListener: the group name of a row (rows with the same
 * name form one group; null means no group) and the header view drawn for the group.
 */
public interface PowerGroupListener {

    String getGroupName(int position);

    View getGroupView(int position);
}
