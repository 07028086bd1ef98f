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

/**
 * Sorts launcher apps into locked and unlocked lists and refreshes the list after each app. The
 * progress dialog is created here so that onPreExecute can show it.
 */
final class LoadAppsTask extends AsyncTask
{
  final HomeActivity homeActivity;

  public LoadAppsTask(HomeActivity homeActivity)
  {
    this.homeActivity = homeActivity;
    this.homeActivity.progressDialog = new ProgressDialog(homeActivity);
    this.homeActivity.progressDialog.setMessage(homeActivity.getString(R.string.refreshing));
    this.homeActivity.progressDialog.setCancelable(false);
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    ArrayList localArrayList = sortApps(this.homeActivity);
    for (int k = 0; k < localArrayList.size(); ++k)
    {
      AppInfoHolder localAppInfoHolder = (AppInfoHolder)localArrayList.get(k);
      if (localAppInfoHolder.getIndex() == 0)
        AppListHolder.lockedPackages.add(localAppInfoHolder);
      else
        AppListHolder.exemptPackages.add(localAppInfoHolder);
      publishProgress(new AppInfoHolder[] { localAppInfoHolder });
    }
    return null;
  }

  /** The launcher apps without this one, each with index 0 when locked and 1 when not. */
  static ArrayList sortApps(Context context)
  {
    ArrayList result = new ArrayList();
    AppLockStore localAppLockStore = AppLockStore.getInstance(context);
    Intent localIntent = new Intent("android.intent.action.MAIN", null);
    localIntent.addCategory("android.intent.category.LAUNCHER");
    List localList = context.getPackageManager().queryIntentActivities(localIntent, 0);
    ArrayList localArrayList = localAppLockStore.getAllLockedApps();
    int i = localArrayList.size();
    int j = localList.size();
    for (int k = 0; ; ++k)
    {
      if (k >= j)
        return result;
      AppInfoHolder localAppInfoHolder = new AppInfoHolder();
      localAppInfoHolder.setResolveInfo((ResolveInfo)localList.get(k));
      // This app itself is never listed.
      if (localAppInfoHolder.getResolveInfo().activityInfo.packageName.equals(context.getPackageName()))
        continue;
      int l = 0;
      while (true)
      {
        // No locked entry matched, so the app gets index 1 and is sorted as unlocked.
        if (l >= i)
        {
          localAppInfoHolder.setIndex(1);
          result.add(localAppInfoHolder);
          break;
        }

        LockedApp localLockedApp = (LockedApp)localArrayList.get(l);
        if (!localAppInfoHolder.getResolveInfo().activityInfo.packageName.equals(localLockedApp.getAppName()))
        {
          ++l;
          continue;
        }
        // Index 0 marks a locked app. Breaking stops the scan at the first match, so a duplicate
        // locked entry lists the app only once.
        localAppInfoHolder.setIndex(0);
        result.add(localAppInfoHolder);
        break;
      }
    }
  }

  protected final void onPostExecute(Object paramObject)
  {
    // Dismissing the dialog of a finishing activity could throw, so the dismiss is skipped in that
    // case.
    if ((!this.homeActivity.isFinishing()) && (this.homeActivity.progressDialog != null) && (this.homeActivity.progressDialog.isShowing()))
      this.homeActivity.progressDialog.dismiss();
  }

  protected final void onPreExecute()
  {
    super.onPreExecute();
    // Clears the shared static lists before refilling them, so running the task again does not
    // produce duplicates.
    AppListHolder.lockedPackages.clear();
    AppListHolder.exemptPackages.clear();
    this.homeActivity.progressDialog.show();
  }

  public final void onProgressUpdate(Object[] paramArrayOfObject)
  {
    AllApps.refreshList();
  }
}
