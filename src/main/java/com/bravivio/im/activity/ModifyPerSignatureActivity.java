/*
 * Edits the user's personal signature. The field is prefilled from the "content" extra and shows a
 * live "length/30" counter. Tapping the toolbar's "完成" text returns the current text in a
 * "content" extra with RESULT_OK and closes the screen. The content id comes from com.necer.R,
 * while the counter and layout come from com.bravivio.hotel.R.
 */
package com.bravivio.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.necer.R;
import com.bravivio.clouderwork.view.activity.BaseActivity;

public class ModifyPerSignatureActivity extends BaseActivity {
    @BindView(R.id.content)
    EditText content;
    @BindView(com.bravivio.hotel.R.id.content_num)
    TextView contentNum;
    /**
     * Used only as the denominator in the counter text.
     */
    private int txtMax = 30;

    @Override
    protected int getViewId() {
        return com.bravivio.hotel.R.layout.activity_persignature;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("个人签名");
        topBatRight.setVisibility(View.GONE);
        topBatRightText.setVisibility(View.VISIBLE);
        topBatRightText.setText("完成");
        String text = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(text)){
            content.setText(text);
            // Puts the cursor after the prefilled text.
            content.setSelection(text.length());
        }

        // For example, prefilled text "hello" shows "5/30".
        contentNum.setText(content.getText().toString().length() + "/" + txtMax);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is recomputed from the whole text after each edit.
                contentNum.setText(content.getText().toString().length() + "/" + txtMax);

            }
        });

        topBatRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                // A cleared field is returned as an empty string.
                i.putExtra("content",content.getText().toString());
                setResult(RESULT_OK,i);
                finish();
            }
        });
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
