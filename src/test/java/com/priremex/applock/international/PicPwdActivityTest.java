/*
 * Draws patterns on PicPwdView with synthetic touch events and follows PicPwdActivity's prompt
 * through its steps: the old pattern if one is stored, a new pattern, then the same pattern again.
 * The button saves the result under "picpwd" as the dot indices in drawing order, a form
 * PasswordAttemptTracker must accept. An extras bundle on the intent skips the old-pattern step.
 */
package com.priremex.applock.international;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.priremex.applock.model.PasswordAttemptTracker;
import com.priremex.applock.view.PicPwdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PicPwdActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Tests write and read the same "applock" file that the activity and the tracker use.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("applock", Context.MODE_PRIVATE);

    static PicPwdActivity open(Intent intent) {
        return Robolectric.buildActivity(PicPwdActivity.class, intent).setup().get();
    }

    /** Draws through the dots (0-8, row by row) of a 300 x 300 grid whose dots are 120 px apart. */
    static void draw(PicPwdView view, int... dots) {
        // Runs dots.length + 1 times: DOWN on the first dot, MOVE to each later dot, and a final
        // UP on the last dot, which Math.min selects. For 0, 2, 5 that gives DOWN at (30,30), MOVE
        // at (270,30) and (270,150), then UP at (270,150). An empty array would index -1 and
        // throw.
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The column is dot % 3 and the row is dot / 3, each offset 30 px in from the corner.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 30 + 120 * (dot % 3), 30 + 120 * (dot / 3), 0));
        }
    }

    private static String tip(PicPwdActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_pic)).getText().toString();
    }

    @Test
    public void aNewPatternDrawnTwiceIsStoredInTheFormTheLockChecks() {
        PicPwdActivity activity = open(new Intent(context, PicPwdActivity.class));
        PicPwdView view = activity.findViewById(R.id.pic_view);
        assertEquals(context.getString(R.string.first_photo), tip(activity));
        draw(view, 0, 2, 5); // 0 -> 2 passes over 1
        assertEquals(context.getString(R.string.second_photo), tip(activity));
        // Drawing 1 explicitly gives the same sequence, so the confirmation matches.
        draw(view, 0, 1, 2, 5);
        activity.findViewById(R.id.btn_pic).performClick();

        assertTrue(activity.isFinishing());
        // Saved as the digits in order, with no separator.
        assertEquals("0125", prefs.getString("picpwd", null));
        assertFalse(prefs.getBoolean("isfirstpic", true));
        // The tracker reads the same preferences and accepts the saved string.
        assertTrue(new PasswordAttemptTracker(context).checkPicturePassword("0125"));
    }

    @Test
    public void threeDotsCountOnlyAfterUseShortPathAndACodeBuiltGridMeasures() {
        PicPwdActivity activity = open(new Intent(context, PicPwdActivity.class));
        PicPwdView view = activity.findViewById(R.id.pic_view);
        // Three dots are too few by default, so the prompt does not advance.
        draw(view, 3, 4, 5);
        assertEquals(context.getString(R.string.first_photo), tip(activity));
        view.useShortPath();
        draw(view, 3, 4, 5);
        assertEquals(context.getString(R.string.second_photo), tip(activity));

        PicPwdView built = new PicPwdView(context);
        built.measure(0, 0);
        // Built in code with no layout attributes and measured with unspecified specs, the view
        // must report 180 px.
        assertEquals(180, built.getMeasuredWidth());
    }

    @Test
    public void theStoredPatternIsAskedForFirstUnlessStartedWithExtras() {
        prefs.edit().putString("picpwd", "0125").commit();
        PicPwdActivity activity = open(new Intent(context, PicPwdActivity.class));
        PicPwdView view = activity.findViewById(R.id.pic_view);
        // A stored pattern makes the old pattern the first step.
        assertEquals(context.getString(R.string.old_photo), tip(activity));
        draw(view, 3, 4, 5, 8);
        assertEquals(context.getString(R.string.pass_input_wrong), tip(activity));
        draw(view, 0, 1, 2, 5);
        // The right old pattern moves the screen on to the first new entry.
        assertEquals(context.getString(R.string.first_photo), tip(activity));
        draw(view, 3, 4, 5, 8);
        // A different second pattern fails the match and disables the save button.
        draw(view, 6, 7, 8, 5);
        assertEquals(context.getString(R.string.pwdnotequal), tip(activity));
        assertFalse(activity.findViewById(R.id.btn_pic).isEnabled());
        // After the mismatch, this drawing counts as a new first entry, so the prompt asks for the
        // pattern again.
        draw(view, 6, 7, 8, 5);
        assertEquals(context.getString(R.string.second_photo), tip(activity));

        Intent fromForgetPwd = new Intent(context, PicPwdActivity.class).putExtras(new Bundle());
        // Extras skip the old-pattern step on a fresh activity.
        assertEquals(context.getString(R.string.first_photo), tip(open(fromForgetPwd)));
        // Nothing was confirmed and saved, so the stored pattern is still the original.
        assertEquals("0125", prefs.getString("picpwd", null));
    }
}
