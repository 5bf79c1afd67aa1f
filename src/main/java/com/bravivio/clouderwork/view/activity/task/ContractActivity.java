package com.bravivio.clouderwork.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.main.FragmentPagerAdapter;
import com.bravivio.clouderwork.view.fragment.task.ContractFragment;
import com.bravivio.clouderwork.view.fragment.task.ContractHourFragment;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ContractBean;
import com.bravivio.tt.retrofit.model.clouderwork.JobCotractBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The contracts of a job ("job_id", "job_name"), seen by the client ("ftype" c) or the hired
 * party. One page per contract, fixed-price or hourly; with several, a strip of the hired
 * parties switches between them. The bottom bar follows the shown contract: the client pays an
 * unpaid one, the hired party accepts or refuses a paid one. "contract_id" opens on that one.
 */
public class ContractActivity extends BaseActivity implements View.OnClickListener {

    View viewPagerHeadLeft;
    View viewPagerHeadRightt;
    RelativeLayout viewPagerHeadLayout;
    ViewPager viewPagerHead;
    ViewPager viewPagerInformation;
    TextView freenlancerAccept;
    TextView freenlancerRefuse;
    LinearLayout bottomlayout;
    TextView textPayTime;
    TextView butContractPay;
    LinearLayout contractPayLayout;
    RelativeLayout mRelativeBottomLayout;

    private String job_id;
    private String ftype;
    private String contract_id;
    private final List<ContractBean> contracts = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_contract;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("job_name"));
        job_id = getIntent().getStringExtra("job_id");
        ftype = getIntent().getStringExtra("ftype");
        contract_id = getIntent().getStringExtra("contract_id");
        viewPagerHeadLeft.setOnClickListener(this);
        viewPagerHeadRightt.setOnClickListener(this);
        ViewPager.SimpleOnPageChangeListener sync = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (viewPagerHead.getCurrentItem() != position) viewPagerHead.setCurrentItem(position);
                if (viewPagerInformation.getCurrentItem() != position) viewPagerInformation.setCurrentItem(position);
                showBottom();
            }
        };
        viewPagerHead.addOnPageChangeListener(sync);
        viewPagerInformation.addOnPageChangeListener(sync);
        getContractMessage();
    }

    /**
     * Loads the contracts again, e.g. after a milestone was paid or settled.
     */
    public void getContractMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("job_id", job_id);
        if (!TextUtils.isEmpty(contract_id)) map.put("contract_id", contract_id);
        ClouderWorkApi.get_contract(map, new DefaultObserver<JobCotractBean>() {
            @Override
            public void onSuccess(JobCotractBean bean) {
                showContracts(bean);
            }

            @Override
            public void onFail(int code, String msg) {
                // As FlowActivity: a job's contracts that fail to load close the screen.
                finish();
            }
        });
    }

    private void showContracts(JobCotractBean bean) {
        int current = viewPagerInformation.getCurrentItem();
        contracts.clear();
        if (bean.getContracts() != null) contracts.addAll(bean.getContracts());
        List<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < contracts.size(); i++) {
            ContractBean contract = contracts.get(i);
            ContractFragment page = "fixed".equals(contract.getStone_unit()) ? new ContractFragment() : new ContractHourFragment();
            page.setContractBean(contract, bean.getClient(), ftype);
            pages.add(page);
            if (contract.getId() != null && contract.getId().equals(contract_id)) current = i;
        }
        // A reload brings new pages, so their fragments are not the ones shown before.
        final long generation = System.nanoTime();
        viewPagerInformation.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), pages) {
            @Override
            public long getItemId(int position) {
                return generation + position;
            }
        });
        viewPagerHead.setAdapter(new HeadAdapter());
        viewPagerHeadLayout.setVisibility(contracts.size() > 1 ? View.VISIBLE : View.GONE);
        if (current < contracts.size()) {
            viewPagerInformation.setCurrentItem(current);
            viewPagerHead.setCurrentItem(current);
        }
        showBottom();
    }

    private ContractBean currentContract() {
        int position = viewPagerInformation.getCurrentItem();
        return position < contracts.size() ? contracts.get(position) : null;
    }

    private void showBottom() {
        ContractBean contract = currentContract();
        String status = contract == null ? "" : contract.getStatus();
        boolean client = "c".equals(ftype);
        boolean pay = client && "unpaid".equals(status);
        boolean answer = !client && "paid".equals(status);
        contractPayLayout.setVisibility(pay ? View.VISIBLE : View.GONE);
        bottomlayout.setVisibility(answer ? View.VISIBLE : View.GONE);
        mRelativeBottomLayout.setVisibility(pay || answer ? View.VISIBLE : View.GONE);
        if (pay) {
            textPayTime.setText("创建时间：" + DateUtil.getDateToString("yyyy-MM-dd", contract.getCreate_at()));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        ContractBean contract = currentContract();
        if (id == R.id.view_pager_head_left) {
            viewPagerInformation.setCurrentItem(Math.max(0, viewPagerInformation.getCurrentItem() - 1));
        } else if (id == R.id.view_pager_head_right) {
            viewPagerInformation.setCurrentItem(Math.min(contracts.size() - 1, viewPagerInformation.getCurrentItem() + 1));
        } else if (contract == null) {
            return;
        } else if (id == R.id.but_contract_pay) {
            StartActivityUtil.gotoPayActivity(this, contract.getAmount(), "contract", contract.getInvoice(), contract.getName(), 0);
        } else if (id == R.id.activity_contract_accept) {
            answer(contract, true);
        } else if (id == R.id.activity_contract_refuse) {
            answer(contract, false);
        }
    }

    /**
     * The hired party accepts (the contract starts) or refuses (it is withdrawn) a paid contract.
     */
    private void answer(ContractBean contract, final boolean accept) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("contract_id", contract.getId());
        DefaultObserver<BaseBean> observer = new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast(accept ? "已接受合同" : "已拒绝合同");
                getContractMessage();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        };
        if (accept) {
            ClouderWorkApi.put_contract(map, observer);
        } else {
            ClouderWorkApi.delete_contract(map, observer);
        }
    }

    /**
     * The hired party of each contract, in the strip above the pages.
     */
    private class HeadAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return contracts.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = ContextUtils.inflate(ContractActivity.this, R.layout.item_contract_head);
            ContractBean contract = contracts.get(position);
            GlideUtils.loadImageCacheStrategy(contract.getUser().getAvatar(), (CircleImageView) view.findViewById(R.id.contract_head_avatar));
            ((TextView) view.findViewById(R.id.contract_head_name)).setText(contract.getUser().getName());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
