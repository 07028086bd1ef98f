/*
 * Decodes the image passed to the cut screen on a background thread, scaled to the space the
 * screen leaves for it. onPreExecute shows progress, doInBackground stores the image's rotation in
 * the activity's spareIndex and decodes, and onPostExecute hides progress and either puts the
 * bitmap in the cut view or finishes the activity when decoding gave null.
 */
package com.priremex.applock.international;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;

import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.moreapp.util.RCImageUtils;

final class ImageDecodeTask extends AsyncTask
{
  final ImageCutActivity cutActivity;

  ImageDecodeTask(ImageCutActivity imageCutActivity)
  {
    this.cutActivity = imageCutActivity;
  }

  private Bitmap decodeBitmap()
  {
    Uri localUri = this.cutActivity.getIntent().getData();

    Bitmap localBitmap1 = null;
    try {
      // The angle is kept on the activity and also passed to the decode below.
      this.cutActivity.spareIndex = RCImageUtils.getUriImageAngle(this.cutActivity, localUri);

      Bitmap localBitmap2 = null;
      Activity activity = this.cutActivity;
      int[] arrayOfInt;
      // A null or finishing activity skips the size lookup, leaving the bitmap null so
      // onPostExecute finishes the activity.
      if ((activity != null) && (!activity.isFinishing()))
      {
        arrayOfInt = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the bar image's height without allocating its pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(activity.getResources(), R.drawable.cut_image_bar, options);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        arrayOfInt[0] = metrics.widthPixels;
        // screen height without the status bar and the height of the bar image
        arrayOfInt[1] = metrics.heightPixels - RCAppUtils.getStatusBarHeight(activity) - options.outHeight;
      }
      else
      {
        arrayOfInt = null;
      }
      if (arrayOfInt != null)
      {
        // With a 1080 by 1920 display, a 50 px status bar and a 120 px bar image, the target box
        // is 1080 by 1750.
        int i = arrayOfInt[0];
        int j = arrayOfInt[1];
        localBitmap2 = RCImageUtils.decodeSampledBitmapFromFile(RCImageUtils.getRealPath(this.cutActivity, localUri), i, j, this.cutActivity.spareIndex);
      }
      localBitmap1 = localBitmap2;
    }
    catch (OutOfMemoryError localOutOfMemoryError) {
      // An out-of-memory decode is logged here and null is returned, which closes the screen.
      Log.i("ImageCutActivity", "加载图片内存溢出");
      localOutOfMemoryError.printStackTrace();
    }
    return localBitmap1;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return decodeBitmap();
  }

  protected final void onPostExecute(Object paramObject)
  {
    Bitmap localBitmap = (Bitmap)paramObject;
    super.onPostExecute(localBitmap);
    if (!this.cutActivity.isFinishing())
      this.cutActivity.dismissProgress();
    if (localBitmap == null)
    {
      this.cutActivity.finish();
      return;
    }
    this.cutActivity.cutView.setImageBitmap(localBitmap);
  }

  protected final void onPreExecute()
  {
    super.onPreExecute();
    this.cutActivity.showProgress();
  }
}
