/*
 * A drop-down popup with a partial shadow that lists the user's companies stored through
 * MMKVUtils. On a row tap it reports the company's logo, name and id to the listener. It then
 * marks only that row as selected, writes the whole list back to storage and refreshes the adapter
 * before closing. The next time the dialog is created, it reads the stored list with the new
 * selection flags. setUpdateListener returns the dialog so it can be chained after construction.
 */
package com.bravivio.hotel.weight;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.bravivio.hotel.R;
import com.bravivio.hotel.adapter.SelectCompanyAdapter;
import com.bravivio.hotel.utils.MMKVUtils;
import com.bravivio.tt.retrofit.model.hotel.CompanyListBean;

import java.util.List;

public class SelectCompanyDialog extends PartShadowPopupView {
    private OnSelectListener mListener;
    private SelectCompanyAdapter selectCompanyAdapter;
    /**
     * Returns this so the listener can be set inline when building the dialog.
     */
    public SelectCompanyDialog setUpdateListener(OnSelectListener listener) {
        this.mListener = listener;
        return this;
    }

    public SelectCompanyDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView ryCompany = findViewById(R.id.ry_select_company);
        selectCompanyAdapter = new SelectCompanyAdapter();
        // When storage returns null, the adapter keeps its empty data and the list shows no rows.
        if (MMKVUtils.getUserCompanyInfoList()!=null){
            selectCompanyAdapter.setNewData(MMKVUtils.getUserCompanyInfoList());
        }

        ryCompany.setLayoutManager(new LinearLayoutManager(getContext()));
        ryCompany.setAdapter(selectCompanyAdapter);

        selectCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap with no listener set changes nothing and leaves the dialog open.
                if (mListener!=null){
                    mListener.onSelectUpdate(selectCompanyAdapter.getData().get(position).getCompanyLogo(),
                            selectCompanyAdapter.getData().get(position).getCompanyName(),
                            selectCompanyAdapter.getData().get(position).getCompanyId());

                    List<CompanyListBean.ContentDTO> data = selectCompanyAdapter.getData();
                    // Exactly one entry ends up selected; for example, three companies with a tap
                    // at position 1 become false, true, false.
                    for (int i=0;i<data.size();i++){
                       if (i == position){
                           data.get(i).setSelect(true);
                       }else {
                           data.get(i).setSelect(false);
                       }
                    }
                    // The selection flags are saved so a later dialog, which reloads from storage
                    // in onCreate, shows the same choice.
                    MMKVUtils.setUserCompanyInfo(data);
                    selectCompanyAdapter.setNewData(data);
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_company;
    }

    public interface OnSelectListener {
        void onSelectUpdate(String logo, String name, String id);
    }
}
