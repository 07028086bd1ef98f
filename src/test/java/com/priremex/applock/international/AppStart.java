/*
 * Starts the launcher activity chosen by index from the ones resolved for this package, after
 * bringing up the SDK server and marking external storage mounted. It finds the first ViewPager in
 * the window. It then saves and prints each page in turn, swiping between them, and does the same
 * for a dialog still showing at the end. The helpers render a view to a PNG, print visible
 * non-empty texts depth first, and find the first view of a type.
 */
package com.priremex.applock.international;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import sdkserver.SdkServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host does: the launcher entry of the manifest given by -Dentry (0 = the guide,
 * 1 = the older PIN screen) is resolved and brought up; each screen (each page of a pager) is saved as a
 * PNG under target/ and the texts it shows are printed. Run: mvn -B test -Dtest=AppStart -Dentry=0
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        SdkServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The entry property defaults to 0. An index past the resolved list throws.
        ResolveInfo entry = entries.get(Integer.getInteger("entry", 0));
        Intent intent = new Intent(main).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
        // The resolved class is loaded by name and built with the launcher intent, as a launcher
        // would start it.
        Activity activity = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String name = activity.getClass().getSimpleName();
        View decor = activity.getWindow().getDecorView();
        ViewPager pager = find(decor, ViewPager.class);
        // Without a pager the screen counts as one page.
        int pages = pager == null ? 1 : pager.getAdapter().getCount();
        for (int page = 0; page < pages; page++) {
            if (page > 0) {
                // a swipe to the next page, as a finger would drag it
                pager.beginFakeDrag();
                // Dragging left by the pager's full width moves it one page. The one-second idle
                // lets the settle animation finish before the capture.
                pager.fakeDragBy(-pager.getWidth());
                pager.endFakeDrag();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            // For an activity class Foo, the second page is saved as target/start-Foo-page2.png.
            String file = "target/start-" + name + (pager == null ? "" : "-page" + (page + 1)) + ".png";
            save(decor, file);
            System.out.println("== " + name + (pager == null ? "" : " page " + (page + 1)) + " -> " + file);
            printTexts(decor);
        }
        // Only the newest dialog is saved, and only if it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            String file = "target/start-" + name + "-dialog.png";
            save(dialog.getWindow().getDecorView(), file);
            System.out.println("== " + name + " dialog -> " + file);
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    private static void save(View view, String file) throws Exception {
        // A view not yet laid out is measured at exactly 480 wide and at most 800 high, so the
        // bitmap is never zero-sized.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates target/ if needed before writing.
        new File(file).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // Hidden and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields count too, since they are TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Searches depth first, parent before children, and returns the first match or null.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
