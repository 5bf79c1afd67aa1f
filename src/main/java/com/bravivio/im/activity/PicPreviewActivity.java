/*
 * Shows the image whose URL arrives in the "imageUrl" extra in a zoomable PhotoView under a
 * toolbar, and when the toolbar's right action is tapped returns that same URL to the caller under
 * "uri" with RESULT_OK.
 */
package com.bravivio.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;

public class PicPreviewActivity extends BaseActivity{

    @BindView(R.id.photo_view)
    PhotoView photoView;
    private String imageUrl;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_pic_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("图片预览");
        // Read before initData, because initData loads and returns this value; a missing extra
        // leaves it null.
        imageUrl = getIntent().getStringExtra("imageUrl");
        initData();
    }

    @Override
    protected void initData() {
        GlideUtils.loadAllImage(imageUrl, photoView);
        // The right-hand toolbar action finishes the screen with a result, so the caller receives
        // the URL it passed in.
        setRightTitle("完成", ContextCompat.getColor(PicPreviewActivity.this, R.color.hui17), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("uri", imageUrl);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
