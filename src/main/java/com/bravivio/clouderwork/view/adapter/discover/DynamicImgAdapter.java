/*
 * Shows up to eight image URLs as RecyclerView cells. Each cell is as tall as a quarter of the
 * screen width minus a 64-dip margin. A tap opens ViewPagerActivity with the shown URLs and the
 * tapped index. setUrls only stores the array and does not notify the adapter, so a refresh must
 * be asked for separately.
 */
package com.bravivio.clouderwork.view.adapter.discover;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.view.activity.zone.ViewPagerActivity;
import com.bravivio.hotel.R;

import java.util.ArrayList;

public class DynamicImgAdapter extends RecyclerView.Adapter<DynamicImgAdapter.DynamicImgHolder> {

    /**
     * Stays null until setUrls is called, and until then getItemCount reports zero cells.
     */
    private String[] urls;
    private Context context;

    public DynamicImgAdapter(Context context) {
        this.context = context;
    }

    public void setUrls(String[] urls) {
        this.urls = urls;
    }

    @Override
    public DynamicImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicImgHolder(LayoutInflater.from(context).inflate(R.layout.adapter_dynamic_imgs, parent, false));
    }

    @Override
    public void onBindViewHolder(DynamicImgHolder holder, final int position) {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.img.getLayoutParams();

        // Example: a screen width of 1080 and a dip2px(64) of 192 give (1080 - 192) / 4 = 222
        // pixels. Integer division drops any remainder.
        layoutParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.instance(context).dip2px(64)) / 4;


        holder.img.setLayoutParams(layoutParams);

        GlideUtils.loadImage(urls[position], holder.img);
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> strings = new ArrayList<String>();
                // Collects only the first getItemCount() URLs, so the viewer receives the same
                // eight or fewer images the grid shows and the index lines up with them.
                for (int i = 0; i < getItemCount(); i++) {
                    strings.add(urls[i]);
                }
                Intent intent = new Intent(context, ViewPagerActivity.class);
                intent.putExtra("index", position);
                intent.putStringArrayListExtra("images", strings);
                context.startActivity(intent);
            }

        });
    }

    @Override
    public int getItemCount() {
        if (null == urls) return 0;
        // An array of 12 URLs yields 8 cells, and an array of 3 yields 3.
        return urls.length > 8 ? 8 : (null != urls ? urls.length : 0);
    }

    class DynamicImgHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_dynamic_imgs_img)
        ImageView img;

        public DynamicImgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
