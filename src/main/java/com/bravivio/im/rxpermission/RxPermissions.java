/*
 * Requests Android runtime permissions and returns the answers as RxJava streams. requestEach does
 * the work: a permission already granted becomes an immediate granted result, and each of the
 * others gets a PublishSubject stored in a headless fragment, which asks the system and completes
 * the subject from onRequestPermissionsResult. request and requestEachCombined collect all of
 * requestEach's results and reduce them to one value. The fragment is found by tag or added on
 * first need, so RxPermissions instances on the same manager share it and its pending subjects.
 */
package com.bravivio.im.rxpermission;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Runtime permissions as Observables. The system request runs through a headless fragment added
 * to the activity; permissions already granted answer at once without a dialog.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentManager mFragmentManager;
    private final FragmentActivity mActivity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        mActivity = activity;
        mFragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        mActivity = fragment.requireActivity();
        mFragmentManager = fragment.getChildFragmentManager();
    }

    public boolean isGranted(String permission) {
        // Below Android 6.0 permissions are granted at install time, so every permission counts as
        // granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits true once when every permission is granted, false otherwise.
     */
    public Observable<Boolean> request(final String... permissions) {
        // toList waits for every per-permission result, so this emits once after all the answers
        // are in. With no permissions the list is empty and the result is true.
        return requestEach(permissions).toList().toObservable().map(list -> {
            for (Permission p : list) {
                if (!p.granted) return false;
            }
            return true;
        });
    }

    /**
     * Emits one combined Permission: granted when all are, with a rationale when any denied one
     * still has one.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).toList().toObservable().map(list -> {
            StringBuilder names = new StringBuilder();
            boolean granted = true;
            boolean rationale = false;
            for (Permission p : list) {
                if (names.length() > 0) names.append(", ");
                names.append(p.name);
                granted &= p.granted;
                // Example: CAMERA granted and RECORD_AUDIO denied with a rationale give the names
                // "android.permission.CAMERA, android.permission.RECORD_AUDIO", granted false and
                // rationale true.
                rationale |= !p.granted && p.shouldShowRequestPermissionRationale;
            }
            return new Permission(names.toString(), granted, rationale);
        });
    }

    /**
     * Emits one Permission per requested permission.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        List<Observable<Permission>> results = new ArrayList<>();
        List<String> toRequest = new ArrayList<>();
        PermissionsFragment fragment = null;
        for (String permission : permissions) {
            if (isGranted(permission)) {
                results.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            // The fragment is looked up or added only when some permission still needs asking.
            if (fragment == null) fragment = getFragment();
            PublishSubject<Permission> subject = fragment.subjects.get(permission);
            // A permission that is already awaiting an answer reuses its pending subject and is
            // not asked again, so two callers waiting on it get the same answer.
            if (subject == null) {
                subject = PublishSubject.create();
                fragment.subjects.put(permission, subject);
                toRequest.add(permission);
            }
            results.add(subject);
        }
        // All new permissions go to the system in one request. fragment is non-null here because
        // toRequest only grows after fragment has been set.
        if (!toRequest.isEmpty()) {
            fragment.requestPermissions(toRequest.toArray(new String[0]), PermissionsFragment.REQUEST_CODE);
        }
        // concat subscribes to the results in order, so the answers come out in the order the
        // permissions were passed.
        return Observable.concat(results);
    }

    private PermissionsFragment getFragment() {
        PermissionsFragment fragment = (PermissionsFragment) mFragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            // commitNow attaches the fragment at once, so it can request permissions and be found
            // by tag straight after.
            mFragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Headless fragment that asks the system and forwards each answer to its subject.
     */
    public static class PermissionsFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        final java.util.Map<String, PublishSubject<Permission>> subjects = new java.util.HashMap<>();

        public PermissionsFragment() {
            // The fragment is retained so the pending subjects survive an activity recreation
            // while the system dialog is up.
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) return;
            for (int i = 0; i < permissions.length; i++) {
                // Removing the subject means a later request for the same permission asks the
                // system again.
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) continue;
                // A permission with no matching grant result counts as denied. The rationale flag
                // is checked only for denied permissions.
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
