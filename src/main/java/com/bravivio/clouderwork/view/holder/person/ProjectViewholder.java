/*
 * Holds the views of one project row in a RecyclerView list. ButterKnife fills the annotated
 * fields from the row layout when the holder is built, and callers then write text, images and
 * visibility straight into these public fields.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.hotel.R;

public class ProjectViewholder extends RecyclerView.ViewHolder{

    @BindView(R.id.adapter_taskhall_project_type)
    public TextView adapterTaskhallProjectType;
    @BindView(R.id.adapter_taskhall_project_bigImg)
    public ImageView adapterTaskhallProjectBigImg;
    @BindView(R.id.adapter_taskhall_project_title)
    public TextView adapterTaskhallProjectTitle;
    @BindView(R.id.adapter_taskhall_project_desc)
    public TextView adapterTaskhallProjectDesc;
    @BindView(R.id.adapter_taskhall_project_smallImg)
    public ImageView adapterTaskhallProjectSmallImg;
    @BindView(R.id.adapter_taskhall_project_price)
    public TextView adapterTaskhallProjectPrice;
    @BindView(R.id.adapter_taskhall_project_time)
    public TextView adapterTaskhallProjectTime;
    @BindView(R.id.adapter_taskhall_project_line)
    public View bottomLine;
    @BindView(R.id.adapter_taskhall_project_browse)
    public TextView adapterBrowse;
    public View layout;

    @BindView(R.id.img_taskhall_project_type)
    public ImageView imgType;
    @BindView(R.id.project_recomment)
    public TextView recommentTv;

    @BindView(R.id.adapter_taskhall_project_bigImgvip)
    public ImageView adapterTaskhallProjectBigImgVip;
    @BindView(R.id.adapter_taskhall_project_vipicon)
    public ImageView adapterTaskhallProjectVipIcon;

    @BindView(R.id.img_taskhall_project_type_forcompany)
    public ImageView img_taskhall_project_type_forcompany;
    public ProjectViewholder(View itemView) {
        super(itemView);
        layout = itemView;
        // bind fills every @BindView field from itemView and throws if a listed id is missing or
        // its view has the wrong type. A layout without one of these ids therefore fails when the
        // holder is created.
        ButterKnife.bind(this, itemView);
    }
}
