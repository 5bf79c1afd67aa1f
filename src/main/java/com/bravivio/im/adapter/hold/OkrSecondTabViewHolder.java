/*
 * Shows one key-result row: convert reads the nested KrsBean for name, progress text and ring,
 * score and status, toggles a separator line, and sends row clicks to the adapter's ViewClick
 * callback. Views are looked up once in the constructor and rewritten on each bind.
 */
package com.bravivio.im.adapter.hold;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.widget.CircularProgressView;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.OkrDetailAdapter;
import com.bravivio.tt.retrofit.model.clouderwork.OkrDetailRecyclerBean;

/**
 * 二级key results
 */
public class OkrSecondTabViewHolder extends BaseViewHolder {
    TextView okrName;
    TextView okrProgress;
    TextView okrScore;
    ImageView okrImg;
    CircularProgressView okr_circular;
    private View view_line;
    private OkrDetailAdapter.ViewClick mViewClick;
    private LinearLayout linSecondParent;


    public OkrSecondTabViewHolder(View view, OkrDetailAdapter.ViewClick viewClick) {
        super(view);
        okrName = view.findViewById(R.id.okr_name);
        okrProgress = view.findViewById(R.id.okr_progress);
        okrScore = view.findViewById(R.id.okr_score);
        okrImg = view.findViewById(R.id.okr_img);
        okr_circular = view.findViewById(R.id.okr_circular);
        view_line = view.findViewById(R.id.view_line);
        linSecondParent = view.findViewById(R.id.lin_second_parent);
        this.mViewClick = viewClick;
    }

    public void convert(final OkrDetailRecyclerBean item, final int position) {

        okrName.setText(item.getKrsBean().getName());
        // The same progress value feeds both text and ring, e.g. 75 shows "75%" and sets the ring
        // to 75.
        okrProgress.setText(item.getKrsBean().getProgress() + "%");
        okr_circular.setProgress(item.getKrsBean().getProgress());
        if (item.isShowSecondLine()) {
            view_line.setVisibility(View.VISIBLE);
        } else {
            view_line.setVisibility(View.GONE);
        }


        // A score of 0 displays "得分: --"; any other value is shown as is.
        if (item.getKrsBean().getScore() == 0) {
            okrScore.setText("得分: --");
        } else {
            okrScore.setText("得分: " + item.getKrsBean().getScore());
        }

        // Status 1 uses the darker text colour without strike-through; status 2 uses a fainter
        // colour and strikes the name through. Other values change none of these.
        switch (item.getKrsBean().getStatus()) {
            case 1://待完成
                okrImg.setImageResource(R.drawable.okr_on_progress);
                okrName.setTextColor(Color.parseColor("#a6000000"));
                // Clearing all paint flags removes a strike-through left by an earlier status-2
                // bind of this reused holder.
                okrName.getPaint().setFlags(0);
                break;
            case 2://已完成
                okrImg.setImageResource(R.drawable.okr_have_completed);
                okrName.setTextColor(Color.parseColor("#40000000"));
                okrName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                break;

        }
        // Replaced on each bind so the position reported is the current one.
        linSecondParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mViewClick.itemOnClick(linSecondParent, position);

            }

        });
    }


}
