/*
 * Applies the app's own open and close transition animations to an activity, except for a fixed
 * set of activity classes that keep the system default. open and finish each hold a separate copy
 * of that exclusion list. Both copies must be edited together to keep open and close behaviour
 * matching. finishNoAnim turns the transition off for any activity.
 */
package com.bravivio.clouderwork.utils;

import android.app.Activity;

import com.bravivio.clouderwork.view.activity.main.MyMoreClientActivity;
import com.bravivio.clouderwork.view.activity.main.MyMoreFreelancerActivity;
import com.bravivio.clouderwork.view.activity.person.DiscoverTypeActivity;
import com.bravivio.clouderwork.view.activity.task.FunctionActivityShao;
import com.bravivio.clouderwork.view.activity.team.TeamInviteActivity;
import com.bravivio.clouderwork.view.activity.user.AuthTypeSelectActivity;
import com.bravivio.clouderwork.view.activity.user.MyYunwokeActivity;
import com.bravivio.clouderwork.view.activity.wallet.WithdrawVcodeActivity;
import com.bravivio.clouderwork.view.activity.zone.ViewPagerActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.FilePreviewActivity;

public class ActivityOverridePendingTransitionUtils {

    public static void open(Activity activity){
        // instanceof also matches subclasses of the listed classes, so those are skipped too.
        if (activity instanceof FilePreviewActivity ||
                activity instanceof AuthTypeSelectActivity ||
                activity instanceof TeamInviteActivity ||
                activity instanceof MyMoreClientActivity  ||
                activity instanceof MyMoreFreelancerActivity ||
                activity instanceof FunctionActivityShao ||
                activity instanceof MyYunwokeActivity ||
                activity instanceof WithdrawVcodeActivity||
                activity instanceof DiscoverTypeActivity ||
                activity instanceof ViewPagerActivity){
            return;
        }else {
            // overridePendingTransition only takes effect when called right after startActivity,
            // so this call belongs immediately after launching.
            activity.overridePendingTransition(R.anim.main_activity_open_enter, R.anim.main_activity_open_exit);
        }
    }

    public static void finish(Activity activity){
        if (activity instanceof FilePreviewActivity ||
                activity instanceof AuthTypeSelectActivity ||
                activity instanceof TeamInviteActivity ||
                activity instanceof MyMoreClientActivity  ||
                activity instanceof MyMoreFreelancerActivity ||
                activity instanceof FunctionActivityShao ||
                activity instanceof MyYunwokeActivity ||
                activity instanceof WithdrawVcodeActivity ||
                activity instanceof DiscoverTypeActivity ||
                activity instanceof ViewPagerActivity){
            return;
        }
        // Takes effect only when called right after finish().
        activity.overridePendingTransition(R.anim.main_activity_close_enter, R.anim.main_activity_close_exit);
    }

    public static void finishNoAnim(Activity activity){
        // Zero for both resources means no animation at all, whatever the activity's class.
        activity.overridePendingTransition(0, 0);
    }
}
