/*
 * Drives the PIN keypad screen and the forgotten-PIN screen through Robolectric by clicking
 * buttons, then checks the prompt text, toasts, started intents and the "applock" preferences.
 * setUp seeds those preferences before each test, and each test builds its activities fresh. State
 * passes between screens only through the preferences and through the intent one activity hands to
 * the next. An empty extras bundle on the intent puts ChangePwd on its settings path and ForgetPwd
 * on its pattern path; without extras, both take their other branch.
 */
package com.priremex.applock.international;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePwdTest {
    SharedPreferences prefs;

    @Before
    public void setUp() {
        // The screens read this same file. commit() writes synchronously, so the activity built
        // next sees stored PIN "2580", security question index 2 with answer "apple", and a
        // failure count of 3, which the forgotten-PIN test expects to be reset.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("applock", Context.MODE_PRIVATE);
        prefs.edit().putString("pwd", "2580").putInt("safeques", 2).putString("safeans", "apple")
                .putInt("failure_count", 3).commit();
    }

    static void type(ChangePwd screen, String digits) {
        // Index i holds the id of the button for digit i, so c - '0' maps each character to its
        // button; for "2580" this clicks num2, num5, num8, then num0. A non-digit character
        // indexes outside the array and throws.
        int[] ids = { R.id.num0, R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6, R.id.num7, R.id.num8, R.id.num9 };
        for (char c : digits.toCharArray()) {
            screen.findViewById(ids[c - '0']).performClick();
        }
    }

    static String tip(ChangePwd screen) {
        // The prompt above the keypad; tests compare it with string resources to tell which step
        // the screen is on.
        return ((TextView) screen.findViewById(R.id.setpass)).getText().toString();
    }

    @Test
    public void fromSettingsTheOldPinComesFirstThenTheNewOneTwice() {
        // An empty Bundle still makes the intent carry extras, and the test expects that to start
        // with the old-PIN step.
        ChangePwd screen = Robolectric.buildActivity(ChangePwd.class, new Intent().putExtras(new Bundle())).setup().get();
        assertEquals(screen.getString(R.string.input_pass), tip(screen));
        // The seeded PIN is 2580, so 1111 is rejected with a toast and the prompt stays on the
        // old-PIN step.
        type(screen, "1111");
        assertEquals(screen.getString(R.string.pass_input_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(screen.getString(R.string.input_pass), tip(screen));
        type(screen, "2580");
        assertEquals(screen.getString(R.string.set_pass), tip(screen));
        type(screen, "1357");
        assertEquals(screen.getString(R.string.tips_confirm_pass), tip(screen));
        // These four digits fill the confirmation, but only the confirm button submits; 1358
        // differs from 1357, so nothing is stored.
        type(screen, "1358");
        screen.findViewById(R.id.confirm).performClick();
        assertEquals(screen.getString(R.string.pass_not_match), ShadowToast.getTextOfLatestToast());
        assertEquals("2580", prefs.getString("pwd", null));

        // Eight digits after the mismatch fill the new and confirmation entries, four each. The
        // test relies on the mismatch having reset the entry back to the new-PIN step.
        type(screen, "13571357");
        screen.findViewById(R.id.confirm).performClick();
        assertEquals("1357", prefs.getString("pwd", null));
        assertTrue(screen.isFinishing());
        // Coming from settings, a successful change only finishes the screen and starts nothing
        // else.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void buttonsClearCancelAndForget() {
        // No extras here; after two digits, clear must empty the first field and keep the second
        // field disabled.
        ChangePwd screen = Robolectric.buildActivity(ChangePwd.class).setup().get();
        type(screen, "12");
        screen.findViewById(R.id.clear).performClick();
        assertEquals("", ((EditText) screen.findViewById(R.id.pin1)).getText().toString());
        assertFalse(screen.findViewById(R.id.pin2).isEnabled());
        screen.findViewById(R.id.forget).performClick();
        assertEquals(ForgetPwd.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        screen = Robolectric.buildActivity(ChangePwd.class).setup().get();
        // On a fresh screen with nothing typed, backspace is expected to close the screen.
        screen.findViewById(R.id.backspace).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void forgottenPinRightAnswerLeadsToANewPinThenTheStartScreen() {
        ForgetPwd forget = Robolectric.buildActivity(ForgetPwd.class).setup().get();
        String[] questions = forget.getResources().getStringArray(R.array.security_ques);
        // The seeded safeques of 2 selects the third entry of the security_ques array.
        assertEquals(questions[2], ((EditText) forget.findViewById(R.id.question)).getText().toString());
        ((EditText) forget.findViewById(R.id.answer)).setText("pear");
        forget.findViewById(R.id.submit).performClick();
        assertEquals(forget.getString(R.string.answer_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());

        ((EditText) forget.findViewById(R.id.answer)).setText("apple");
        forget.findViewById(R.id.submit).performClick();
        // A right answer resets the stored failure count from 3 to 0 before handing over to
        // ChangePwd.
        assertEquals(0, prefs.getInt("failure_count", -1));
        assertTrue(forget.isFinishing());
        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals(ChangePwd.class.getName(), next.getComponent().getClassName());

        // The intent ForgetPwd started has no extras, so the screen skips the old-PIN step and
        // asks straight for a new PIN.
        ChangePwd screen = Robolectric.buildActivity(ChangePwd.class, next).setup().get();
        assertEquals(screen.getString(R.string.set_pass), tip(screen));
        // 4444 typed twice; on this path the new PIN is saved and the start screen is opened.
        type(screen, "44444444");
        screen.findViewById(R.id.confirm).performClick();
        assertEquals("4444", prefs.getString("pwd", null));
        assertEquals(StartActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgottenPatternRightAnswerOpensThePatternSetting() {
        // With an extras bundle, the same right answer leads to pattern setup instead of
        // ChangePwd.
        ForgetPwd forget = Robolectric.buildActivity(ForgetPwd.class, new Intent().putExtras(new Bundle())).setup().get();
        ((EditText) forget.findViewById(R.id.answer)).setText("apple");
        forget.findViewById(R.id.submit).performClick();
        assertEquals(PicPwdActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
    }
}
