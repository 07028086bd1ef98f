package com.priremex.applock.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.priremex.applock.config.DefaultSettings;
import com.priremex.applock.util.LockTimeoutThread;
import com.priremex.applock.util.TimeoutListener;

/**
 * <p>
 * This class keeps track of failed password attempts. After the maximum
 * number of failures, unlocking is blocked until a timeout has passed.
 * </p>
 * 
 */
public final class PasswordAttemptTracker implements TimeoutListener {

	/**
	 * constant value for the maximum number of failed attempts before unlocking
	 * is blocked
	 */
	private static final int MAX_TRIES = 3;

	/** time in ms for which unlocking stays blocked after too many failures */
	private static final long LOCK_TIMEOUT_MS = 180000L;

	private volatile int failureCount = 0;
	private long lockTime;

	private Context context;
	private LockTimeoutThread timer;
	private UnlockCallback listener;
	private SharedPreferences prefs;

	public PasswordAttemptTracker(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences("applock", Context.MODE_PRIVATE);
	}

	/** start the thread timer countdown */
	private void startTimer() {
		if (timer != null) {
			timer.setRunning(false);
		}
		timer = new LockTimeoutThread(context);
		timer.setRunning(true);
		timer.setListener(this);
		timer.start();
	}

	/** setter method for the unlock callback function */
	public final void setListener(UnlockCallback listener) {
		this.listener = listener;
	}

	/**
	 * check whether unlocking is allowed. If the maximum number of failures was
	 * reached and the timeout has not passed yet, the timer is started again
	 * and false is returned; once the timeout has passed the failures are
	 * reset.
	 */
	public final boolean isUnlockAllowed() {
		boolean allowed;

		// The block only applies while failureCount is exactly MAX_TRIES; recordFailure clamps it
		// there. Each check during the block starts a new timer thread in place of the last one.
		if (failureCount == MAX_TRIES && (System.currentTimeMillis() - lockTime < LOCK_TIMEOUT_MS)) {
			startTimer();
			allowed = false;
		} else if (failureCount == MAX_TRIES && System.currentTimeMillis() - lockTime >= LOCK_TIMEOUT_MS) {
			failureCount = 0;
			allowed = true;
		} else {
			allowed = true;
		}

		return allowed;
	}

	/**
	 * Compares the input with the stored "pwd" value, which is the empty string when none is
	 * stored. A match clears the failures; a mismatch does not count a failure, so callers must
	 * call recordFailure themselves.
	 */
	public final boolean checkPassword(String input) {
		boolean valid;
		String pwd = prefs.getString("pwd", "");

		if (pwd.equals(input)) {
			failureCount = 0;
			valid = true;
		} else {
			valid = false;
		}

		return valid;
	}

	/**
	 * count a failed attempt; returns true when the maximum is reached and the
	 * timeout has been started
	 */
	public final boolean recordFailure() {
		boolean wasLocked;

		failureCount++;

		// The count is clamped to MAX_TRIES so that isUnlockAllowed, which tests for equality,
		// sees the block. Example: a third failure sets the count to 3 and stores the lock time
		// under "lft".
		if (failureCount >= MAX_TRIES) {
			failureCount = MAX_TRIES;
			lockTime = System.currentTimeMillis();

			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("lft", lockTime);
			editor.commit();

			startTimer();
			wasLocked = true;
		} else {
			wasLocked = false;
		}

		return wasLocked;
	}

	/**
	 * Same as checkPassword but uses the "picpwd" value, whose default from DefaultSettings is
	 * null, so no input matches while no picture password is stored.
	 */
	public final boolean checkPicturePassword(String input) {
		boolean valid;
		String pwd = prefs.getString("picpwd", DefaultSettings.DEFAULT_PIC_PASSWORD);

		if (pwd != null && pwd.equals(input)) {
			failureCount = 0;
			valid = true;
		} else {
			valid = false;
		}

		return valid;
	}

	/** restore state from shared preferences */
	public final void restoreState() {
		// Reads back what saveState wrote, so a block survives the object being recreated; missing
		// values mean no failures and a lock time of 0.
		lockTime = prefs.getLong("lft", 0);
		failureCount = prefs.getInt("failure_count", 0);
	}

	/**
	 * stop the timer and save the current state to shared preferences
	 */
	public final void saveState() {
		if (timer != null) {
			timer.setRunning(false);
		}

		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("failure_count", failureCount);
		editor.putLong("lft", lockTime);
		editor.commit();
	}

	/**
	 * Called by the timer thread when the timeout ends; listener must have been set with
	 * setListener before a timer is started.
	 */
	@Override
	public final void onTimeout() {
		failureCount = 0;
		listener.onLockExpired();
	}

	/**
	 * Only clears the stored count, not the in-memory failureCount, which stays as it is until
	 * restoreState is called.
	 */
	public final void resetFailures() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("failure_count", 0);
		editor.commit();
	}
}
