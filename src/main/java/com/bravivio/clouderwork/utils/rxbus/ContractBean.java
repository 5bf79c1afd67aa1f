/*
 * Plain event holders: each nested class receives its values in the constructor and exposes them
 * as public, mutable fields with no checks. The classes carry job, bid, contract and milestone
 * data as strings, booleans and beans. CloseEvent has no fields, so its type alone is the message.
 * No class here holds static state or overrides equals or hashCode.
 */
package com.bravivio.clouderwork.utils.rxbus;

import android.widget.EditText;

import com.bravivio.tt.retrofit.base.clouderwoek.JobBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ProposalBean;

import java.util.List;

public class ContractBean {
    public static class BidJobEvent {
        public JobBean jobBean;
        public String JobName;
        public ProposalBean.UserBean user;
        public String oneself_avatar;
        public String oneself_name;

        /**
         * The parameter order differs from the field order: the user comes first, then the job
         * bean and the job name.
         */
        public BidJobEvent(ProposalBean.UserBean mUser, JobBean jobBean, String mJobName, String oneself_avatar, String oneself_name) {
            this.jobBean = jobBean;
            this.JobName = mJobName;
            this.user = mUser; //对方信息
            this.oneself_avatar = oneself_avatar;
            this.oneself_name = oneself_name;
        }
    }

    public static class SelfOrMotionEvent {
        public boolean SelfOrMotion;

        public SelfOrMotionEvent(boolean SelfOrMotion) {
            this.SelfOrMotion = SelfOrMotion;
        }
    }

    public static class JobEvent {
        public String ftype, job_id, JobName, user_id, team_id, name, second;
        public String oneself_avatar;
        public String others_avatar;

        /**
         * All nine arguments are Strings, so the compiler cannot catch a swapped pair. Callers
         * must pass them in exactly this order.
         */
        public JobEvent(String ftype, String job_id, String JobName, String user_id, String team_id, String name, String second, String oneself_avatar, String others_avatar) {
            this.ftype = ftype;
            this.job_id = job_id;
            this.JobName = JobName;
            this.user_id = user_id;
            this.team_id = team_id;
            this.name = name;
            this.second = second;
            this.oneself_avatar = oneself_avatar;
            this.others_avatar = others_avatar;
        }
    }

    public static class HourlyEvent {
        public String mContractName, mContractMoney, mWoekContent, mStartDay, mWorkDuration, mHourlyState;
        public boolean mHourlyTime, mHourlyElse;

        /**
         * HourlyState, HourlyTime and HourlyElse fill mHourlyState, mHourlyTime and mHourlyElse.
         */
        public HourlyEvent(String mContractName, String mContractMoney, String mWoekContent, String mStartDay, String mWorkDuration, String HourlyState, boolean HourlyTime, boolean HourlyElse) {
            this.mContractName = mContractName;
            this.mContractMoney = mContractMoney;
            this.mWoekContent = mWoekContent;
            this.mStartDay = mStartDay;
            this.mWorkDuration = mWorkDuration;
            this.mHourlyState = HourlyState;
            this.mHourlyTime = HourlyTime;
            this.mHourlyElse = HourlyElse;
        }
    }

    public static class OnceEvent {
        public String mName, mMoney, mRequire, mDay;
        public int OnceOrWage;

        public OnceEvent(String mName, String mMoney, String mRequire, String mDay, int OnceOrWage) {
            this.mName = mName;
            this.mMoney = mMoney;
            this.mRequire = mRequire;
            this.mDay = mDay;
            this.OnceOrWage = OnceOrWage;
        }
    }

    public static class StageEvent {
        public String mName, mRequire;
        /**
         * Holds live EditText widgets rather than their text, so a reader sees the widgets'
         * contents at the time it reads them, not at the time the event was created.
         */
        public List<EditText> skyList;
        /**
         * The constructor does not set this field, so it stays null until setMilestone is called.
         */
        public List<MilestoneBean> mMilestone;

        public List<MilestoneBean> getMilestone() {
            return mMilestone;
        }

        public void setMilestone(List<MilestoneBean> mMilestone) {
            this.mMilestone = mMilestone;
        }

        /**
         * Holds a milestone's name, amount and end_at, all as strings. Nothing here parses or
         * validates them.
         */
        public static class MilestoneBean {
            private String name;
            private String amount;
            private String end_at;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getEnd_at() {
                return end_at;
            }

            public void setEnd_at(String end_at) {
                this.end_at = end_at;
            }
        }

        public StageEvent(String mName, String mRequire, List<EditText> skyList) {
            this.mName = mName;
            this.mRequire = mRequire;
            this.skyList = skyList;
        }
    }

    /**
     * Has no fields, so receivers react to the type alone.
     */
    public static class CloseEvent {
    }
}
