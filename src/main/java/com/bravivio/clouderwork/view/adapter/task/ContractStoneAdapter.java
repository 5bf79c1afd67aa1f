/*
 * Shows a contract's stones, either numbered milestones or dated monthly/weekly periods, as
 * timeline rows, and drives the payment actions on them. onBindViewHolder first resets each
 * recycled row, then sets lines, texts, colours and click handlers from the stone's status,
 * isClient, ftype and the fragment's contractBean, whose stone_unit picks "fixed" milestones or
 * dated periods. On the client side a carry_pay row opens showPaymentDialog, whose OK button calls
 * put_contract_audit. On the other side a carry row's button calls checkattach, which calls
 * post_contract_audit only when the server returns error_code 0. Both audit calls, on success,
 * update the tapped button and call getContractMessage on the host ContractActivity.
 */
package com.bravivio.clouderwork.view.adapter.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.utils.ContextUtils;
import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.task.ContractActivity;
import com.bravivio.clouderwork.view.dialog.AlertDialog;
import com.bravivio.clouderwork.view.fragment.task.ContractFragment;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ContractBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractStoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies the activity used as Context and for resources, and the contractBean read during
     * binding and when building requests. Its activity must be a ContractActivity, because the
     * success callbacks cast it.
     */
    ContractFragment mContractFragment;
    /**
     * Rows are read straight from this list by position. position+1 numbers the milestones and
     * periods, and the last index decides bottom-line visibility.
     */
    List<ContractBean.StonesBean> stonesBeanList;
    /**
     * True selects the client branch for carry/carry_pay rows (view deliverables, confirm
     * payment). False selects the submit-work/request-settlement branch.
     */
    boolean isClient;
    /**
     * Compared only with "c" and "f". "c" can keep the last row's bottom line visible, and "f" can
     * hide amounts on dated rows.
     */
    private String ftype;

    public ContractStoneAdapter(ContractFragment contractFragment, List<ContractBean.StonesBean> stonesBeanList, boolean isClient, String ftype) {
        this.mContractFragment = contractFragment;
        this.stonesBeanList = stonesBeanList;
        this.isClient = isClient;
        this.ftype = ftype;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // There is a single row type: viewType is ignored and every row inflates adapter_contract.
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new RecommentViewHolder(LayoutInflater.from(mContractFragment.getActivity()).inflate(
                R.layout.adapter_contract, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ContractBean.StonesBean stonesBean = stonesBeanList.get(position);
        if (holder instanceof RecommentViewHolder) {
            final RecommentViewHolder recommentViewHolder = (RecommentViewHolder) holder;
            // The first row hides its top connector. INVISIBLE keeps the row's layout unchanged.
            if (position == 0) {
                recommentViewHolder.viewLineTop.setVisibility(View.INVISIBLE);
            } else {
                recommentViewHolder.viewLineTop.setVisibility(View.VISIBLE);
            }
            // tvMulber is never shown. Rows 0 to 8 keep its space (INVISIBLE), and from position
            // 9, the tenth row, it is removed from layout (GONE).
            if (position < 9) {
                recommentViewHolder.tvMulber.setVisibility(View.INVISIBLE);
            } else {
                recommentViewHolder.tvMulber.setVisibility(View.GONE);
            }
            // Recycled holders keep whatever the previous row set. So the button strip, the arrow,
            // both listeners, and the enabled state, visibility and colour of tvPayment are reset
            // here before the status branches apply their own values.
            recommentViewHolder.llLayoutBut.setVisibility(View.GONE);
            recommentViewHolder.butSwitch.setVisibility(View.GONE);
            recommentViewHolder.stonesTopLayout.setOnClickListener(null);
            recommentViewHolder.tvPayment.setOnClickListener(null);
            recommentViewHolder.tvPayment.setEnabled(true);
            recommentViewHolder.tvPayment.setVisibility(View.VISIBLE);
            recommentViewHolder.tvPayment.setTextColor(mContractFragment.getActivity().getResources().getColor(R.color.main));
            // Statuses are compared with equals on getStatus(), so a null status throws
            // NullPointerException. Statuses not tested here fall to the final else, which only
            // hides the arrow.
            if (stonesBean.getStatus().equals("unpaid")) {
                if (!isClient) {
                    // For a provider, unpaid rows get no actions, only the bottom line.
                    if (position == (stonesBeanList.size() - 1)) {
                        recommentViewHolder.viewLineBottom.setVisibility(View.INVISIBLE);
                    } else {
                        recommentViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (position == (stonesBeanList.size() - 1)) {
                        recommentViewHolder.viewLineBottom.setVisibility(View.INVISIBLE);
                    } else {
                        recommentViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                    }
                }
            } else if (stonesBean.getStatus().equals("carry") || stonesBean.getStatus().equals("carry_pay")) {
                // Tapping the top area toggles llLayoutBut: the arrow sits at 90 degrees when
                // collapsed and at -90 when expanded. isShown is false while llLayoutBut is GONE,
                // so the first tap after binding expands it.
                if (isClient) {
                    recommentViewHolder.butSwitch.setVisibility(View.VISIBLE);
                    recommentViewHolder.butSwitch.setRotation(90);
                    recommentViewHolder.stonesTopLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (recommentViewHolder.llLayoutBut.isShown()) {
                                recommentViewHolder.llLayoutBut.setVisibility(View.GONE);
                                recommentViewHolder.butSwitch.setRotation(90);
                            } else {
                                recommentViewHolder.llLayoutBut.setVisibility(View.VISIBLE);
                                recommentViewHolder.butSwitch.setRotation(-90);
                            }
                        }
                    });
                    recommentViewHolder.tvOver.setText("查看交付物");
                    recommentViewHolder.tvPayment.setText("确认付款");
                    // Only carry_pay makes payment possible, so the text is drawn in lan then, and
                    // in hui5 for plain carry.
                    if (stonesBean.getStatus().equals("carry_pay")) {
                        recommentViewHolder.tvPayment.setTextColor(mContractFragment.getActivity().getResources().getColor(R.color.lan));
                    } else {
                        recommentViewHolder.tvPayment.setTextColor(mContractFragment.getActivity().getResources().getColor(R.color.hui5));
                    }
                    recommentViewHolder.tvPayment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener is attached for both statuses but acts only for
                            // carry_pay, so tapping on a carry row does nothing.
                            if (stonesBean.getStatus().equals("carry_pay")) {
                                // position is passed so the dialog can number dated periods;
                                // position 0 becomes the first month or week.
                                showPaymentDialog(stonesBean.getName(), stonesBean.getAmount(), stonesBean.getId(), recommentViewHolder.tvPayment, position);
                            }
                        }
                    });
                    recommentViewHolder.tvOver.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Deliverables are not shown in the app; the toast sends the user to
                            // the web side.
                            ToastUtils.showToast("请去Web端检查工作查看提交详情");
                        }
                    });
                } else {
                    recommentViewHolder.butSwitch.setVisibility(View.VISIBLE);
                    recommentViewHolder.butSwitch.setRotation(90);
                    recommentViewHolder.stonesTopLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (recommentViewHolder.llLayoutBut.isShown()) {
                                recommentViewHolder.llLayoutBut.setVisibility(View.GONE);
                                recommentViewHolder.butSwitch.setRotation(90);
                            } else {
                                recommentViewHolder.llLayoutBut.setVisibility(View.VISIBLE);
                                recommentViewHolder.butSwitch.setRotation(-90);
                            }
                        }
                    });
                    recommentViewHolder.tvOver.setText("提交工作");
                    // Hides the settlement button when the contract user's ftype is "t" and its
                    // owner id differs from the stored getUUid value. So when ftype is "t" only
                    // that owner sees it, and for any other ftype everyone does.
                    if (mContractFragment.contractBean.getUser().getFtype().equals("t") && !mContractFragment.contractBean.getUser().getOwner().getId().equals(SharedPreferencesUtil.instance().getUUid())) {
                        recommentViewHolder.tvPayment.setVisibility(View.GONE);
                    } else {
                        recommentViewHolder.tvPayment.setVisibility(View.VISIBLE);
                    }
                    // For carry_pay no listener is set, and the one cleared during the reset stays
                    // null, so "已申请结款" (settlement requested) is inert. A carry row gets a
                    // listener that starts checkattach, which then leads to post_contract_audit.
                    if (stonesBean.getStatus().equals("carry_pay")) {
                        recommentViewHolder.tvPayment.setText("已申请结款");
                    } else {
                        recommentViewHolder.tvPayment.setText("申请结款");
                        recommentViewHolder.tvPayment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                checkattach(stonesBean, recommentViewHolder.tvPayment);
                            }
                        });
                    }


                    recommentViewHolder.tvOver.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showToast("请去Web端提交工作");
                        }
                    });

                    if (position == (stonesBeanList.size() - 1)) {
                        recommentViewHolder.viewLineBottom.setVisibility(View.INVISIBLE);
                    } else {
                        recommentViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                recommentViewHolder.butSwitch.setVisibility(View.GONE);
            }
            // "fixed" rows show "里程碑" plus position+1 as the title (position 0 gives 里程碑1), the
            // stone name as content, and its amount after a ¥ sign.
            if (mContractFragment.contractBean.getStone_unit().equals("fixed")) {
                recommentViewHolder.tvMonye.setVisibility(View.VISIBLE);
                recommentViewHolder.tvTitle.setText("里程碑" + (position + 1));
                recommentViewHolder.tvContent.setText(stonesBean.getName());
                recommentViewHolder.tvMonye.setText("¥" + stonesBean.getAmount());

                if (position == (stonesBeanList.size() - 1)) {
                    // On the last row the bottom line stays visible only when ftype is "c" and the
                    // contract is in carry or pause. Every other row shows it.
                    if(ftype.equals("c")&&(mContractFragment.contractBean.getStatus().equals("carry")||mContractFragment.contractBean.getStatus().equals("pause"))){
                        recommentViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                    }else {
                        recommentViewHolder.viewLineBottom.setVisibility(View.INVISIBLE);
                    }
                } else {
                    recommentViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                }
            } else {
                // Hides the amount under the same owner condition as the settlement button, but
                // only when ftype is "f".
                if (ftype.equals("f") && mContractFragment.contractBean.getUser().getFtype().equals("t") && !mContractFragment.contractBean.getUser().getOwner().getId().equals(SharedPreferencesUtil.instance().getUUid())) {
                    recommentViewHolder.tvMonye.setVisibility(View.GONE);
                }
                // Dated rows build a two-line title from start_at and end_at, each converted to
                // Long and formatted as MM/dd. The trailing spaces pad the title text.
                String stardate = DateUtil.getDateToString("MM/dd", Long.valueOf(stonesBean.getStart_at()));
                String endate = DateUtil.getDateToString("MM/dd", Long.valueOf(stonesBean.getEnd_at()));
                recommentViewHolder.tvTitle.setText(stardate + "-\n" + endate + "    ");
                // "month" numbers rows as months, and any other non-fixed unit as weeks; for
                // example, position 2 gives 第3周工作 (week 3 work).
                if (mContractFragment.contractBean.getStone_unit().equals("month")) {
                    recommentViewHolder.tvContent.setText("第" + (position + 1) + "月工作");
                } else {
                    recommentViewHolder.tvContent.setText("第" + (position + 1) + "周工作");
                }
                // Finished periods show the audited amount instead of the planned one.
                if (stonesBean.getStatus().equals("finish")) {
                    recommentViewHolder.tvMonye.setText("¥" + stonesBean.getAudit_amount());
                } else {
                    recommentViewHolder.tvMonye.setText("¥" + stonesBean.getAmount());
                }
                if (position == (stonesBeanList.size() - 1)) {
                    // The size check guards the get(size-1) below. The line stays visible only for
                    // ftype "c", a paused contract, and a finished final stone in contractBean's
                    // own stones list.
                    if (ftype.equals("c") && mContractFragment.contractBean.getStatus().equals("pause") && mContractFragment.contractBean.getStones().size() > 0 &&
                            mContractFragment.contractBean.getStones().get(mContractFragment.contractBean.getStones().size() - 1).getStatus().equals("finish")) {
                        recommentViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                    } else {
                        recommentViewHolder.viewLineBottom.setVisibility(View.INVISIBLE);
                    }
                } else {
                    recommentViewHolder.viewLineBottom.setVisibility(View.VISIBLE);
                }
            }
            // Sets the timeline dot: blue while in progress (carry, carry_pay), solid gray for
            // refuse, finish, service and dispute, and plain gray for anything else, such as
            // unpaid.
            if (stonesBean.getStatus().equals("carry") || stonesBean.getStatus().equals("carry_pay")) {
                recommentViewHolder.viewCharacteristic.setBackgroundResource(R.drawable.bg_contract_oval_blue);
            } else if (stonesBean.getStatus().equals("refuse") || stonesBean.getStatus().equals("finish") || stonesBean.getStatus().equals("service") || stonesBean.getStatus().equals("dispute")) {
                recommentViewHolder.viewCharacteristic.setBackgroundResource(R.drawable.bg_contract_oval_solid_gray);
            } else {
                recommentViewHolder.viewCharacteristic.setBackgroundResource(R.drawable.bg_contract_oval_gray);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to bind one.
        return stonesBeanList == null ? 0 : stonesBeanList.size();
    }

    /**
     * First step of a settlement request: it asks get_contract_checkattach about this stone,
     * sending milestone_id for "fixed" contracts and weekstone_id otherwise. Only error_code 0
     * leads on to post_contract_audit; any other code tells the user to submit the work on the web
     * first.
     */
    void checkattach(ContractBean.StonesBean stonesBean, TextView tvPayment) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, Object> map = new HashMap<>();
        map.put("session_token", session_token);
        if (mContractFragment.contractBean.getStone_unit().equals("fixed")) {
            map.put("milestone_id", stonesBean.getId());
        } else {
            map.put("weekstone_id", stonesBean.getId());
        }
        // onFail shows a toast, and the settlement is not posted.
        ClouderWorkApi.get_contract_checkattach(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("操作失败,请稍后再试");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getError_code() == 0) {
                    post_contract_audit(stonesBean, tvPayment);
                } else {
                    ToastUtils.showToast("请去Web端进行提交工作，再提交申请结款");
                }
            }
        });
    }

    /**
     * Confirms payment for one stone with is_agree true. The id goes under milestone_id or
     * weekstone_id according to stone_unit, as in checkattach.
     */
    void put_contract_audit(int milestone_id, final TextView tvPayment) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, Object> map = new HashMap<>();
        map.put("session_token", session_token);
        if (mContractFragment.contractBean.getStone_unit().equals("fixed")) {
            map.put("milestone_id", milestone_id);
        } else {
            map.put("weekstone_id", milestone_id);
        }
        map.put("is_agree", true);
        ClouderWorkApi.put_contract_audit(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("操作失败,请稍后再试");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getError_code() == 0) {
                    // Marks the button as paid and disables it. The disabled state lasts only
                    // until the row is rebound, because onBindViewHolder re-enables tvPayment.
                    tvPayment.setText("已付款");
                    tvPayment.setEnabled(false);
                    ((ContractActivity) mContractFragment.getActivity()).getContractMessage();
                    ToastUtils.showToast("付款成功");
                } else {
                    ToastUtils.showToast("操作失败,请稍后再试");
                }
            }
        });
    }

    /**
     * Submits the settlement request with is_submit true. Dated stones also send their period and
     * amount; fixed milestones send only their id.
     */
    void post_contract_audit(ContractBean.StonesBean stonesBean, final TextView tvPayment) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, Object> map = new HashMap<>();
        map.put("session_token", session_token);
        if (mContractFragment.contractBean.getStone_unit().equals("fixed")) {
            map.put("milestone_id", stonesBean.getId());
        } else {
            map.put("weekstone_id", stonesBean.getId());
            map.put("period", stonesBean.getPeriod());
            map.put("amount", stonesBean.getAmount());
        }
        map.put("is_submit", true);
        ClouderWorkApi.post_contract_audit(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast("操作失败,请稍后再试");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getError_code() == 0) {
                    tvPayment.setText("已申请结款");
                    tvPayment.setEnabled(false);
                    ((ContractActivity) mContractFragment.getActivity()).getContractMessage();
                    ToastUtils.showToast("申请结款成功");
                } else {
                    ToastUtils.showToast("操作失败,请稍后再试");
                }
            }
        });
    }


    /**
     * Builds a confirmation dialog from dialog_common. For dated contracts the stone name is
     * replaced by its ordinal; for example, position 0 with stone_unit month becomes 第1月工作. The
     * message states the name and the amount in yuan and asks the user to review the submitted
     * work before paying.
     */
    private void showPaymentDialog(String name, int monney, final int milestone_id, final TextView tvPayment, final int position) {
        View layout = ContextUtils.inflate(mContractFragment.getActivity(), R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(mContractFragment.getActivity(), layout);
        TextView tvTitle = ((TextView) layout.findViewById(R.id.tv_msg_title));
        TextView tvCancel = ((TextView) layout.findViewById(R.id.tv_cancel));
        TextView tvOk = ((TextView) layout.findViewById(R.id.tv_ok));
        if (!mContractFragment.contractBean.getStone_unit().equals("fixed")) {
            if (mContractFragment.contractBean.getStone_unit().equals("month")) {
                name = "第" + (position + 1) + "月工作";
            } else {
                name = "第" + (position + 1) + "周工作";
            }
        }

        tvTitle.setText("需付款里程碑【" + name + "】费用" + monney + "元。付款前请对服务方提交的工作进行审核，确认付款吗？");
        tvOk.setText("付款");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // OK starts the asynchronous put_contract_audit and dismisses the dialog at once. The
        // outcome only shows later, as a toast and a change to tvPayment.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                put_contract_audit(milestone_id, tvPayment);
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }

    /**
     * tv_title and tv_content come from bravivio.imsdk.R, and every other id comes from the
     * app's R. The binding class must use the same ids.
     */
    class RecommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(bravivio.imsdk.R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_mulber)
        TextView tvMulber;
        @BindView(R.id.view_line_top)
        View viewLineTop;
        @BindView(R.id.view_line_bottom)
        View viewLineBottom;
        @BindView(R.id.tv_monye)
        TextView tvMonye;
        @BindView(bravivio.imsdk.R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.but_switch)
        ImageView butSwitch;
        @BindView(R.id.stones_top_layout)
        RelativeLayout stonesTopLayout;
        @BindView(R.id.tv_over)
        TextView tvOver;
        @BindView(R.id.tv_payment)
        TextView tvPayment;
        @BindView(R.id.ll_layout_but)
        LinearLayout llLayoutBut;
        @BindView(R.id.view_characteristic)
        View viewCharacteristic;

        public RecommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
