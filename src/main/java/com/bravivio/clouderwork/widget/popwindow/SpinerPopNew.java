/*
 * Top-anchored, full-width dialog that combines a list of options from an AbstractSpinerAdapter
 * with four mutually exclusive state filters. Callers construct it, call builder() first because
 * it creates the dialog and its views, then use setAdatper, refreshData, setProjectState and
 * show(). Tapping a list row records its text and position and moves the adapter's mark, and
 * tapping a filter sets projectState. Nothing is reported until the confirm view
 * text_task_taye_fulfill is tapped, which dismisses the dialog and passes the position, name and
 * state to the listener.
 */
package com.bravivio.clouderwork.widget.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.hotel.R;

import java.util.List;

/**
 * 自定义弹出框
 */
public class SpinerPopNew<T> implements AdapterView.OnItemClickListener {
    private Context mContext;
    private ListView mListView;
    private CheckedTextView chebAll, chebRecruit, chebExploit, chebFulfill;
    /**
     * Starts as "最新发布", so confirming without tapping a row reports that text with position 0.
     */
    private String mName = "最新发布"; // 选中的文本
    private AbstractSpinerAdapter<T> mAdapter;
    private AbstractSpinerAdapter.IOnItemSelectListener mItemSelectListener;
    /**
     * Position of the last tapped row, 0 until a row is tapped.
     */
    private int pos;
    /**
     * Null until a filter is tapped or setProjectState is called; the all filter stores the empty
     * string.
     */
    private String projectState;
    private Dialog dialog;

    public SpinerPopNew(Context context) {
        mContext = context;
    }

    /**
     * Must be called before show, setAdatper, setProjectState or any filter use, because they rely
     * on the dialog and views created here. Returns this so calls can be chained.
     */
    public SpinerPopNew builder() {
        View view = ContextUtils.inflate(mContext, R.layout.ppw_listview_layout);
        dialog = new Dialog(mContext, R.style.AlertDialogStyle_Animation);
        dialog.setContentView(view);
        mListView = (ListView) view.findViewById(R.id.list_view);
        chebAll = (CheckedTextView) view.findViewById(R.id.cheb_task_taye_all);
        chebRecruit = (CheckedTextView) view.findViewById(R.id.cheb_task_taye_recruit);
        chebExploit = (CheckedTextView) view.findViewById(R.id.cheb_task_taye_exploit);
        chebFulfill = (CheckedTextView) view.findViewById(R.id.cheb_task_taye_fulfill);
        mListView.setOnItemClickListener(this);
        setText(view);
        ImageView backImg = view.findViewById(R.id.img_view);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Stretches the dialog to the display width, then pins it to the top-left corner with zero
        // offsets so it opens from the top edge of the screen.
        WindowManager m = dialog.getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);//可根据自己的需求改为Gravity.CENTER等
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    private void setText(View view) {
        // Each filter checks itself and unchecks the other three, so they act as a radio group.
        // The chosen value is only stored here and reported on confirm.
        chebAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                projectState = "";
                chebAll.setChecked(true);
                chebRecruit.setChecked(false);
                chebExploit.setChecked(false);
                chebFulfill.setChecked(false);
            }
        });
        chebRecruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                projectState = "招募中";
                chebRecruit.setChecked(true);
                chebAll.setChecked(false);
                chebExploit.setChecked(false);
                chebFulfill.setChecked(false);
            }
        });
        chebExploit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                projectState = "开发中";
                chebExploit.setChecked(true);
                chebRecruit.setChecked(false);
                chebAll.setChecked(false);
                chebFulfill.setChecked(false);
            }
        });
        chebFulfill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                projectState = "已完成";
                chebFulfill.setChecked(true);
                chebRecruit.setChecked(false);
                chebExploit.setChecked(false);
                chebAll.setChecked(false);
            }
        });
        // Confirm dismisses the dialog first and then reports pos, mName and projectState; with no
        // listener set it only closes the dialog.
        view.findViewById(R.id.text_task_taye_fulfill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (mItemSelectListener != null) {
                    mItemSelectListener.onItemClick(pos, mName, projectState);
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }

    @OnClick({R.id.back, R.id.cancel})
    void close(View view) {
        dialog.dismiss();
    }

    /**
     * 更新mAdapter数据
     */
    public void refreshData(List<T> list, String selIndex) {
        // Does nothing before setAdatper, so data passed earlier is dropped. selIndex is given to
        // the adapter as the selected row text, not as an index.
        if (mAdapter != null) {
            mAdapter.refreshData(list, selIndex);
        }
    }

    // 列表条目点击回调
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // For example, tapping row 2 sets mName to that row's text and pos to 2. Refreshing the
        // adapter with that name moves the check mark at once, before confirm.
        mName = mAdapter.getItem(pos);
        mAdapter.setRefreshData(mName);
        this.pos = pos;
    }

    /**
     * 设置条目点击监听器
     */
    public void setItemListener(AbstractSpinerAdapter.IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    /**
     * 配置适配器.
     */
    public void setAdatper(AbstractSpinerAdapter<T> adapter) {
        // Requires builder() first, since mListView is created there.
        mAdapter = adapter;
        mListView.setAdapter(mAdapter);
    }

    public void setProjectState(String projectState) {
        this.projectState = projectState;

        // Checks only the matching filter and leaves the others as they are, so it suits a newly
        // built dialog. A value other than the four listed is still stored but checks nothing, and
        // null throws on equals.
        if (projectState.equals("")) {
            chebAll.setChecked(true);
        } else if (projectState.equals("招募中")) {
            chebRecruit.setChecked(true);
        } else if (projectState.equals("开发中")) {
            chebExploit.setChecked(true);
        } else if (projectState.equals("已完成")) {
            chebFulfill.setChecked(true);
        }
    }
}
