/*
 * Shows a tip with an optional title, optional content and one button, and can also show a
 * progress bar that the caller advances through updateProgress. Two factories fill the fragment
 * arguments, and onCreate copies them into fields. initView hides each optional view, then reveals
 * the ones that have data. The button closes the dialog, then calls any listener set with
 * setOnButtonClickListener.
 */
package com.bravivio.clouderwork.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravivio.hotel.R;

public class SystemShareTipsDialog extends BaseFragmentDialog {

    private String title, content, btnContent;
    private boolean showProgress;

    /**
     * Null until initView runs, which lets updateProgress ignore calls made before the view
     * exists.
     */
    private ProgressBar file_progress;
    private View.OnClickListener onBtnClickListener;

    public static SystemShareTipsDialog newInstance(String title, String content, String btnContent) {
        SystemShareTipsDialog fragment = new SystemShareTipsDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("btnContent", btnContent);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This form never stores content, so content reads back as null and the content view stays
     * hidden.
     */
    public static SystemShareTipsDialog newInstance(String title, String btnContent, boolean showProgress) {
        SystemShareTipsDialog fragment = new SystemShareTipsDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("btnContent", btnContent);
        args.putBoolean("showProgress", showProgress);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            content = getArguments().getString("content");
            btnContent = getArguments().getString("btnContent");
            // The first factory stores no flag, so the false default applies and no progress bar
            // shows.
            showProgress = getArguments().getBoolean("showProgress",false);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_dialog_system_share_tips, null);

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_button = view.findViewById(R.id.tv_button);
        file_progress = view.findViewById(R.id.file_progress);

        // Hiding everything first means only views with non-empty data end up visible: a null or
        // "" title keeps tv_title gone.
        file_progress.setVisibility(View.GONE);

        tv_content.setVisibility(View.GONE);
        tv_title.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(content);
        }

        // btnContent is set without a check, so a null value gives an empty button label.
        tv_button.setText(btnContent);
        tv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the listener, which receives the tapped button view.
                dismiss();
                if (onBtnClickListener != null) {
                    onBtnClickListener.onClick(v);
                }
            }
        });

        if (showProgress) {
            file_progress.setVisibility(View.VISIBLE);
            // A visible bar starts at 1 rather than 0.
            file_progress.setProgress(1);
        }

        return view;
    }

    /**
     * Clamps the value to 0..100 before applying it: 130 becomes 100 and -5 becomes 0.
     */
    public void updateProgress(int progress) {
        if (progress > 100) {
            progress = 100;
        }
        if (progress < 0) {
            progress = 0;
        }
        if (file_progress != null) {
            file_progress.setProgress(progress);
        }
    }

    public void setOnButtonClickListener(View.OnClickListener onClickListener) {
        this.onBtnClickListener = onClickListener;
    }
}
