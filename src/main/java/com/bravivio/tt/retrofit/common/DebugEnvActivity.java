/*
 * Debug screen that lets the user pick one of three HTTP environments and save the choice. On
 * create it loads the layout and ticks the checkbox matching the flag stored by EnvironmentConfig.
 * It then sends every checkbox click and the save button through onClick. A checkbox click clears
 * the other two, so the boxes act like a radio group. Save writes the chosen flag back through
 * EnvironmentConfig and relaunches the app.
 */
package com.bravivio.tt.retrofit.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.example.netlibrary.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.utils.AppUtils;

//调试：http请求地址配置
public class DebugEnvActivity extends Activity implements View.OnClickListener
{
    private CheckBox mRbRelease;
    private CheckBox mRbPre;
    private CheckBox mRbDebug;
    private Button mBtnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_env);
        initView();
    }

    private void initView()
    {
        mRbRelease = (CheckBox) findViewById(R.id.rb_release);
        mRbPre = (CheckBox) findViewById(R.id.rb_pre);
        mRbDebug = (CheckBox) findViewById(R.id.rb_debug);
        mBtnSave = (Button) findViewById(R.id.btn_save);
        mBtnSave.setOnClickListener(this);

        // All three are cleared first, so if the stored flag matches none of the three constants,
        // no box ends up ticked.
        mRbRelease.setChecked(false);
        mRbPre.setChecked(false);
        mRbDebug.setChecked(false);

        // getConfigHttpEnv falls back to ENV_FLAG_DEBUG when nothing has been saved, so a fresh
        // install shows the debug box ticked.
        int currentEnv = EnvironmentConfig.getConfigHttpEnv(this);

        if (currentEnv == EnvironmentConfig.ENV_FLAG_DEBUG)
        {
            mRbDebug.setChecked(true);
        } else if (currentEnv == EnvironmentConfig.ENV_FLAG_PRE)
        {
            mRbPre.setChecked(true);
        } else if (currentEnv == EnvironmentConfig.ENV_FLAG_RELEASE)
        {
            mRbRelease.setChecked(true);
        }

        // A CheckBox toggles itself on tap before onClick runs, so onClick must re-tick the tapped
        // box rather than rely on its new state.
        mRbRelease.setOnClickListener(this);
        mRbPre.setOnClickListener(this);
        mRbDebug.setOnClickListener(this);
    }


    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.btn_save)
        {
            // 没有开启debug模式不做任何处理
            if (!AppUtils.isApkInDebug(DebugEnvActivity.this))
            {
                return;
            }

            // Debug is checked first, then pre; any other state, including no box ticked, saves
            // ENV_FLAG_RELEASE.
            if (mRbDebug.isChecked())
            {
                EnvironmentConfig.saveConfigHttpEnv(DebugEnvActivity.this,
                        EnvironmentConfig.ENV_FLAG_DEBUG);

            } else if (mRbPre.isChecked())
            {
                EnvironmentConfig.saveConfigHttpEnv(DebugEnvActivity.this,
                        EnvironmentConfig.ENV_FLAG_PRE);

            } else
            {
                EnvironmentConfig.saveConfigHttpEnv(DebugEnvActivity.this,
                        EnvironmentConfig.ENV_FLAG_RELEASE);

            }
            // saveConfigHttpEnv uses commit, which finishes writing before returning, so the
            // relaunched app reads the flag just saved.
            ToastUtils.showToast("重新启动");
            AppUtils.relaunchApp(DebugEnvActivity.this);

        } else if (id == R.id.rb_release)
        {
            // Tapping an already ticked box unticks it, so it is forced back on here and the
            // others cleared; exactly one box is ticked after any checkbox click.
            mRbRelease.setChecked(true);
            mRbPre.setChecked(false);
            mRbDebug.setChecked(false);
        } else if (id == R.id.rb_pre)
        {
            mRbRelease.setChecked(false);
            mRbPre.setChecked(true);
            mRbDebug.setChecked(false);
        } else if (id == R.id.rb_debug)
        {
            mRbRelease.setChecked(false);
            mRbPre.setChecked(false);
            mRbDebug.setChecked(true);
        }
    }
}
