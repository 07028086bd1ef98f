package com.priremex.applock.international;

import static com.nordetix.SdkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.priremex.applock.model.BackgroundCache;
import com.priremex.applock.util.BackgroundHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LockBackgroundChooseActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aPickedImageIsCroppedSavedAndUsedBehindTheKeypads() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picked = new File(context.getCacheDir(), "photo.png");
        Files.copy(new File("src/main/res/drawable/gui_firstuse_guide1.png").toPath(), picked.toPath());

        Activity chooser = Robolectric.buildActivity(LockBackgroundChooseActivity.class).setup().get();
        chooser.findViewById(R.id.btn_choose_image).performClick();
        Intent pick = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent cut = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(ImageCutActivity.class.getName(), cut.getComponent().getClassName());

        final ImageCutActivity cutter = Robolectric.buildActivity(ImageCutActivity.class, cut).setup().get();
        waitFor(() -> !cutter.progressDialog.isShowing());
        cutter.findViewById(R.id.cut_ok).performClick();
        waitFor(() -> cutter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cutter).getResultCode());
        Intent result = shadowOf(cutter).getResultIntent();
        File saved = new File(result.getData().getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), ".nordetix/applocker/backgrounds"), saved.getParentFile());
        assertTrue(saved.length() > 0);

        shadowOf(chooser).receiveResult(cut, Activity.RESULT_OK, result);
        assertEquals(saved.getPath(), BackgroundHelper.getBackground(context));
        assertNotNull(BackgroundCache.getBackground());
        GridView grid = chooser.findViewById(R.id.gv_bg);
        assertEquals(1, grid.getAdapter().getCount());
        View item = grid.getAdapter().getView(0, null, grid);
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_checked).getVisibility());
    }
}
