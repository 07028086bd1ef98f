/*
 * Saves the cropped image off the UI thread while progress shows, then ends the cut screen,
 * returning the saved file's path as RESULT_OK data when saving gave a file; otherwise the
 * activity finishes without setting a result here.
 */
package com.priremex.applock.international;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;

final class ImageSaveTask extends AsyncTask
{
  final ImageCutActivity cutActivity;

  ImageSaveTask(ImageCutActivity imageCutActivity)
  {
    this.cutActivity = imageCutActivity;
  }

  private File getCroppedFile()
  {
    try
    {
      File localFile = this.cutActivity.saveCroppedImage();

      // A cancelled task returns null even when the file was written.
      if (isCancelled())
        return null;

      return localFile;
    }
    catch (Throwable localThrowable)
    {
      // Any failure, errors included, is printed and becomes a null result.
      localThrowable.printStackTrace();
    }

    return null;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return getCroppedFile();
  }

  protected final void onPostExecute(Object paramObject)
  {
    File localFile = (File)paramObject;
    super.onPostExecute(localFile);
    this.cutActivity.dismissProgress();
    if (localFile != null)
    {
      Intent localIntent = new Intent();
      // The plain file path, not a file: URI, becomes the intent data.
      localIntent.setData(Uri.parse(localFile.getPath()));
      this.cutActivity.setResult(Activity.RESULT_OK, localIntent);
    }
    this.cutActivity.finish();
  }

  protected final void onPreExecute()
  {
    super.onPreExecute();
    this.cutActivity.showProgress();
  }
}
