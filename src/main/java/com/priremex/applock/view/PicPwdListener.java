/*
 * PicPwdView calls onPatternComplete when the finger lifts after at least the minimum number of
 * dots has been joined.
 */
package com.priremex.applock.view;

public interface PicPwdListener {
	void onPatternComplete();
}
