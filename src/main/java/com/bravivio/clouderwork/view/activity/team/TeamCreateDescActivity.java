/*
 * Shows the team-creation description screen in one of two layouts, chosen by a boolean intent
 * extra. Tapping the create text moves on to the team profile screen.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;

/**
 * 创建团队描述
 */

public class TeamCreateDescActivity extends BaseActivity {
    private boolean isShowCreate;
    @BindView(R.id.team_create_desc_middlelayout)
    LinearLayout middlelayout;
    @BindView(R.id.team_create_desc_rightlayout)
    LinearLayout rightlayout;
    @BindView(R.id.team_create_desc_create)
    TextView createText;
    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_create_desc;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to false, which gives the middle-layout variant with no create
        // button.
        isShowCreate = getIntent().getBooleanExtra("isShowCreate", false);
        if (isShowCreate) {
            createText.setVisibility(View.VISIBLE);
            rightlayout.setVisibility(View.VISIBLE);
            middlelayout.setVisibility(View.GONE);
        } else {

            // INVISIBLE keeps the create text's space in the layout, and the hidden text also
            // cannot be tapped.
            createText.setVisibility(View.INVISIBLE);
            rightlayout.setVisibility(View.GONE);
            middlelayout.setVisibility(View.VISIBLE);

        }
        setTitle("创建团队");
    }

    @OnClick({R.id.team_create_desc_create})
    public void onClick() {
        startIntent(TeamBaseProfileActivity.class);
        // Finishing here means pressing back from the next screen skips this description.
        finish();
    }
}
