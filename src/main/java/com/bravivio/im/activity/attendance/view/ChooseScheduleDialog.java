/*
 * Shows the schedule options from a day's clock-in record as a selectable list. On confirm, it
 * asks the server to create a sign record for the chosen schedule. newInstance packs the record,
 * company id and user id into fragment arguments, and onCreate unpacks them before initView builds
 * the list. Tapping a row stores that entry as the selection, and confirm sends it through
 * selfGenSignRecordBySch. On success, that method dismisses the dialog and then hands the entry to
 * the OnChooseScheduleCallback.
 */
package com.bravivio.im.activity.attendance.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.clouderwork.view.dialog.BaseFragmentDialog;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.attendance.adapter.ChooseScheduleAdapter;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.clouderwork.DayClockInRecordBean;
import com.bravivio.tt.retrofit.model.clouderwork.DayClockInRecordBean.ContentEntity;
import com.bravivio.tt.retrofit.net.api.attendance.AttendanceApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;

/**
 * desc :  选择班次 弹框
 */
public class ChooseScheduleDialog extends BaseFragmentDialog implements View.OnClickListener
{
    private String companyId;
    private String userUUid;

    private RecyclerView recyclerView;
    private ChooseScheduleAdapter mAdapter;
    /**
     * This is the same list instance the adapter displays, so a clicked position indexes straight
     * into it.
     */
    private ArrayList<ContentEntity.ScheduleParamsEntity> mDatas;
    /**
     * Stays null until a row is tapped, and onClick relies on that null to refuse confirm with a
     * prompt instead of calling the server.
     */
    private ContentEntity.ScheduleParamsEntity selectedScheduleParams;


    private DayClockInRecordBean.ContentEntity signContent;


    private OnChooseScheduleCallback onChooseScheduleCallback;

    public void setOnChooseScheduleCallback(OnChooseScheduleCallback onChooseScheduleCallback)
    {
        this.onChooseScheduleCallback = onChooseScheduleCallback;
    }



    /**
     * Values travel in the arguments Bundle under fixed keys so onCreate can read them back. The
     * record is stored with putSerializable, so its type must be Serializable.
     */
    public static ChooseScheduleDialog newInstance(DayClockInRecordBean.ContentEntity signContent,
                                                   String companyId,String userUUid)
    {
        ChooseScheduleDialog fragment = new ChooseScheduleDialog();
        Bundle args = new Bundle();

        args.putSerializable("signContent",signContent);
        args.putString("companyId", companyId);
        args.putString("userUUid", userUUid);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if(getArguments() != null)
        {
            // The keys read here must match the ones written in newInstance, or the fields stay
            // null.
            signContent = (DayClockInRecordBean.ContentEntity) getArguments().getSerializable("signContent");

            companyId = getArguments().getString("companyId");
            userUUid = getArguments().getString("userUUid");
        }

    }


    @Override
    public boolean canceledOnTouchOutside()
    {
        return true;
    }



    @Override
    protected View initView(LayoutInflater inflater)
    {
        View view = inflater.inflate(R.layout.dialog_choose_schedule,null);

        RelativeLayout rl_root = view.findViewById(bravivio.imui.R.id.rl_root);
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);

        recyclerView = view.findViewById(bravivio.imsdk.R.id.recyclerView);

        rl_root.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);


        // If the record, its sign info or its schedule list is null, no adapter is set and the
        // list stays empty. Confirm can then only show the select-a-schedule prompt.
        if(signContent !=null && signContent.getAppSignInfoVo() != null && signContent.getAppSignInfoVo().getScheduleParams() !=null)
        {
            mDatas = signContent.getAppSignInfoVo().getScheduleParams();

            mAdapter = new ChooseScheduleAdapter(mDatas);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
            {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position)
                {
                    // The position comes from an adapter built on mDatas, so both refer to the
                    // same entry. updateSelectedPosition lets the adapter redraw which row is
                    // marked.
                    selectedScheduleParams = mDatas.get(position);
                    mAdapter.updateSelectedPosition(position);
                }
            });
            recyclerView.setAdapter(mAdapter);
        }



        return view;
    }


    private void selfGenSignRecordBySch(ContentEntity.ScheduleParamsEntity scheduleParamsEntity)
    {
        MyProgressUtil.showProgress(getContext());

        // Sends the chosen schedule id together with the sign info id.
        // signContent.getAppSignInfoVo() is non-null here, because a selection can only exist when
        // initView built the list from it.
        AttendanceApi.selfGenSignRecordBySch(getContext(), companyId, userUUid,
                scheduleParamsEntity.getId(),
                signContent.getAppSignInfoVo().getId(),
                new DefaultObserver<BaseBean>()
                {
                    @Override
                    public void onFail(int code, String msg)
                    {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean)
                    {
                        ToastUtils.showToast("班次选择成功");
                        // The dialog is dismissed before the callback runs, so the host receives
                        // the chosen entry while the dialog is already closing.
                        dismiss();

                        if(onChooseScheduleCallback !=null)
                        {
                            onChooseScheduleCallback.onChoose(scheduleParamsEntity);
                        }
                    }
                });
    }


    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // A tap on the outer root layout is treated the same as cancel.
        if (id == bravivio.imui.R.id.rl_root || id == R.id.tv_cancle)
        {
            dismiss();
        }
        else if (id == R.id.tv_confirm)
        {
            if(selectedScheduleParams != null)
            {
                selfGenSignRecordBySch(selectedScheduleParams);
            }else
            {
                ToastUtils.showToast("请选择班次");
            }
        }

    }


    public interface OnChooseScheduleCallback
    {
        void onChoose(ContentEntity.ScheduleParamsEntity scheduleParamsEntity);
    }

}
