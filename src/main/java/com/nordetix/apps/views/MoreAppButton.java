/*
 * An image view that is visible only while the app list reports something new, and otherwise GONE.
 * It recomputes its visibility from AppListPrefs.hasNewApps at construction, on changes to two
 * keys of the "more_apps" preferences, and each time the window gains focus. A list-load callback
 * instead sets visibility directly from the load's appCountChanged flag. The preference listener
 * is registered in setup and again on attach, and removed on detach.
 */
package com.nordetix.apps.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nordetix.apps.AppListCallback;
import com.nordetix.apps.AppListPrefs;

import java.util.List;

public class MoreAppButton extends ImageView implements SharedPreferences.OnSharedPreferenceChangeListener, AppListCallback {
    /**
     * Kept so that register and unregister act on the same SharedPreferences object. It is set in
     * setup during construction, before any attach or detach callback can use it.
     */
    private SharedPreferences prefs;

    @SuppressWarnings("unused")
    public MoreAppButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    @SuppressWarnings("unused")
    public MoreAppButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    @SuppressWarnings("unused")
    public MoreAppButton(Context context) {
        super(context);
        setup();
    }

    /**
     * Maps true to VISIBLE and false to GONE, so a hidden button takes no layout space.
     * setVisibility is skipped when the state already matches, which avoids redundant visibility
     * changes.
     */
    private void updateVisibility(boolean visibility) {
        int visibleCode = visibility ? View.VISIBLE : View.GONE;
        if (this.getVisibility() != visibleCode) {
            setVisibility(visibleCode);
        }
    }

    private void setup() {
        // The initial state comes from AppListPrefs before the listener exists, so the view is
        // right even if no preference ever changes.
        updateVisibility(AppListPrefs.hasNewApps(getContext()));
        prefs = getContext().getSharedPreferences("more_apps", Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // onAttachedToWindow registers again, so a view detached and reattached keeps getting
        // preference updates.
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void onLoaded(List appList, boolean appCountChanged, String updateUrl) {
        // Here visibility follows only the appCountChanged flag of this load, not hasNewApps; the
        // list and update URL are not used.
        updateVisibility(appCountChanged);
    }

    @Override
    public final void onLoadFailed() {
        // A failed load leaves the current visibility unchanged.
        ; // ignore
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only these two keys trigger a recheck; changes to any other key in the file are ignored.
        if ("showed_max_id".equals(key) || "is_app_count_change".equals(key)) {
            updateVisibility(AppListPrefs.hasNewApps(getContext()));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Only gaining focus triggers a recheck; losing focus leaves visibility as it is.
        if (hasWindowFocus) {
            updateVisibility(AppListPrefs.hasNewApps(getContext()));
        }
    }
}
