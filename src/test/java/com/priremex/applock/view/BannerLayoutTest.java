/*
 * Inflates main1 into a plain Activity and checks its BannerLayout: after creation it holds a
 * MoPubView, and once the activity resumes and the main looper idles it holds a single AdView at
 * banner_height pixels. It then calls the banner's pause, resume and destroy between the matching
 * lifecycle steps, which pass as long as none of them throws.
 */
package com.priremex.applock.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubView;
import com.priremex.applock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BannerLayoutTest {
    // HomeActivity does not compile yet: its layout main1 is shown in a plain Activity, and the
    // banner gets the pause/resume/destroy calls that HomeActivity forwards.
    @Test
    public void asksMoPubFirstThenShowsAdMobAndSurvivesTheLifecycle() {
        // Only create runs here, so the first child can be checked before the activity starts or
        // resumes.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        activity.setContentView(R.layout.main1);
        BannerLayout banner = (BannerLayout) activity.findViewById(R.id.banner);
        assertTrue(banner.getChildAt(0) instanceof MoPubView);

        controller.start().resume().visible();
        // Idling lets the work posted during resume run, which leaves the AdView as the only
        // child.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.banner_height), banner.getHeight());

        controller.pause();
        banner.pause();
        controller.resume();
        banner.resume();
        controller.pause().stop().destroy();
        banner.destroy();
    }
}
