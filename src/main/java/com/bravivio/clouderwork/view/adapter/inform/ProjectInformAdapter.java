/*
 * Shows project notifications in a RecyclerView. Each row has a time, a subject name, an unread
 * marker, content text, the first user's avatar and a swipe-to-reveal delete button. The adapter
 * edits the list it was given in place and pairs every add and remove with the matching notify
 * call, so the RecyclerView stays in step. Tapping a row opens a screen chosen from the
 * notification's ftype, mtype and t values. The delete button asks the server first and removes
 * the row only on success, then shows the activity's empty view once no rows remain.
 */
package com.bravivio.clouderwork.view.adapter.inform;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.utils.DateUtil;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.SwipeItemLayoutUtil;
import com.bravivio.clouderwork.view.activity.inform.InformProjectActivity;
import com.bravivio.clouderwork.view.activity.setting.PasswordChageActivity;
import com.bravivio.clouderwork.view.activity.task.BidAcitvity;
import com.bravivio.clouderwork.view.activity.team.TeamMyAcitvity;
import com.bravivio.clouderwork.widget.SwipeItemLayout;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.clouderwork.NotifyProjectBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class ProjectInformAdapter extends RecyclerView.Adapter<ProjectInformAdapter.ViewHolder> {

    /**
     * Host activity. It is the context for starting screens, and it shows the empty view after the
     * last row is deleted.
     */
    private InformProjectActivity mActivity;
    /**
     * The caller's own list object, not a copy, so the add methods and deletions change it
     * directly.
     */
    private List<NotifyProjectBean.NotifyBean> mDatas;
    private boolean isDelete;
    private List<String> mDeleteDatas = new ArrayList<>();

    public ProjectInformAdapter(InformProjectActivity mineCommentActivity, List<NotifyProjectBean.NotifyBean> list) {
        this.mActivity = mineCommentActivity;
        this.mDatas = list;
    }

    public void setmDatas(List<NotifyProjectBean.NotifyBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Appends first, then notifies the new range, which starts at the old size. With 10 items and
     * 5 added, size becomes 15 and the range starts at 10 with a count of 5.
     */
    public void addAll(List<NotifyProjectBean.NotifyBean> list) {
        this.mDatas.addAll(list);
        notifyItemRangeInserted(mDatas.size() - list.size(), list.size());
    }

    public void add(NotifyProjectBean.NotifyBean notifyBean) {
        mDatas.add(notifyBean);
        notifyItemInserted(mDatas.size() - 1);
    }

    public void add(int position, NotifyProjectBean.NotifyBean notifyBean) {
        mDatas.add(position, notifyBean);
        notifyItemInserted(position);
    }

    /**
     * Returns null instead of throwing when the position is out of range or the list is null,
     * because any exception from get is caught.
     */
    public NotifyProjectBean.NotifyBean getItem(int position) {
        try {
            return mDatas.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inform, parent, false));
    }

    /**
     * Every view is set on each bind, including the hidden branches, because holders are recycled
     * and would otherwise keep the previous row's state.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTime.setText(DateUtil.getSessionTime(mDatas.get(position).getCreate_at()));
        if (!TextUtils.isEmpty(mDatas.get(position).getData().getName())) {
            holder.tvDetails.setVisibility(View.VISIBLE);
            holder.tvDetails.setText("【" + mDatas.get(position).getData().getName() + "】");
        } else {
            holder.tvDetails.setVisibility(View.GONE);
        }
        // Only a read_at of 0 shows the unread marker. Any other value hides and disables it.
        if (mDatas.get(position).getRead_at() == 0) {
            holder.imgReadState.setVisibility(View.VISIBLE);
            holder.imgReadState.setEnabled(true);
        } else {
            holder.imgReadState.setVisibility(View.GONE);
            holder.imgReadState.setEnabled(false);
        }
        // The content line and the avatar both depend on the users list, which must be non-null
        // here. With no users, both are cleared. Otherwise the content is shown and the first
        // user's avatar is loaded as a circle at size 20.
        if (mDatas.get(position).getUsers().size() == 0) {
            holder.tvName.setVisibility(View.GONE);
        } else {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(mDatas.get(position).getContent());
        }
        if (mDatas.get(position).getUsers().size() > 0) {
            GlideUtils.loadImageCircleSize(mDatas.get(position).getUsers().get(0).getAvatar(), holder.imageIcon, 20);
        } else {
            holder.imageIcon.setImageDrawable(null);
        }
        // Row taps go to skipActivity, which picks the target screen for this notification.
        holder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipActivity(position);
            }
        });
        holder.getAdapterPosition();
        // Opening a row, or starting to open one, first closes the rows held in
        // SwipeItemLayoutUtil's shared opened list. The opened row is then added to that list and
        // removed again when it closes, so the next swipe can close it.
        holder.swipeItemLayout.setDelegate(new SwipeItemLayout.SwipeItemLayoutDelegate() {
            @Override
            public void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout) {
                SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
                SwipeItemLayoutUtil.getmOpenedSil().add(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout) {
                SwipeItemLayoutUtil.getmOpenedSil().remove(swipeItemLayout);
            }

            @Override
            public void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout) {
                SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        // Passes the notification's id along with the position, because removeInform finds the row
        // by id once the server answers.
        holder.itemContactDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeInform(mDatas.get(position).getId(), position);

            }
        });
    }

    /**
     * Chooses the screen for a tapped notification. For ftype "f", "t" or "c", mtype decides first
     * (proposal invite or active, quick registration, team notifications), and otherwise t picks
     * the job flow or contract screen. For an empty ftype, only team_invite_freelancer, quick
     * registration and a job t with a non-empty id lead anywhere. Unmatched combinations start
     * nothing.
     */
    private void skipActivity(int position) {
        NotifyProjectBean.NotifyBean.DataBean mData = mDatas.get(position).getData();
        if (!TextUtils.isEmpty(mData.getFtype())) {
            if (mData.getFtype().equals("f") || mData.getFtype().equals("t")) {
                if (mDatas.get(position).getMtype().equals("proposal_invite")) {
                    StartActivityUtil.gotoJobDetil(mActivity, mData.getJob_id());
                } else if (mDatas.get(position).getMtype().equals("user_register_quick")) {
                    // Quick-registered users go to the password screen with an empty old password
                    // and is_quick set.
                    Intent intent = new Intent(mActivity, PasswordChageActivity.class);
                    intent.putExtra("password_old", "");
                    intent.putExtra("is_quick", true);
                    mActivity.startActivity(intent);
                } else if (mDatas.get(position).getMtype().equals("team_accept_notify") || mDatas.get(position).getMtype().equals("team_invite_notify") || mDatas.get(position).getMtype().equals("team_refuse_notify")) {
                    mActivity.startActivity(new Intent(mActivity, TeamMyAcitvity.class));

                } else {
                    if (mData.getT().equals("job")) {
                        StartActivityUtil.gotoJobFlowDetil(mActivity, mData.getJob_id());
                    } else if (mData.getT().equals("contract")) {
                        // In the f and t branch, the contract screen always receives "f" as its
                        // type, even when ftype is "t".
                        StartActivityUtil.gotoContract(mActivity, mData.getName(), mData.getJob_id(), "f", mData.getId());
                    }
                }
            } else if (mData.getFtype().equals("c")) {
                if (mDatas.get(position).getMtype().equals("proposal_active")) {
                    Intent intent = new Intent(mActivity, BidAcitvity.class);
                    intent.putExtra("job_name", mData.getName());
                    intent.putExtra("job_id", mData.getJob_id());
                    mActivity.startActivity(intent);
                } else if (mDatas.get(position).getMtype().equals("user_register_quick")) {
                    Intent intent = new Intent(mActivity, PasswordChageActivity.class);
                    intent.putExtra("password_old", "");
                    intent.putExtra("is_quick", true);
                    mActivity.startActivity(intent);
                }
                else if (mDatas.get(position).getMtype().equals("team_accept_notify") || mDatas.get(position).getMtype().equals("team_invite_notify") || mDatas.get(position).getMtype().equals("team_refuse_notify")) {
                    mActivity.startActivity(new Intent(mActivity, TeamMyAcitvity.class));

                } else {
                    if (mData.getT().equals("job")) {
                        StartActivityUtil.gotoJobFlowDetil(mActivity, mData.getJob_id());
                    } else if (mData.getT().equals("contract")) {
                        // Here the actual ftype, which is "c" in this branch, goes to the contract
                        // screen.
                        StartActivityUtil.gotoContract(mActivity, mData.getName(), mData.getJob_id(), mData.getFtype(), mData.getId());
                    }
                }
            }
        } else {
            if (mDatas.get(position).getMtype().equals("team_invite_freelancer")) {
                mActivity.startActivity(new Intent(mActivity, TeamMyAcitvity.class));
            } else if (mDatas.get(position).getMtype().equals("user_register_quick")) {
                Intent intent = new Intent(mActivity, PasswordChageActivity.class);
                intent.putExtra("password_old", "");
                intent.putExtra("is_quick", true);
                mActivity.startActivity(intent);
            }
            // This check sits outside the mtype chain above, so it runs even after one of those
            // screens has started. A job t with a non-empty id then also opens the job flow
            // screen.
            if (TextUtils.isEmpty(mData.getT())) {
                return;
            }
            if (mData.getT().equals("job") && !TextUtils.isEmpty(mData.getId())) {
                StartActivityUtil.gotoJobFlowDetil(mActivity, mData.getJob_id());
            }
        }

    }

    /**
     * Deletes on the server first. The local list changes only in onSuccess, and a failure leaves
     * the row in place.
     */
    private void removeInform(int id, int position) {
        ClouderWorkApi.delete_notify(id, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean o) {
                // Searches by id rather than using the bound position, since the list may have
                // changed while the request was pending. If the id is no longer present, the
                // callback stops without changing anything.
                int index = -1;
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getId() == id) {
                        index = i;
                        break;
                    }
                }
                if (index < 0) {
                    return;
                }
                mDatas.remove(index);
                //刷新削除后面的position
                notifyItemRemoved(index);
                // Rebinds the rows after the removed one so their click handlers capture their new
                // positions. For example, removing index 2 of 6 leaves 5 items and rebinds 3 rows
                // starting at index 2. Removing the last row skips this because no rows follow it.
                if (index != mDatas.size()) {
                    notifyItemRangeChanged(index, mDatas.size() - index);
                }
                if (mDatas.size() <= 0) {
                    mActivity.showEmptyView(true);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size();
    }

    public void isDelete(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

    /**
     * Row holder whose annotated fields ButterKnife.bind fills in the constructor through
     * ProjectInformAdapter$ViewHolder_ViewBinding. The ids here must match the ones used there.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.img_read_state)
        ImageView imgReadState;
        @BindView(bravivio.imsdk.R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.image_inform_icon)
        ImageView imageIcon;
        @BindView(R.id.item_contact_swipe_collectl)
        SwipeItemLayout swipeItemLayout;
        @BindView(R.id.item_contact_delete)
        ImageView itemContactDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
