/*
 * Presents a grid of share targets built from a map of names to integers and forwards the chosen
 * item to the caller's listener. The constructor only stores its inputs. builder inflates and
 * binds the layout, creates the dialog, fills the grid through ShareAdapter and sizes the window,
 * so it must run before show. Tapping an item, the close icon or the pop view dismisses the
 * dialog.
 */
package com.bravivio.clouderwork.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.view.adapter.team.ShareAdapter;
import com.bravivio.hotel.R;

import java.util.Map;

public class ShareDialog {
    /**
     * Handed unchanged to ShareAdapter, which decides how the entries become grid cells.
     */
    private Map<String ,Integer> shareMap;
    private ShareAdapter shareAdapter;
    private Context context;
    /**
     * Caller's item handler. It may be null, in which case a tap only dismisses the dialog.
     */
    private AdapterView.OnItemClickListener onItemClickListener;
    @BindView(R.id.popupwindown_share_gridview)
    GridView  popupwindownShareGridview;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;
    @BindView(R.id.pop)
    RelativeLayout pop;
    @BindView(R.id.close)
    ImageView close;

    public ShareDialog(Context context, Map<String, Integer> shareMap, AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.shareMap = shareMap;
        this.onItemClickListener = onItemClickListener;
    }
    private Dialog dialog;
    public ShareDialog builder() {
        // 获取Dialog布局
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mMenuView = inflater.inflate(R.layout.popupwindown_share, null);
        // Binding fills the four annotated views and wires close to both the close icon and the
        // pop container.
        ButterKnife.bind(this,mMenuView);

        // 定义Dialog布局和参数
        dialog=  new Dialog(context, R.style.ActionSheetDialogStyle);

        mMenuView.setLayoutParams(new FrameLayout.LayoutParams(
                ScreenUtil.getScreenWidth(), FrameLayout.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(mMenuView);

        shareAdapter=new ShareAdapter(context,shareMap);
        popupwindownShareGridview.setAdapter(shareAdapter);
        popupwindownShareGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The caller is notified with the grid's original arguments before the dialog is
                // dismissed.
                if(onItemClickListener!=null)
                    ShareDialog.this.onItemClickListener.onItemClick(parent,view,position,id);
                dialog.dismiss();
            }
        });

        WindowManager m = dialog.getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();

        // Setting the window width as well as the content width lets the dialog span the whole
        // display rather than the window's own default width.
        p.width = d.getWidth() ;
        dialog.getWindow().setAttributes(p);

        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Both the close icon and the pop container dismiss without notifying the item listener.
     */
    @OnClick({R.id.close, R.id.pop})
    void close(View view){
        dialog.dismiss();
    }
}
