/*
 * Shows a list of media folders in a popup. The constructor builds a white RecyclerView over the
 * folder adapter as the whole content, bindFolder hands the adapter the folder list, and
 * setOnItemClickListener wires both the row clicks and the close callback.
 */
package com.bravivio.im.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.im.adapter.PictureAlbumDirectoryAdapter;
import com.bravivio.im.utils.localmedia.LocalMediaFolder;

import java.util.List;

/**
 * The album list of the photo picker, shown from the bottom; picking an album is reported to the
 * item listener, closing it to the dismiss listener.
 */
public class CameraPhotoPop extends PopupWindow {
    private final PictureAlbumDirectoryAdapter adapter = new PictureAlbumDirectoryAdapter();

    public CameraPhotoPop(Activity activity, int mimeType) {
        // The popup is full width and 60% of the screen height in px; a 2000 px tall display gives
        // 1200 px.
        super(ViewGroup.LayoutParams.MATCH_PARENT, (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.6f));
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        setFocusable(true);
        setOutsideTouchable(true);
        // The popup is focusable, touchable outside and has a background set, so a tap outside or
        // the back key closes it and fires the dismiss listener.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClickListener(PictureAlbumDirectoryAdapter.OnItemClickListener onItemClickListener, final DismissLisenter dismissLisenter) {
        adapter.setOnItemClickListener(onItemClickListener);
        // This replaces any dismiss listener set before. A null dismissLisenter is allowed, and
        // the close is then ignored.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissLisenter != null) {
                    dismissLisenter.onDissmis();
                }
            }
        });
    }

    public void bindFolder(List<LocalMediaFolder> folders) {
        adapter.setNewData(folders);
    }

    public interface DismissLisenter {
        void onDissmis();
    }
}
