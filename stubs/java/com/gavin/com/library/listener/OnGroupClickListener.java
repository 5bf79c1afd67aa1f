package com.gavin.com.library.listener;

/**
 * Stand-in for StickyDecoration's OnGroupClickListener: told the first row of the group whose
 * header was tapped, and the id of the header view.
 */
public interface OnGroupClickListener {

    void onClick(int position, int id);
}
