/*
 * Builds a single vertical task-hall list from mixed rows: a banner at position 0, a hot-jobs
 * strip at 1, then job rows, with a recommend panel at 2, a finished-jobs strip at 6 and an
 * open-profile slider at 13 placed according to login state and profile completeness.
 * getItemCount, getItemViewType and onBindProjectViewHolder each recompute that layout from the
 * same inputs, the session token, userProfileBean and the job count, so they must stay in step
 * whenever a rule changes. The setters store the data each special row needs and notify only that
 * row's position, except setBanner and the first profile, which redraw everything. Nested adapters
 * for the strips and the category grid are created once and reused across rebinds, and the
 * recommend row's text views are kept in fields so a profile that arrives later can fill them
 * directly.
 */
package com.bravivio.clouderwork.view.adapter.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.utils.ImageUtil;
import com.bravivio.clouderwork.utils.ScreenUtil;
import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.StartActivityUtil;
import com.bravivio.clouderwork.utils.TimeZoneUtil;
import com.bravivio.clouderwork.view.activity.task.TaskHotActivity;
import com.bravivio.clouderwork.view.activity.task.TaskRecommActivity;
import com.bravivio.clouderwork.view.activity.task.TaskTradeActivity;
import com.bravivio.clouderwork.view.activity.user.MyResumeActivity;
import com.bravivio.clouderwork.widget.recycleview.DividerItemDecoration;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.JobBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.bravivio.tt.retrofit.model.clouderwork.BannerBean;
import com.bravivio.tt.retrofit.model.clouderwork.SearchJobsBean;
import com.bravivio.tt.retrofit.model.clouderwork.TallNewnavBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TaskHallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Row view-type codes; getItemViewType chooses one by position and onCreateViewHolder maps
     * each to its layout and holder class.
     */
    private final int BANNER_TYPE = 0;
    private final int RECOMMEND_TYPE = 1;
    private final int PROJECT_TYPE = 2;
    private final int PROJECT_FINIFH = 3;
    private final int PROJECT_OPEN = 4;
    private final int PROJECT_HOT = 5;
    /**
     * One decoration shared by the hot, recommend and finished strips, built with a transparent
     * color and a size of 10 dp so it only adds spacing between cards.
     */
    private DividerItemDecoration dividerItemDecoration;
    /**
     * Data for the hot strip at position 1; while null the strip is given no adapter.
     */
    private List<JobBean> hotJobs;
    private SearchJobsBean recommandJobs;
    private SearchJobsBean finishJobs;
    /**
     * Created on the first successful category fetch and reused afterwards; while null, every
     * banner bind starts a new fetch.
     */
    private TaskHallGirdAdapter taskHallGirdAdapter;
    /**
     * Main job rows; starts empty so getItemCount works before any data arrives, and is replaced
     * by reference in setJobBeanList.
     */
    private List<JobBean> jobBeanList = new ArrayList<>();
    private TaskhallRecommentAdapter recommentAdapter;
    private BannerBean bannerBean;
    private TaskhallHotAdapter hotAdapter;
    private TaskhallRecommentAdapter finishAdapter;
    /**
     * While null, every layout rule treats a logged-in user like a logged-out one: no recommend
     * row, no open row and the same job offsets.
     */
    private UserProfileBean userProfileBean;

    /**
     * Builds the shared spacing decoration once; the context kept here is also used to inflate
     * rows and start activities.
     */
    public TaskHallAdapter(Context context) {
        this.context = context;
        int color = context.getResources().getColor(R.color.transparent);
        ScreenUtil.instance(context);
        int height = ScreenUtil.dip2px(10);
        dividerItemDecoration = new DividerItemDecoration(context,
                DividerItemDecoration.HORIZONTAL, color, height);
    }

    /**
     * Row count is the job list plus the fixed rows. An empty job list gives only banner and hot
     * (2 rows). Logged out, or with no profile yet, adds 3. Completeness 40 or more adds 4,
     * counting the recommend row. Under 40 adds 4 only with 10 or more jobs.
     */
    @Override
    public int getItemCount() {
        // With no jobs only the banner and hot rows exist, even for a high-completeness profile,
        // so positions 2, 6 and 13 are never reached.
        if (jobBeanList.size() == 0) {
            return jobBeanList.size() + 2;
        }
        if (SharedPreferencesUtil.instance().getSession_token() != null) {
            if (userProfileBean == null) {
                return jobBeanList.size() + 3;
            } else {
                if (userProfileBean.getCompleteness() < 40) {
                    // The open row sits at position 13, which only exists once at least 10 jobs
                    // fill positions 2 to 5 and 7 to 12. Example: completeness 30 with 12 jobs
                    // gives 16 rows including the open row; with 8 jobs it gives 11 rows and no
                    // open row.
                    if (jobBeanList.size() < 10) {
                        return jobBeanList.size() + 3;
                    } else {
                        return jobBeanList.size() + 4;
                    }
                } else {
                    return jobBeanList.size() + 4;
                }
            }

        } else {
            return jobBeanList.size() + 3;
        }
    }


    /**
     * Returns the live list, not a copy; changes made through it need a notify call to appear.
     */
    public List<JobBean> getJobBeanList() {
        return jobBeanList;
    }

    /**
     * Replaces the list reference without notifying, so callers must refresh the adapter
     * afterwards; the list must not be null because getItemCount calls size() on it.
     */
    public void setJobBeanList(List<JobBean> jobBeanList) {
        this.jobBeanList = jobBeanList;
    }

    /**
     * Positions are fixed rather than derived from the job count: 0 and 1 always, 2 depending on
     * the profile, and 6 and 13 special only when getItemCount reaches them.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return BANNER_TYPE;
        } else if (position == 1) {
            return PROJECT_HOT;
        } else if (position == 2) {
            if (SharedPreferencesUtil.instance().getSession_token() != null) {
                // The recommend row takes the first job slot only for a logged-in user whose
                // loaded profile has completeness of at least 40; otherwise position 2 is a job.
                if (userProfileBean != null && userProfileBean.getCompleteness() >= 40) {
                    return RECOMMEND_TYPE;
                } else {
                    return PROJECT_TYPE;
                }
            } else {
                return PROJECT_TYPE;
            }
        } else if (position == 6) {
            return PROJECT_FINIFH;
        } else if (position == 13) {
            if (SharedPreferencesUtil.instance().getSession_token() != null) {
                // The open-profile row needs a loaded profile under 40; a null profile falls
                // through to a job row.
                if (userProfileBean != null && userProfileBean.getCompleteness() < 40) {
                    return PROJECT_OPEN;
                } else {
                    return PROJECT_TYPE;
                }
            } else {
                return PROJECT_TYPE;
            }
        }
        return PROJECT_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type without its own branch is inflated as a project row.
        if (viewType == BANNER_TYPE) {
            holder = new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_banner, parent, false));
        } else if (viewType == PROJECT_HOT) {
            holder = new HotViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_hot, parent, false));
        } else if (viewType == RECOMMEND_TYPE) {
            holder = new RecommentViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_recomment, parent, false));
        } else if (viewType == PROJECT_OPEN) {
            holder = new OpenViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_open, parent, false));
        } else if (viewType == PROJECT_FINIFH) {
            holder = new FinishViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_finish, parent, false));
        } else {
            holder = new ProjectViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_taskhall_project, parent, false));
        }
        return holder;
    }

    /**
     * Dispatches on the holder's class; onCreateViewHolder makes one class per special type and
     * ProjectViewHolder for everything else.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            onBindBannerViewHolder((BannerViewHolder) holder, position);
        } else if (holder instanceof ProjectViewHolder) {
            onBindProjectViewHolder((ProjectViewHolder) holder, position);
        } else if (holder instanceof HotViewHolder) {
            onHotViewHolder((HotViewHolder) holder, position);
        } else if (holder instanceof RecommentViewHolder) {
            onBindRecommentViewHolder((RecommentViewHolder) holder, position);
        } else if (holder instanceof OpenViewHolder) {
            onOpenViewHolder((OpenViewHolder) holder, position);
        } else if (holder instanceof FinishViewHolder) {
            onBindFinishViewHolder((FinishViewHolder) holder, position);
        }
    }

    /**
     * Sizes the pager, installs a fresh page adapter on each bind and attaches the category grid,
     * whose data is fetched at most once successfully.
     */
    private void onBindBannerViewHolder(final BannerViewHolder holder, int position) {
        holder.bannerViewpager.setOffscreenPageLimit(2);

        int screenWidth = ScreenUtil.getScreenWidth();
        ScreenUtil.instance(context);
        // The pager spans the screen less 40 dp with a 335:180 aspect ratio. Example: a 1080 px
        // screen where 40 dp is 120 px gives width 960 and height ceil(960 × 180 / 335) =
        // ceil(515.8) = 516.
        int width = screenWidth - ScreenUtil.dip2px(40);
        float fHeight = (float) width * 180 / 335;
        int height = (int) Math.ceil(fHeight);
        ViewGroup.LayoutParams params = holder.bannerViewpager.getLayoutParams();
        params.width = width;
        params.height = height;
        holder.bannerViewpager.setLayoutParams(params);
        ScreenUtil.instance(context);
        holder.bannerViewpager.setPageMargin(ScreenUtil.dip2px(10));

        // A new page adapter is made on every bind, so a banner passed to setBanner, which redraws
        // every row, reaches the pager.
        holder.bannerViewpager.setAdapter(new TaskHallBannerAdapter(context, bannerBean));
        // Jumps far from page 0 without animation; ViewPager clamps the index to the last page the
        // adapter reports.
        holder.bannerViewpager.setCurrentItem(Integer.MAX_VALUE / 2, false);

        // Fetches grid data only while no grid adapter exists; a failed fetch leaves it null, so
        // the next bind of this row tries again.
        if (null == taskHallGirdAdapter) {

            SharedPreferencesUtil.instance().getSession_token();
            ClouderWorkApi.jobs_search_newnav(new DefaultObserver<TallNewnavBean>() {
                @Override
                public void onSuccess(TallNewnavBean object) {
                    // The adapter is cached before it is attached, so later binds reuse it without
                    // another request.
                    taskHallGirdAdapter = new TaskHallGirdAdapter(context, object.getNavs(), object);
                    holder.adapterBannerGridView.setAdapter(taskHallGirdAdapter);
                }

                @Override
                public void onFail(int code, String msg) {
                }
            });

        } else {
            holder.adapterBannerGridView.setAdapter(taskHallGirdAdapter);
        }


    }

    /**
     * Maps the list position to an index in jobBeanList by subtracting the special rows above it,
     * then fills the card from that job.
     */
    private void onBindProjectViewHolder(final ProjectViewHolder holder, int position) {
        int pos = 0;
        // Offsets: 2 for the banner and hot rows, plus 1 past the finished row at 6, plus 1 for
        // the recommend row at 2 when completeness is at least 40, plus 1 past the open row at 13
        // when completeness is under 40. Example: completeness 50 and position 7 give pos 3, since
        // positions 3 to 5 held jobs 0 to 2.
        if (SharedPreferencesUtil.instance().getSession_token() != null) {
            if (userProfileBean == null) {
                if (position < 6) {
                    pos = position - 2;
                } else {
                    pos = position - 3;
                }
            } else {
                if (userProfileBean.getCompleteness() < 40) {
                    if (position < 6) {
                        pos = position - 2;
                    } else if (position < 13) {
                        pos = position - 3;
                    } else {
                        pos = position - 4;
                    }
                } else {
                    if (position < 6) {
                        pos = position - 3;
                    } else {
                        pos = position - 4;
                    }
                }
            }
        } else {
            if (position < 6) {
                pos = position - 2;
            } else {
                pos = position - 3;
            }
        }
        if (jobBeanList != null && jobBeanList.size() > pos) {
            final JobBean jobBean = jobBeanList.get(pos);
            // An is_ent value of 1 shows the company badge; any other value hides it.
            if (jobBean.getIs_ent() == 1) {
                holder.img_taskhall_project_type_forcompany.setVisibility(View.VISIBLE);
            } else {
                holder.img_taskhall_project_type_forcompany.setVisibility(View.GONE);
            }
            int imageType = jobBean.getImageType();
            jobBean.getCover();

            // imageType picks the cover layout: 0 hides every image, 1 shows the small rounded
            // image, any other value shows the big image; a nonzero is_first adds the VIP mark on
            // whichever image is shown.
            if (imageType == 0) {
                // 没有大图
                holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
                holder.adapterTaskhallProjectBigImgVip.setVisibility(View.GONE);
                holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
                holder.adapterTaskhallProjectVipIcon.setVisibility(View.GONE);
            } else if (imageType == 1) {
                // 右边小图
                holder.adapterTaskhallProjectBigImg.setVisibility(View.GONE);
                holder.adapterTaskhallProjectBigImgVip.setVisibility(View.GONE);
                holder.adapterTaskhallProjectSmallImg.setVisibility(View.VISIBLE);
                if (jobBean.getIs_first() != 0) {
                    holder.adapterTaskhallProjectVipIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.adapterTaskhallProjectVipIcon.setVisibility(View.GONE);
                }
                GlideUtils.loadImageFillet(jobBean.getCover(), holder.adapterTaskhallProjectSmallImg);
            } else {
                // 大图
                holder.adapterTaskhallProjectBigImg.setVisibility(View.VISIBLE);
                if (jobBean.getIs_first() != 0) {
                    holder.adapterTaskhallProjectBigImgVip.setVisibility(View.VISIBLE);
                } else {
                    holder.adapterTaskhallProjectBigImgVip.setVisibility(View.GONE);
                }
                holder.adapterTaskhallProjectSmallImg.setVisibility(View.GONE);
                holder.adapterTaskhallProjectVipIcon.setVisibility(View.GONE);

                GlideUtils.loadImageFillet(jobBean.getCover(), holder.adapterTaskhallProjectBigImg);
            }
            holder.adapterTaskhallProjectDesc.setText(jobBean.getSummary());
            holder.adapterTaskhallProjectTitle.setText(jobBean.getName());
            holder.adapterTaskhallProjectTitle.setTextSize(16);
            holder.adapterTaskhallProjectDesc.setTextSize(12);
            // A single price is shown when both budget ends are equal by equals(), otherwise a
            // range. Example: min 500 and max 2000 give "¥ 500 - 2000".
            if (jobBean.getMin_budget().equals(jobBean.getMax_budget())) {
                holder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget());
            } else {
                holder.adapterTaskhallProjectPrice.setText("¥ " + jobBean.getMin_budget() + " - " + jobBean.getMax_budget());
            }
            String time = TimeZoneUtil.getCommentTime(jobBean.getUpdate_at());
            holder.adapterTaskhallProjectTime.setText("  ·  " + time);

            // Shows the applicant count when anyone has applied, otherwise the view count.
            if (jobBean.getApplicants() > 0) {
                holder.adapterBrowse.setText(jobBean.getApplicants() + "人投标");
            } else {
                holder.adapterBrowse.setText(jobBean.getViews_count() + "人浏览");
            }
            holder.adapterTaskhallProjectType.setText(jobBean.getPattern());
            ImageUtil.setProjectStatusImg(holder.imgType, holder.recommentTv, jobBean);
            // The listener is replaced on each bind and captures this row's jobBean, so a recycled
            // card opens the job it currently shows.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> buriedPointParams = new HashMap<>();
                    buriedPointParams.put("打开方式", "首页");
                    StartActivityUtil.gotoJobDetil(context, jobBean.getId());
                }
            });
        }
    }

    /**
     * Views of the most recently bound recommend row, kept so setUserProfileBean can refresh them
     * without a rebind; null until that row is first bound.
     */
    private TextView textCecommentPosition;
    private TextView textDomainA;
    private TextView textDomainB;
    private TextView textSkillA;
    private TextView textSkillB;
    /**
     * Shared by both slide animations of the recommend row, so a tap on setting or back during
     * either animation is ignored.
     */
    private boolean mIsAnimating = false;

    /**
     * Fills the horizontal recommended-jobs strip and wires the panel that slides between the job
     * strip and the profile summary.
     */
    private void onBindRecommentViewHolder(final RecommentViewHolder holder, int position) {
        holder.recRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Removing before adding keeps the shared decoration from being added twice when the same
        // RecyclerView is bound again.
        holder.recRecyclerview.removeItemDecoration(dividerItemDecoration);
        holder.recRecyclerview.addItemDecoration(dividerItemDecoration);

        // One nested adapter serves every bind; its list is cleared and refilled from
        // recommandJobs, so the strip mirrors the latest setRecommandJobs call.
        if (null == recommentAdapter) {
            recommentAdapter = new TaskhallRecommentAdapter(context);
        }
        if (null != recommandJobs) {
            recommentAdapter.getJobBeanList().clear();
            recommentAdapter.getJobBeanList().addAll(recommandJobs.getJobs());
            holder.recRecyclerview.setAdapter(recommentAdapter);
            holder.textProjectNum.setText(recommandJobs.getCount() + "个项目");
        }
        // Caches this holder's views first, so setRecommentUserProfile can fill them now and later
        // calls can reach them.
        textCecommentPosition = holder.textCecommentPosition;
        textDomainA = holder.textDomainA;
        textDomainB = holder.textDomainB;
        textSkillA = holder.textSkillA;
        textSkillB = holder.textSkillB;
        setRecommentUserProfile();

        holder.recMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, TaskRecommActivity.class);
                context.startActivity(intent);
            }
        });
        holder.textModification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyResumeActivity.class);
                context.startActivity(intent);
            }
        });
        holder.textRecommentSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting: over 500 ms the job strip slides right by one screen width while the
                // profile panel slides in from the left; at the end the back and modify links show
                // and the setting and more links hide.
                if (!mIsAnimating) {
                    AnimatorSet set = new AnimatorSet();
                    ObjectAnimator recyclerviewAnimator = ObjectAnimator.ofFloat(holder.recRecyclerview, "translationX", 0, ScreenUtil.getScreenWidth());
                    ObjectAnimator llayoutAnimator = ObjectAnimator.ofFloat(holder.llayoutRecomment, "translationX", -ScreenUtil.getScreenWidth(), 0);
                    set.playTogether(recyclerviewAnimator, llayoutAnimator);
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            holder.textSettingBack.setVisibility(View.VISIBLE);
                            holder.recRecyclerview.setVisibility(View.VISIBLE);
                            holder.textRecommentSetting.setVisibility(View.GONE);
                            holder.textModification.setVisibility(View.VISIBLE);
                            holder.recMore.setVisibility(View.GONE);
                            mIsAnimating = false;

                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            // The panel is made visible at the start so it is drawn while sliding
                            // in.
                            holder.llayoutRecomment.setVisibility(View.VISIBLE);
                            mIsAnimating = true;
                        }
                    });
                    set.setDuration(500).start();
                }
            }
        });
        holder.textSettingBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back reverses the slide: the strip returns from the right while the panel leaves
                // to the left, and at the end the setting and more links return.
                if (!mIsAnimating) {
                    AnimatorSet set = new AnimatorSet();
                    ObjectAnimator recyclerviewAnimator = ObjectAnimator.ofFloat(holder.recRecyclerview, "translationX", ScreenUtil.getScreenWidth(), 0);
                    ObjectAnimator llayoutAnimator = ObjectAnimator.ofFloat(holder.llayoutRecomment, "translationX", 0, -ScreenUtil.getScreenWidth());
                    set.playTogether(recyclerviewAnimator, llayoutAnimator);
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            holder.textSettingBack.setVisibility(View.GONE);
                            holder.textRecommentSetting.setVisibility(View.VISIBLE);
                            holder.llayoutRecomment.setVisibility(View.VISIBLE);
                            holder.textModification.setVisibility(View.GONE);
                            holder.recMore.setVisibility(View.VISIBLE);
                            mIsAnimating = false;

                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            // The strip is made visible at the start so it is drawn while sliding
                            // back.
                            holder.recRecyclerview.setVisibility(View.VISIBLE);
                            mIsAnimating = true;

                        }
                    });
                    set.setDuration(500).start();
                }
            }
        });
    }

    /**
     * Copies the first scope's name and up to two of its values, and up to two skills, into the
     * cached recommend views; does nothing until both a profile and a bound recommend row exist.
     */
    private void setRecommentUserProfile() {
        if (null != userProfileBean && null != textCecommentPosition) {

            if (!userProfileBean.getScopes().isEmpty()) {
            UserProfileBean.ScopesBean mScopes = userProfileBean.getScopes().get(0);
            textCecommentPosition.setText(TextUtils.isEmpty(mScopes.getName()) ? "" : mScopes.getName());

            int size = mScopes.getValue().size();
            if (size > 0) {
                textDomainA.setText(mScopes.getValue().get(0));
                // Clearing B first means a scope with one value does not keep a second value from
                // an earlier profile.
                textDomainB.setText("");
            }
            if (size > 1) {
                textDomainB.setText(mScopes.getValue().get(1));
            }
            }

            int mSize = userProfileBean.getSkills().size();
            // Example: skills [Java] show A and hide B, while [Java, Kotlin] show both; an empty
            // skills list leaves both views as they were.
            if (mSize > 0) {
                textSkillA.setText(userProfileBean.getSkills().get(0));
                textSkillA.setVisibility(View.VISIBLE);
                textSkillB.setVisibility(View.GONE);
            }
            if (mSize > 1) {
                textSkillB.setText(userProfileBean.getSkills().get(1));
                textSkillB.setVisibility(View.VISIBLE);
            }

        }

    }


    /**
     * Fills the horizontal hot-jobs strip from hotJobs through one reused adapter and sets the
     * header's visibility from the profile.
     */
    private void onHotViewHolder(final HotViewHolder holder, int position) {
        holder.recRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recRecyclerview.removeItemDecoration(dividerItemDecoration);
        holder.recRecyclerview.addItemDecoration(dividerItemDecoration);

        if (null == hotAdapter) {
            hotAdapter = new TaskhallHotAdapter(context);
        }
        // Without hot jobs no adapter is set, so the strip stays empty until setHotJobs rebinds
        // position 1.
        if (null != hotJobs) {
            hotAdapter.getJobBeanList().clear();
            hotAdapter.getJobBeanList().addAll(hotJobs);
            holder.recRecyclerview.setAdapter(hotAdapter);
        }
        holder.recMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, TaskHotActivity.class);
                context.startActivity(intent);
            }
        });

        if (SharedPreferencesUtil.instance().getSession_token() != null) {
            // The all-jobs label and divider hide exactly when position 2 is the recommend row
            // (logged in, profile loaded, completeness at least 40), matching getItemViewType.
            holder.textAlljob.setVisibility(userProfileBean == null ? View.VISIBLE : (userProfileBean.getCompleteness() >= 40) ? View.GONE : View.VISIBLE);
            holder.viewLine.setVisibility((null != userProfileBean && userProfileBean.getCompleteness() >= 40) ? View.GONE : View.VISIBLE);
        } else {
            holder.textAlljob.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the finished-jobs strip through the recommend card adapter in its dark-background
     * mode, created once and refilled from finishJobs on each bind.
     */
    private void onBindFinishViewHolder(final FinishViewHolder holder, int position) {
        holder.recRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.recRecyclerview.removeItemDecoration(dividerItemDecoration);
        holder.recRecyclerview.addItemDecoration(dividerItemDecoration);

        if (null == finishAdapter) {
            finishAdapter = new TaskhallRecommentAdapter(context);
            finishAdapter.setBgBlack(true);
        }
        if (null != finishJobs) {
            finishAdapter.getJobBeanList().clear();
            finishAdapter.getJobBeanList().addAll(finishJobs.getJobs());
            holder.recRecyclerview.setAdapter(finishAdapter);
        }
        holder.recMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, TaskTradeActivity.class);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Views of the hot-jobs row, found by id in the inflated row when the holder is built.
     */
    class HotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_taskhall_rec_more)
        TextView recMore;
        @BindView(R.id.adapter_taskhall_rec_recyclerview)
        RecyclerView recRecyclerview;
        @BindView(R.id.adapter_taskhall_rec_alljob)
        TextView textAlljob;
        @BindView(R.id.view_line)
        View viewLine;

        HotViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class RecommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlayout_add)
        RelativeLayout rlayoutAdd;
        @BindView(R.id.adapter_taskhall_rec_more)
        TextView recMore;
        @BindView(R.id.adapter_taskhall_rec_recyclerview)
        RecyclerView recRecyclerview;

        @BindView(R.id.llayout_adapter_taskhall_recomment)
        LinearLayout llayoutRecomment;
        @BindView(R.id.text_adapter_taskhall_setting)
        TextView textRecommentSetting;

        @BindView(R.id.text_adapter_taskhall_setting_back)
        TextView textSettingBack;

        /**
         * 更多职业推荐
         */
        @BindView(R.id.adapter_taskhall_rec_modification)
        TextView textModification;

        /**
         * 职位：
         */
        @BindView(R.id.text_cecomment_position)
        TextView textCecommentPosition;


        /**
         * 擅长领域
         */
        @BindView(R.id.adapter_taskhall_recommend_domain_a)
        TextView textDomainA;
        @BindView(R.id.adapter_taskhall_recommend_domain_b)
        TextView textDomainB;

        /**
         * 技能
         */
        @BindView(R.id.text_cecomment_skill_a)
        TextView textSkillA;
        @BindView(R.id.text_cecomment_skill_b)
        TextView textSkillB;

        /**
         * “个项目适合你”
         */
        @BindView(R.id.text_cecomment_project_num)
        TextView textProjectNum;

        RecommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    class FinishViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_taskhall_finish_more)
        TextView recMore;
        @BindView(R.id.adapter_taskhall_finish_recyclerview)
        RecyclerView recRecyclerview;
        @BindView(R.id.adapter_taskhall_finish_toplayout)
        RelativeLayout mFinishToplayout;

        FinishViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ProjectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_taskhall_project_type)
        TextView adapterTaskhallProjectType;
        //大图
        @BindView(R.id.adapter_taskhall_project_bigImg)
        ImageView adapterTaskhallProjectBigImg;
        @BindView(R.id.adapter_taskhall_project_bigImgvip)
        ImageView adapterTaskhallProjectBigImgVip;
        @BindView(R.id.adapter_taskhall_project_title)
        TextView adapterTaskhallProjectTitle;
        @BindView(R.id.adapter_taskhall_project_desc)
        TextView adapterTaskhallProjectDesc;
        //小图
        @BindView(R.id.adapter_taskhall_project_smallImg)
        ImageView adapterTaskhallProjectSmallImg;
        @BindView(R.id.adapter_taskhall_project_price)
        TextView adapterTaskhallProjectPrice;
        @BindView(R.id.adapter_taskhall_project_time)
        TextView adapterTaskhallProjectTime;
        @BindView(R.id.adapter_taskhall_project_vipicon)
        ImageView adapterTaskhallProjectVipIcon;

        @BindView(R.id.adapter_taskhall_project_line)
        View line;

        @BindView(R.id.adapter_taskhall_project_browse)
        TextView adapterBrowse;

        @BindView(R.id.img_taskhall_project_type)
        ImageView imgType;
        @BindView(R.id.img_taskhall_project_type_forcompany)
        ImageView img_taskhall_project_type_forcompany;
        @BindView(R.id.project_recomment)
        TextView recommentTv;

        /**
         * Root view of the card, used as the click target that opens the job.
         */
        View layout;

        ProjectViewHolder(View view) {
            super(view);
            layout = view;
            ButterKnife.bind(this, view);
        }
    }


    class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_taskhall_bannerViewpager)
        ViewPager bannerViewpager;
        @BindView(R.id.adapter_taskhall_bannerrecyclerView)
        RecyclerView recyclerView;

        @BindView(R.id.adapter_taskhall_banner_GridView)
        GridView adapterBannerGridView;


        BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 开启人才信息
     */
    class OpenViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.seekBar)
        SeekBar mSeekBar;
        @BindView(R.id.text_taskhall_open)
        TextView textOpen;

        OpenViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Turns the seek bar into a swipe-to-open control: the label hides while dragging; releasing
     * below 70 snaps back to 0, while 70 or more jumps to 100, opens the resume screen and resets
     * the bar to 0 after 500 ms on the main thread. Example: release at 69 snaps to 0, release at
     * 70 opens the screen.
     */
    private void onOpenViewHolder(final OpenViewHolder holder, int position) {
        holder.mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                holder.textOpen.setVisibility(View.GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                holder.textOpen.setVisibility(View.VISIBLE);

                if (seekBar.getProgress() < 70) {
                    holder.mSeekBar.setProgress(0);
                } else if (seekBar.getProgress() >= 70) {
                    holder.mSeekBar.setProgress(100);
                    Intent intent = new Intent(context, MyResumeActivity.class);
                    context.startActivity(intent);
                    Observable
                            .timer(500, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    holder.mSeekBar.setProgress(0);
                                }
                            });
                }
            }
        });
    }


    /**
     * Redraws every row, since the banner row builds its page adapter from this field on each
     * bind.
     */
    public void setBanner(BannerBean bannerBean) {
        this.bannerBean = bannerBean;
        notifyDataSetChanged();
    }

    /**
     * Only position 1 is rebound, because the hot row is always there.
     */
    public void setHotJobs(List<JobBean> hotjobs) {
        this.hotJobs = hotjobs;
        notifyItemChanged(1);
    }

    /**
     * Rebinds position 2, which shows these jobs only while it is the recommend row; otherwise the
     * data waits until that row appears.
     */
    public void setRecommandJobs(SearchJobsBean recommandJobs) {
        this.recommandJobs = recommandJobs;
        notifyItemChanged(2);
    }

    /**
     * Rebinds position 6; the data shows only when the list is long enough for position 6 to
     * exist.
     */
    public void setFinishJobs(SearchJobsBean finishJobs) {
        this.finishJobs = finishJobs;
        notifyItemChanged(6);

    }

    /**
     * Refreshes the cached recommend views at once; a full redraw runs only when there was no
     * profile before, because gaining one can change the row count and types.
     */
    public void setUserProfileBean(UserProfileBean userProfileBean) {
        UserProfileBean previousProfileBean = this.userProfileBean;
        this.userProfileBean = userProfileBean;
        setRecommentUserProfile();
        if (previousProfileBean == null) {
            notifyDataSetChanged();
        }

    }
}
