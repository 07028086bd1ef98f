/*
 * Robolectric tests that check ad behaviour through the messages each class logs under its own
 * tag. One test checks that a page load sets pageLoaded and plays only in a focused MMActivity,
 * and that onDismissed clears the flag. Another checks the order in which ViewReadyAction rebuilds
 * views. A third checks that a tap is tracked against the ad id the activity was created for.
 */
package com.millennialmedia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExpandedCallbackTest {
    /**
     * Collects the messages logged under one tag, in order, so the expected call sequence can be
     * compared as a list.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    @Test
    public void pageLoadSetsTheFlagAndPlaysOnlyInAFocusedActivity() {
        ActivityController<MMActivity> controller = Robolectric.buildActivity(MMActivity.class).setup();
        MMActivity activity = controller.get();
        AdContainer ad = new AdContainer(activity, 3);
        ad.viewController = new AdViewController();
        ad.viewController.activity = activity;
        ExpandedCallback callback = new ExpandedCallback(ad);

        // The first load happens before the window has focus, which gives the pausePlayback entry.
        callback.onPageLoaded("http://127.0.0.1/");
        assertTrue(ad.pageLoaded);
        // After focus, the second load gives resumePlayback, so the log ends up with pause
        // followed by resume.
        controller.windowFocusChanged(true);
        callback.onPageLoaded("http://127.0.0.1/");
        assertEquals(List.of("pausePlayback", "resumePlayback"), logs("MMActivity"));
        callback.onDismissed();
        assertFalse(ad.pageLoaded);
    }

    @Test
    public void viewReadyActionRebuildsTheViewsInOrder() {
        new ViewReadyAction(new AdListener(), new RedirectState()).prepareView(new AdViewController());
        assertEquals(List.of("removeViews", "attachViews", "showView"), logs("AdViewController"));
    }

    @Test
    public void tapIsTrackedAgainstTheAdThatCreatedTheActivity() {
        MMActivity activity = Robolectric.buildActivity(MMActivity.class).create().get();
        new AdContainer(activity, 5);
        // The id matches the AdContainer built with id 5 just above, so the tap is logged as "tap
        // 5".
        activity.creatorAdImplInternalId = 5;
        // The listener returns false and so does not consume the tap.
        assertFalse(new AdTapListener(activity).onSingleTapConfirmed(null));
        assertEquals(List.of("tap 5"), logs("AdTracker"));
    }
}
