package com.bravivio.hotel.host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Host (robolectric.properties): on Android, Activity.onBackPressed ends in the activity's own
 * finish(), so a screen's finish() override runs on back (the chat clears its unread count there).
 * Robolectric's ShadowActivity marks the activity finished without calling it; this calls it.
 */
@Implements(Activity.class)
public class ShadowBackActivity extends ShadowActivity {
    @Implementation
    @Override
    protected void onBackPressed() {
        realActivity.finish();
    }
}
