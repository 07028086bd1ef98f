package com.priremex.applock.international;

import android.app.ProgressDialog;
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
    AppLockStore localAppLockStore = AppLockStore.getInstance(this.homeActivity);
    Intent localIntent = new Intent("android.intent.action.MAIN", null);
    localIntent.addCategory("android.intent.category.LAUNCHER");
    List localList = this.homeActivity.getPackageManager().queryIntentActivities(localIntent, 0);
    ArrayList localArrayList = localAppLockStore.getAllLockedApps();
    int i = localArrayList.size();
    int j = localList.size();
    for (int k = 0; ; ++k)
    {
      if (k >= j)
        return null;
      AppInfoHolder localAppInfoHolder = new AppInfoHolder();
      localAppInfoHolder.setResolveInfo((ResolveInfo)localList.get(k));
      // This app itself is never listed.
      if (localAppInfoHolder.getResolveInfo().activityInfo.packageName.equals(this.homeActivity.getPackageName()))
        continue;
      int l = 0;
      while (true)
      {
        // No locked entry matched, so the app gets index 1 and is added to the exempt list.
        if (l >= i)
        {
          localAppInfoHolder.setIndex(1);
          AppListHolder.exemptPackages.add(localAppInfoHolder);
          publishProgress(new AppInfoHolder[] { localAppInfoHolder });
          break;
        }

        LockedApp localLockedApp = (LockedApp)localArrayList.get(l);
        if (!localAppInfoHolder.getResolveInfo().activityInfo.packageName.equals(localLockedApp.getAppName()))
        {
          ++l;
          continue;
        }
        // Index 0 marks a locked app. Breaking stops the scan at the first match, so a duplicate
        // locked entry adds the app only once.
        localAppInfoHolder.setIndex(0);
        publishProgress(new AppInfoHolder[] { localAppInfoHolder });
        AppListHolder.lockedPackages.add(localAppInfoHolder);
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
