package com.bravivio.im.activity.attendance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;

import java.util.List;

/**
 * The tips shown before face capture, one short text per grid cell.
 */
public class FaceRecordItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FaceRecordItemAdapter(List<String> data) {
        super(R.layout.adapter_face_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
