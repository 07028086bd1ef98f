/*
 * Rebuilds the shared locked and unlocked app lists. The constructor prepares a non-cancelable
 * progress dialog on HomeActivity; onPreExecute empties both AppListHolder lists and shows it;
 * doInBackground builds the tagged app list and adds each entry to one list, publishing progress
 * after each so AllApps refreshes; onPostExecute dismisses the dialog while the activity is still
 * alive.
 */
package com.priremex.applock.international;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import com.priremex.applock.data.AppLockStore;
import com.priremex.applock.model.AppInfoHolder;
import com.priremex.applock.model.LockedApp;

final class LoadAppsTask extends AsyncTask
{
  final HomeActivity homeActivity;

  /**
   * The dialog has to exist before execute, because onPreExecute shows it without a null check.
   */
  public LoadAppsTask(HomeActivity homeActivity)
  {
    this.homeActivity = homeActivity;
    this.homeActivity.progressDialog = new ProgressDialog(homeActivity);
    this.homeActivity.progressDialog.setMessage(homeActivity.getString(R.string.refreshing));
    this.homeActivity.progressDialog.setCancelable(false);
  }

  protected final Object doInBackground(Object[] params)
  {
    ArrayList apps = sortApps(this.homeActivity);
    for (int k = 0; k < apps.size(); ++k)
    {
      AppInfoHolder app = (AppInfoHolder)apps.get(k);
      if (app.getIndex() == 0)
        AppListHolder.lockedPackages.add(app);
      else
        AppListHolder.exemptPackages.add(app);
      // One progress update per app, so the visible lists refresh as they grow.
      publishProgress(new AppInfoHolder[] { app });
    }
    return null;
  }

  /** The launcher apps without this one, each with index 0 when locked and 1 when not. */
  static ArrayList sortApps(Context context)
  {
    ArrayList result = new ArrayList();
    AppLockStore store = AppLockStore.getInstance(context);
    // Every activity answering MAIN with LAUNCHER is returned, so a package with two launcher
    // activities appears twice in the result.
    Intent intent = new Intent("android.intent.action.MAIN", null);
    intent.addCategory("android.intent.category.LAUNCHER");
    List launcherApps = context.getPackageManager().queryIntentActivities(intent, 0);
    ArrayList lockedApps = store.getAllLockedApps();
    int i = lockedApps.size();
    int j = launcherApps.size();
    // For each launcher entry the inner loop scans the locked list linearly, so the cost grows
    // with launcher entries times locked apps.
    for (int k = 0; ; ++k)
    {
      if (k >= j)
        return result;
      AppInfoHolder app = new AppInfoHolder();
      app.setResolveInfo((ResolveInfo)launcherApps.get(k));
      // Entries belonging to this app's own package are dropped.
      if (app.getResolveInfo().activityInfo.packageName.equals(context.getPackageName()))
        continue;
      int l = 0;
      while (true)
      {
        // No locked entry matched, so the app gets index 1 and is sorted as unlocked.
        if (l >= i)
        {
          app.setIndex(1);
          result.add(app);
          break;
        }

        LockedApp lockedApp = (LockedApp)lockedApps.get(l);
        if (!app.getResolveInfo().activityInfo.packageName.equals(lockedApp.getAppName()))
        {
          ++l;
          continue;
        }
        // Index 0 marks a locked app. Breaking stops the scan at the first match, so a duplicate
        // locked entry lists the app only once.
        app.setIndex(0);
        result.add(app);
        break;
      }
    }
  }

  protected final void onPostExecute(Object paramObject)
  {
    if ((!this.homeActivity.isFinishing()) && (this.homeActivity.progressDialog != null) && (this.homeActivity.progressDialog.isShowing()))
      this.homeActivity.progressDialog.dismiss();
  }

  protected final void onPreExecute()
  {
    super.onPreExecute();
    AppListHolder.lockedPackages.clear();
    AppListHolder.exemptPackages.clear();
    this.homeActivity.progressDialog.show();
  }

  /**
   * Only the call matters here; the published app is not read.
   */
  public final void onProgressUpdate(Object[] params)
  {
    AllApps.refreshList();
  }
}
