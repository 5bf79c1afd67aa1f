/*
 * Shows a search bar whose top area fills with chosen names in a grid and grows taller as names
 * are added. Callers add and remove entries by id through addOne and removeOne. Each call rebuilds
 * the name list from the id map, then resizes the menu area and moves the search field past the
 * last name. The close-all icon clears both collections, restores the first measured height and
 * fires an optional outside listener; removeAll reaches the same code by simulating that click.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.TeamListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class ChooseSearchView extends FrameLayout {
    private AppCompatEditText etSearch;
    private RelativeLayout reLayoutMenu;
    private RelativeLayout reLayoutMenu1;
    private ImageView iv_search;
    /**
     * Maps id to display name and is the source of truth: mNames is rebuilt from its values after
     * every change, so adding an existing id replaces its name instead of adding a second entry.
     */
    private HashMap<String, String> mNameIdMap = new HashMap<>();
    private ArrayList<String> mNames = new ArrayList<>();
    private TeamListAdapter adapter;
    private GridView grid_list;
    /**
     * One-row height of reLayoutMenu as set in the layout, in pixels; it stays 0 until the first
     * measure pass.
     */
    private int height;
    private ImageView ivCloseAll;
    private OnClickListener onCloseAllListener;

    public ChooseSearchView(Context context) {
        this(context, null);
    }

    public ChooseSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Read only once, before any resize, so later changes to the menu's layout params don't
        // overwrite the base row height.
        if (height <= 0) {
            height = reLayoutMenu.getLayoutParams().height;
        }
    }

    private void getViews() {
        View.inflate(getContext(), R.layout.top_bar1, this);
        reLayoutMenu = (RelativeLayout) findViewById(R.id.reLayoutMenu);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        grid_list = (GridView) findViewById(R.id.grid_list);
        reLayoutMenu1 = (RelativeLayout) findViewById(R.id.reLayoutMenu1);
        etSearch = (AppCompatEditText) findViewById(R.id.et_search);
        ivCloseAll = (ImageView) findViewById(R.id.img_allcosle);
        adapter = new TeamListAdapter(getContext(), mNames);
        grid_list.setAdapter(adapter);
        ivCloseAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both collections are cleared so the grid and the map stay in step; the menu then
                // goes back to one row and the search field back to its start margin.
                mNames.clear();
                mNameIdMap.clear();
                ViewGroup.LayoutParams Params = reLayoutMenu.getLayoutParams();
                Params.height = height;
                reLayoutMenu.setLayoutParams(Params);
                RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mParams.leftMargin = 10;
                reLayoutMenu1.setLayoutParams(mParams);
                etSearch.setText("");
                iv_search.setVisibility(View.VISIBLE);
                adapter.setDatas(mNames);
                if (onCloseAllListener != null) {
                    onCloseAllListener.onClick(v);
                }
            }
        });
    }

    public void setOnCloseAllListener(OnClickListener onCloseAllListener) {
        this.onCloseAllListener = onCloseAllListener;
    }

    public AppCompatEditText getEtSearch() {
        return etSearch;
    }

    /**
     * The grid is refreshed from the whole map, not just from the new entry.
     */
    public void addOne(String id, String name) {
        mNameIdMap.put(id, name);
        getAllNames();
        updateViews();
    }

    public void removeOne(String id) {
        mNameIdMap.remove(id);
        getAllNames();
        updateViews();
    }
    public void removeAll() {
        // Runs the close-all listener directly, so the outside onCloseAllListener also fires, with
        // the close icon as its view.
        ivCloseAll.performClick();
    }

    private void getAllNames() {
        // Names follow the HashMap's iteration order, which need not match the order in which
        // entries were added.
        mNames.clear();
        Set<String> keys = mNameIdMap.keySet();
        for (String newKey : keys) {
            String newValue = mNameIdMap.get(newKey);
            mNames.add(newValue);
        }
    }

    private void updateViews() {
        if (mNames.size() > 0) {
            iv_search.setVisibility(View.GONE);
        } else {
            iv_search.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams Params = reLayoutMenu.getLayoutParams();
        // Names are laid out five per row. Counts 0–4 keep the base height, 5–9 get two rows,
        // 10–14 get three, and 15 and up get four, each multi-row case minus 30 px. With height
        // 100 and seven names, the menu becomes 170.
        if (mNames.size() < 5) {
            Params.height = height;
            reLayoutMenu.setLayoutParams(Params);
        } else if (mNames.size() > 4 && mNames.size() < 10) {
            Params.height = height * 2 - 30;
            reLayoutMenu.setLayoutParams(Params);
        } else if (mNames.size() > 9 && mNames.size() < 15) {
            Params.height = height * 3 - 30;
            reLayoutMenu.setLayoutParams(Params);
        } else if (mNames.size() > 14) {
            Params.height = height * 4 - 30;
            reLayoutMenu.setLayoutParams(Params);
        }

        ScreenUtil screenUtil = new ScreenUtil(getContext());
        int width = screenUtil.getScreenWidth();
        // The search field starts after the names in the current row, each name taking a sixth of
        // the screen width, and it drops 100 px per filled row. On a 1080 px screen, seven names
        // give leftMargin 180 * 2 - 50 = 310 and topMargin 100.
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mNames.size() < 5) {
            if (mNames.size() == 0) {
                mParams.leftMargin = 10;
            } else {
                mParams.leftMargin = (width / 6) * mNames.size() - 50;
            }
        } else if (mNames.size() > 4 && mNames.size() < 10) {
            mParams.leftMargin = (width / 6) * (mNames.size() - 5) - 50;
            mParams.topMargin = 100;
        } else if (mNames.size() > 9 && mNames.size() < 15) {
            mParams.leftMargin = (width / 6) * (mNames.size() - 10) - 50;
            mParams.topMargin = 200;
        } else if (mNames.size() > 14) {
            mParams.leftMargin = (width / 6) * (mNames.size() - 15) - 50;
            mParams.topMargin = 300;
        }

        reLayoutMenu1.setLayoutParams(mParams);
        adapter.setDatas(mNames);
    }
}
