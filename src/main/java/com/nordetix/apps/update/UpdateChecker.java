/*
 * Checks for a newer app version and shows an update dialog. The constructor first reshows any
 * forced update saved in the "appupdate" preferences by an earlier run. When executed,
 * doInBackground posts device details and reads the server's app config. onPostExecute then
 * chooses whether to show a dialog, by mode, the per-version three-day delay and the once-per-day
 * limit. The listener classes handle the dialog buttons and use the activity field. The
 * preferences file carries state between runs: the forced-update record, the delay record and the
 * last prompt time.
 */
package com.nordetix.apps.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.nordetix.apps.R;
import com.nordetix.moreapp.util.RCAppUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONObject;

public final class UpdateChecker
extends AsyncTask<Object, Object, Object> {
    private UpdateMode mode;
    /**
     * Package-private so the button and key listeners can reach the activity.
     */
    Activity activity;
    private int versionCode;
    /**
     * When null, a plain AlertDialog is built; otherwise this layout is used and bound by
     * bindDialogViews. attentionView plays the same role for optional updates.
     */
    private View updateView;
    private View attentionView;
    private UpdateListener listener;
    /**
     * Set by the first showUpdateDialog call, so one checker shows at most one dialog.
     */
    private boolean checking = false;

    public UpdateChecker(Activity activity, UpdateMode updateMode) {
        this.activity = activity;
        this.versionCode = UpdateChecker.getVersionCode(activity);
        this.mode = updateMode;
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("appupdate", Context.MODE_PRIVATE);
        // A stored version code of -1 means no forced update is pending from an earlier run.
        int savedVersionCode = sharedPreferences.getInt("versioncode", -1);
        UpdateInfoImpl updateInfoImpl = null;
        if (savedVersionCode != -1) {
            String description = sharedPreferences.getString("desc", null);
            String versionName = sharedPreferences.getString("versionname", null);
            updateInfoImpl = new UpdateInfoImpl();
            // The saved record is rebuilt as a new, forced update, because only forced updates are
            // persisted.
            updateInfoImpl.setNewVersion(true);
            updateInfoImpl.setForced(true);
            updateInfoImpl.setVersionCode(savedVersionCode);
            updateInfoImpl.setVersionName(versionName);
            updateInfoImpl.setDescription(description);
        }
        // Once the installed version has caught up, the record is cleared; for example, stored 12
        // with installed 12 clears it, while installed 11 shows the dialog.
        if (updateInfoImpl == null || this.versionCode >= updateInfoImpl.getVersionCode()) {
            this.activity.getSharedPreferences("appupdate", Context.MODE_PRIVATE).edit().remove("desc").remove("versioncode").remove("versionname").commit();
            return;
        }
        // Shown before any network check; because this sets checking, a later onPostExecute cannot
        // show a second dialog.
        this.showUpdateDialog(updateInfoImpl);
    }

    /**
     * Reads the installed versionCode; on lookup failure returns 0, so any positive server version
     * counts as newer.
     */
    private static int getVersionCode(Context context) {
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
            versionCode = 0;
        }
        return versionCode;
    }

    /**
     * Returns null on a non-200 status or on any exception, including a response with a missing
     * appConfig key.
     */
    private UpdateInfo fetchUpdateInfo() {
        UpdateInfo updateInfo = null;
        BasicHttpParams basicHttpParams = new BasicHttpParams();
        // Ten-second connect and read timeouts bound how long the background task can block.
        HttpConnectionParams.setConnectionTimeout(basicHttpParams, 10000);
        HttpConnectionParams.setSoTimeout(basicHttpParams, 10000);
        DefaultHttpClient defaultHttpClient = new DefaultHttpClient(basicHttpParams);
        HttpPost httpPost = new HttpPost("http://ads.example/pbweb/app/getAppConfig.do");
        try {
            String string;
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("language", Locale.getDefault().getLanguage());
            jSONObject.put("appId", RCAppUtils.getRCAdId(this.activity));
            jSONObject.put("deviceId", RCAppUtils.getDeviceId(this.activity));
            Log.e("moreapp", jSONObject.toString());
            StringEntity stringEntity = new StringEntity(jSONObject.toString(), "UTF-8");
            httpPost.setEntity(stringEntity);
            HttpResponse httpResponse = defaultHttpClient.execute(httpPost);
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                string = UpdateChecker.readStream(httpResponse.getEntity().getContent());
                Log.e("moreapp", string);
                JSONObject appConfig = new JSONObject(string).getJSONObject("appConfig");
                string = appConfig.getString("serverVersion");
                String verText = appConfig.getString("verText");
                int serverVersionCode = appConfig.getInt("versionCode");
                // An isUpdate value of 1 makes the update forced; any other value makes it
                // optional.
                boolean forced = appConfig.getInt("isUpdate") == 1;
                // Compared with the installed version: server 15 against installed 14 gives true,
                // while 14 against 14 gives false.
                boolean newVersion = serverVersionCode > this.versionCode;
                updateInfo = new UpdateInfoImpl();
                updateInfo.setForced(forced);
                updateInfo.setNewVersion(newVersion);
                updateInfo.setDescription(verText);
                updateInfo.setVersionCode(serverVersionCode);
                updateInfo.setVersionName(string);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return updateInfo;
    }

    /**
     * Reads 1024-byte chunks into memory until read returns -1, then closes the stream and decodes
     * the whole body as UTF-8.
     */
    private static String readStream(InputStream inputStream) throws IOException {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        do {
            int n;
            if ((n = inputStream.read(buffer)) == -1) {
                inputStream.close();
                return new String(byteArrayOutputStream.toByteArray(), "UTF-8");
            }
            byteArrayOutputStream.write(buffer, 0, n);
        } while (true);
    }

    /*
     * Clears the dialog's private mShowing flag through reflection, so the
     * dismiss that follows a button click leaves the dialog open.
     */
    public static void forceDismiss(DialogInterface dialogInterface) {
        try {
            // Only the immediate superclass is searched, so the field must be declared there;
            // otherwise the exception is printed and the dialog behaves normally.
            Field field = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialogInterface, false);
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * The title and description views are optional, but the two buttons are looked up without null
     * checks, so the layout must contain both.
     */
    private void bindDialogViews(View view, UpdateInfo updateInfo, Dialog dialog) {
        TextView textView = (TextView)view.findViewById(R.id.textview_rc_update_title);
        if (textView != null) {
            textView.setText(updateInfo.getVersionName());
        }
        textView = (TextView)view.findViewById(R.id.textview_rc_update_desc);
        if (textView != null) {
            textView.setText(updateInfo.getDescription());
        }
        UpdateButtonListener buttonListener = new UpdateButtonListener(this, updateInfo, dialog);
        view.findViewById(R.id.button_rc_update_nexttime).setOnClickListener(buttonListener);
        view.findViewById(R.id.button_rc_update_rightnow).setOnClickListener(buttonListener);
    }

    /**
     * Null-safe, so a failed fetch reads as "no new version".
     */
    private static boolean hasNewVersion(UpdateInfo updateInfo) {
        boolean bl = updateInfo != null && updateInfo.hasNewVersion();
        return bl;
    }

    private void showUpdateDialog(UpdateInfo updateInfo) {
        Dialog dialog;
        // The guard prevents a second dialog from the same checker.
        if (this.checking) return;
        this.checking = true;
        if (updateInfo.isForced()) {
            // Persisting the forced update lets the next checker's constructor reshow it, even
            // offline, until the installed version reaches it.
            this.activity.getSharedPreferences("appupdate", Context.MODE_PRIVATE).edit().putString("desc", updateInfo.getDescription()).putInt("versioncode", updateInfo.getVersionCode()).putString("versionname", updateInfo.getVersionName()).commit();
            if (this.updateView == null) {
                // This default dialog has only a positive button; UpdateNowListener keeps it open
                // after the click.
                dialog = RCAppUtils.getAlertDialogBuilder(this.activity).setMessage(updateInfo.getDescription()).setTitle(this.activity.getString(R.string.update_dialog_title)).setPositiveButton(R.string.update_now, new UpdateNowListener(this)).create();
            } else {
                dialog = RCAppUtils.getCustomDialog(this.activity);
                dialog.setContentView(this.updateView);
                this.bindDialogViews(this.updateView, updateInfo, dialog);
            }
            // Not cancelable, and Back finishes the activity, so the user cannot dismiss a forced
            // update and keep using the app.
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new BackKeyListener(this));
            dialog.show();
            return;
        }
        // Outside HAND mode, an optional prompt is shown at most once per day; a missing timestamp
        // reads as 0, which does not match today, so the first prompt goes ahead.
        if (this.mode != UpdateMode.HAND && RCAppUtils.isSameDay(System.currentTimeMillis(), this.activity.getSharedPreferences("appupdate", Context.MODE_PRIVATE).getLong("lastattentiontime", 0))) return;
        if (this.attentionView == null) {
            AttentionListener attentionListener = new AttentionListener(this, this.activity, updateInfo.getVersionCode());
            dialog = RCAppUtils.getAlertDialogBuilder(this.activity).setMessage(updateInfo.getDescription()).setTitle(this.activity.getString(R.string.update_dialog_title)).setNegativeButton(R.string.attention_later, attentionListener).setPositiveButton(R.string.update_now, attentionListener).create();
        } else {
            dialog = RCAppUtils.getCustomDialog(this.activity);
            dialog.setContentView(this.attentionView);
            this.bindDialogViews(this.attentionView, updateInfo, dialog);
        }
        dialog.setCancelable(false);
        dialog.show();
        // Records when an optional prompt was shown, which the same-day check above compares
        // against.
        this.activity.getSharedPreferences("appupdate", Context.MODE_PRIVATE).edit().putLong("lastattentiontime", System.currentTimeMillis()).commit();
    }

    @Override
    protected final Object doInBackground(Object ... arrobject) {
        // Runs off the UI thread; AsyncTask passes the result, possibly null, to onPostExecute on
        // the UI thread.
        return this.fetchUpdateInfo();
    }

    @Override
    protected final void onPostExecute(Object object) {
        UpdateInfo updateInfo = (UpdateInfo)object;
        super.onPostExecute(updateInfo);
        if (updateInfo != null) {
            // The server's version code is saved after every successful fetch, whether or not it
            // is newer.
            this.activity.getSharedPreferences("appupdate", Context.MODE_PRIVATE).edit().putInt("serviceversion", updateInfo.getVersionCode()).commit();
        }
        if (this.listener != null) {
            if (updateInfo == null) {
                UpdateListener updateListener = this.listener;
            } else if (UpdateChecker.hasNewVersion(updateInfo)) {
                UpdateListener updateListener = this.listener;
            } else {
                UpdateListener updateListener = this.listener;
            }
        }
        boolean bl = false;
        if (this.mode == UpdateMode.AUTO) {
            if (updateInfo != null && updateInfo.hasNewVersion()) {
                long delayTime = -1L;
                long now = System.currentTimeMillis();
                SharedPreferences sharedPreferences = this.activity.getSharedPreferences("appupdate", Context.MODE_PRIVATE);
                // A delay saved for another version is dropped, so postponing one release does not
                // hide a newer one.
                if (sharedPreferences.getInt("delayversion", -1) != updateInfo.getVersionCode()) {
                    sharedPreferences.edit().remove("delaytime").remove("delayversion").commit();
                } else {
                    delayTime = sharedPreferences.getLong("delaytime", -1L);
                }
                // 259200000 ms is three days
                bl = !(now - delayTime < 259200000L || this.activity == null || this.activity.isFinishing());
            }
            if (!bl) return;
            this.showUpdateDialog(updateInfo);
            return;
        }
        // HAND mode shows any newer version at once, ignoring the delay record; any other mode
        // shows nothing.
        if (this.mode != UpdateMode.HAND) return;
        if (!UpdateChecker.hasNewVersion(updateInfo)) return;
        this.showUpdateDialog(updateInfo);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        if (this.listener != null) {
            UpdateListener updateListener = this.listener;
        }
    }
}
