/*
 * Feeds a list of level items to an AdapterView, one row per item, and each row shows the item's
 * name and its logo, center-cropped. When getView gets a row to reuse, it reuses it. Otherwise it
 * inflates adapter_myclass and keeps a new ViewHolder in the row's tag, so initializeViews can
 * fill the cached views without another lookup. The list is stored as passed and is read on every
 * call.
 */
package com.bravivio.clouderwork.view.holder.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.LevelBean;

import java.util.List;

public class MyClassAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    /**
     * Rows appear in list order. getCount and getItem read this list directly, so it must not be
     * null.
     */
    private List<LevelBean.LevelsBean.ItemsBean> maps;
    private Context context;
    public MyClassAdapter(Context context, List<LevelBean.LevelsBean.ItemsBean> maps){
        this.context=context;
        this.layoutInflater=LayoutInflater.from(context);
        this.maps=maps;
    }

    @Override
    public int getCount() {
        return maps.size();
    }

    @Override
    public LevelBean.LevelsBean.ItemsBean getItem(int position) {
        return maps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is also used as the id, so an item's id changes when the items before it
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to reuse. A reused row arrives with its
        // ViewHolder already in the tag, so the cast below is safe for both paths.
        if(null==convertView){
            convertView=layoutInflater.inflate(R.layout.adapter_myclass,null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position),(ViewHolder)convertView.getTag());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.adapter_share_text)
        TextView adapterShareText;
        @BindView(R.id.adapter_share_image)
        ImageView adapterImage;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void initializeViews(LevelBean.LevelsBean.ItemsBean key, ViewHolder holder) {
        holder.adapterShareText.setText(key.getName());
        // Glide is given the application context, so the image request is tied to the
        // application's lifecycle and not to a single screen.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop();
        Glide.with(holder.adapterImage.getContext().getApplicationContext())
                .asBitmap().load(key.getLogo()).apply(requestOptions).into(holder.adapterImage);
    }
}
