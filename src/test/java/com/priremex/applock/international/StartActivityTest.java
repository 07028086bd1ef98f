/*
 * Drives the first-run guide, the PIN setup, the safety question screen and the unlock screen
 * under Robolectric through shared static helpers. prefs seeds the stored PIN, answer, lock-type
 * flag and pattern "0125"; start builds a visible StartActivity; type taps digit buttons; boxes
 * joins the four PIN boxes; started pops the next started screen's class name. The tests cover
 * setting a PIN twice, delete and clear, storing the safety answer, unlocking, the lockout after
 * three wrong tries, and pattern checks through draw, which turns dot indices 0 to 8 on a 3x3 grid
 * into touch points.
 */
package com.priremex.applock.international;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import com.priremex.applock.view.PicPwdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Always writes picpwd "0125" as well, so a caller that wants no pattern must remove it
     * afterwards.
     */
    static void prefs(String pwd, String safeans, boolean changelock) {
        RuntimeEnvironment.getApplication().getSharedPreferences("applock", Context.MODE_PRIVATE).edit()
                .putString("pwd", pwd).putString("safeans", safeans).putBoolean("changelock", changelock)
                .putString("picpwd", "0125").commit();
    }

    static StartActivity start(Intent intent) {
        // visible() attaches the window so the views get laid out; draw depends on this because it
        // reads the pattern view's width.
        return Robolectric.buildActivity(StartActivity.class, intent).setup().visible().get();
    }

    static void type(StartActivity activity, String digits) {
        for (char c : digits.toCharArray()) {
            // c - '0' turns a digit character into its button index, so only the characters 0 to 9
            // may be passed.
            activity.digitButtons[c - '0'].performClick();
        }
    }

    static String boxes(StartActivity activity) {
        String text = "";
        for (int i = 0; i < 4; i++) {
            // Empty boxes add nothing, so "" means every box is clear.
            text += activity.pwdBoxes[i].getText();
        }
        return text;
    }

    static String started(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Gives null when nothing was started; each call consumes one queued start.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void guideShowsNextOnPageTwoAndOpensThePinScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent resolves to Activity_FirstUse, so the guide is the app's entry
        // screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Activity_FirstUse.class.getName(), launch.getComponent().getClassName());
        Activity_FirstUse guide = Robolectric.buildActivity(Activity_FirstUse.class, launch).setup().visible().get();
        assertEquals(2, guide.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, guide.nextButton.getVisibility());
        // Dragging by minus the full width moves to the second of the two pages, where the next
        // button appears and the indicator switches to its second image.
        guide.viewPager.beginFakeDrag();
        guide.viewPager.fakeDragBy(-guide.viewPager.getWidth());
        assertEquals(View.VISIBLE, guide.nextButton.getVisibility());
        assertEquals(R.drawable.slide_indicator2, shadowOf(guide.indicator.getDrawable()).getCreatedFromResId());
        // Next opens the PIN screen and finishes the guide.
        guide.nextButton.performClick();
        assertEquals(StartActivity.class.getName(), started(guide));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void firstPinTwiceOpensSafeQuestionsOrStartsOver() {
        // With nothing stored, StartActivity is in setup mode.
        StartActivity activity = start(new Intent());
        assertEquals(activity.getString(2131099710), activity.tipText.getText().toString());
        // Four digits complete the first entry: the boxes clear and the tip asks for the PIN
        // again.
        type(activity, "1234");
        assertEquals(activity.getString(R.string.tips_input_again), activity.tipText.getText().toString());
        assertEquals("", boxes(activity));
        // The second entry differs, so next shows a toast, clears the boxes and starts nothing.
        type(activity, "5678");
        activity.findViewById(R.id.button_keypad_next).performClick();
        assertEquals(activity.getString(2131099788), ShadowToast.getTextOfLatestToast());
        assertEquals("", boxes(activity));
        assertNull(started(activity));

        // The mismatch restarted the flow, so eight digits fill both entries with 1234; next then
        // passes the PIN to SafeQuestions with islock and update false.
        type(activity, "12341234");
        activity.findViewById(R.id.button_keypad_next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SafeQuestions.class.getName(), next.getComponent().getClassName());
        assertEquals("1234", next.getStringExtra("password"));
        assertFalse(next.getBooleanExtra("islock", true));
        assertFalse(next.getBooleanExtra("update", true));
    }

    @Test
    public void clearAndDeleteActOnTheBoxes() {
        StartActivity activity = start(new Intent());
        type(activity, "12");
        // Delete removes only the last digit, clear empties every box, and typing resumes at the
        // first empty box.
        activity.findViewById(R.id.button_keypad_delete).performClick();
        assertEquals("1", boxes(activity));
        type(activity, "5");
        assertEquals("15", boxes(activity));
        activity.findViewById(R.id.button_keypad_clear).performClick();
        assertEquals("", boxes(activity));
        type(activity, "9");
        assertEquals("9", boxes(activity));
    }

    @Test
    public void safeQuestionsRefusesAnEmptyAnswerThenStoresPinQuestionAnswer() {
        // update and islock both false, with the new PIN in "password".
        Intent intent = new Intent().putExtra("update", false).putExtra("password", "4321").putExtra("islock", false);
        SafeQuestions screen = Robolectric.buildActivity(SafeQuestions.class, intent).setup().get();
        // An empty answer gives a toast and the screen stays open.
        screen.findViewById(R.id.activity_start_safe_ok).performClick();
        assertEquals(screen.getString(R.string.safe_ans_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        ((Spinner) screen.findViewById(R.id.safe_ques_spinners)).setSelection(2);
        ((android.widget.EditText) screen.findViewById(R.id.activity_start_safe_ansinput)).setText("apple");
        // With question index 2 and answer "apple", the PIN, question and answer are stored and
        // HomeActivity opens.
        screen.findViewById(R.id.activity_start_safe_ok).performClick();
        android.content.SharedPreferences prefs = screen.getSharedPreferences("applock", Context.MODE_PRIVATE);
        assertEquals("4321", prefs.getString("pwd", null));
        assertEquals(2, prefs.getInt("safeques", -1));
        assertEquals("apple", prefs.getString("safeans", null));
        assertEquals(HomeActivity.class.getName(), started(screen));
        assertTrue(screen.isFinishing());

        // With islock true, the screen finishes without starting anything.
        intent.putExtra("islock", true);
        screen = Robolectric.buildActivity(SafeQuestions.class, intent).setup().get();
        ((android.widget.EditText) screen.findViewById(R.id.activity_start_safe_ansinput)).setText("pear");
        screen.findViewById(R.id.activity_start_safe_ok).performClick();
        assertNull(started(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rightPinOpensHomeOrUnlocksThePackage() {
        // PIN 2580, answer "a", changelock true: the keypad screen shows with the reset button
        // visible.
        prefs("2580", "a", true);
        StartActivity activity = start(new Intent());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_keypad_reset).getVisibility());
        // The right PIN with no nowPackage extra opens HomeActivity.
        type(activity, "2580");
        assertEquals(HomeActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());

        // With nowPackage set, the right PIN marks the application unlocked and records the
        // package instead of starting a screen.
        activity = start(new Intent().putExtra("nowPackage", "com.example.notes"));
        type(activity, "2580");
        AppLockApplication app = (AppLockApplication) activity.getApplication();
        assertTrue(app.isUnlocked());
        assertEquals("com.example.notes", app.getLastPackage());
        assertNull(started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thirdWrongPinLocksTheKeypadUntilTheLockoutEnds() {
        prefs("2580", "a", true);
        StartActivity activity = start(new Intent());
        // The first wrong PIN gives a toast and clears the boxes.
        type(activity, "1111");
        assertEquals(activity.getString(R.string.toast_wrong_pwd), ShadowToast.getTextOfLatestToast());
        assertEquals("", boxes(activity));
        // Eight more digits are the second and third wrong entries; the third disables the digit
        // buttons, sampled through button 5, and shows the too-many-attempts tip.
        type(activity, "11111111");
        assertFalse(activity.digitButtons[5].isEnabled());
        assertEquals(activity.getString(R.string.tips_too_many_attempt), activity.tipText.getText().toString());

        // The lockout end is triggered directly instead of waited for; idling the main looper lets
        // any posted work run before the checks.
        activity.onLockExpired();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.digitButtons[5].isEnabled());
        assertEquals(activity.getString(R.string.tips_input_start_pwd), activity.tipText.getText().toString());
    }

    @Test
    public void pinWithoutAnswerShowsTheHintAndSetsANewPin() {
        // An empty stored answer brings up one dialog at start; entering 2580 twice then enables
        // next, as when a new PIN is set.
        prefs("2580", "", false);
        StartActivity activity = start(new Intent());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        type(activity, "25802580");
        assertTrue(activity.findViewById(R.id.button_keypad_next).isEnabled());
    }

    /**
     * dot is the dot image's width and step is half of the space left, so dot centres sit at
     * dot/2, dot/2+step and dot/2+2*step, spanning the view edge to edge. Example: width 300 and
     * dot 60 give step 120 and centres 30, 150 and 270; index 5 is column 5%3=2, row 5/3=1. The
     * same step is used for y.
     */
    static void draw(PicPwdView view, int... dots) {
        int dot = BitmapFactory.decodeResource(view.getResources(), R.drawable.dot).getWidth();
        float step = (view.getWidth() - dot) / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = dot / 2f + step * (dots[i] % 3), y = dot / 2f + step * (dots[i] / 3);
            // The first point goes down and the rest move, so one stroke passes through every dot
            // in order; the up event after the loop ends the gesture.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void patternScreenChecksTheStoredPattern() throws Exception {
        prefs("2580", "a", false);
        // prefs always re-adds the pattern, so it is removed here to leave none stored.
        RuntimeEnvironment.getApplication().getSharedPreferences("applock", Context.MODE_PRIVATE).edit().remove("picpwd").commit();
        StartActivity activity = start(new Intent());
        draw(activity.picPwdView, 0, 1, 2, 5); // no pattern stored: none matches
        assertNull(started(activity));

        // The pattern 0125 is stored again, so drawing dots 0, 1, 2, 5 matches and opens
        // HomeActivity.
        prefs("2580", "a", false);
        activity = start(new Intent());
        PicPwdView view = activity.picPwdView;
        assertNotNull(view);
        draw(view, 0, 1, 2, 5);
        assertEquals(HomeActivity.class.getName(), started(activity));

        activity = start(new Intent());
        view = activity.picPwdView;
        // A wrong pattern starts nothing and leaves the private arrowNormal flag false, read
        // through reflection.
        draw(view, 0, 3, 6, 7);
        java.lang.reflect.Field arrow = PicPwdView.class.getDeclaredField("arrowNormal");
        arrow.setAccessible(true);
        assertFalse(arrow.getBoolean(view));
        assertNull(started(activity));
        // The second and third wrong patterns start the lockout, during which even the right
        // pattern opens nothing.
        draw(view, 0, 3, 6, 7);
        draw(view, 0, 3, 6, 7);
        assertEquals(activity.getString(R.string.tips_too_many_attempt), activity.picTipText.getText().toString());
        draw(view, 0, 1, 2, 5);
        assertNull(started(activity));

        // In this state the done button opens ForgetPwd with extras attached.
        activity.findViewById(R.id.button_pic_done).performClick();
        Intent forget = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForgetPwd.class.getName(), forget.getComponent().getClassName());
        assertNotNull(forget.getExtras());
    }
}
