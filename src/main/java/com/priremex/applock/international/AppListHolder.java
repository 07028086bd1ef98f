/*
 * Two static, process-wide lists: locked packages and exempt packages.
 */
package com.priremex.applock.international;

import java.util.ArrayList;
import java.util.List;

public final class AppListHolder {
	public static List lockedPackages = new ArrayList();
	public static List exemptPackages = new ArrayList();
	
}
