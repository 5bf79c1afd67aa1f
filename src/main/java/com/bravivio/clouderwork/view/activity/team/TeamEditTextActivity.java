/*
 * Lets the user type one text value with a caller-set length limit and returns it as the activity
 * result. The caller supplies title, content, length and resultIndex as intent extras. Every text
 * change reruns checkIsFinish, which updates the remaining-count label and switches the toolbar's
 * right-hand action between a disabled grey state and an enabled one.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;

public class TeamEditTextActivity extends BaseActivity {

    @BindView(R.id.team_edit_text_edittext)
    EditText editEdittext;
    @BindView(R.id.team_edit_text_lenthtext)
    TextView editLenthtext;
    String title, content;
    int length, resultIndex;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_edit_text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content))
            editEdittext.setText(content);
        // Missing extras default to 0: with no length, any non-empty text exceeds the limit and
        // the action stays disabled, and a missing resultIndex yields result code 0, the value of
        // RESULT_CANCELED.
        length = getIntent().getIntExtra("length", 0);
        resultIndex = getIntent().getIntExtra("resultIndex", 0);
        setTitle(String.format(getString(R.string.qingshuruxx), title));
        // Run once here so the prefilled content is checked against the length read above.
        checkIsFinish();
    }

    @OnTextChanged(R.id.team_edit_text_edittext)
    public void onTextChage() {
        checkIsFinish();
    }

    private void checkIsFinish() {
        String contents = editEdittext.getText().toString();
        // Can go negative: with length 10 and 12 characters typed, the label shows -2.
        editLenthtext.setText("" + (length - contents.length()));
        if (TextUtils.isEmpty(contents) || contents.length() > length) {
            setRightTitle("完成", getResources().getColor(R.color.hui5), null);
        } else {
            // The listener captures this call's text, and each later change replaces it with a
            // fresh one. resultIndex is returned as the result code, with the text under
            // "content".
            setRightTitle("完成", getResources().getColor(R.color.lan_main), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("content", contents);
                    setResult(resultIndex, intent);
                    finish();
                }
            });
        }
    }

}
