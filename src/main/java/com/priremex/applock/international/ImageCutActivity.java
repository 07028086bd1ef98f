/*
 * Lets the user crop an image for use as a background. ImageDecodeTask starts as soon as the
 * screen is created; the OK button starts ImageSaveTask, and cancel just closes the screen.
 * saveCroppedImage writes the cropped bitmap as a JPEG, and the progress helpers wrap a spinner
 * dialog that cannot be cancelled.
 */
package com.priremex.applock.international;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;

import com.priremex.applock.view.HighLightView;
import com.nordetix.moreapp.util.RCAppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCutActivity extends BaseActivity implements OnClickListener {
	HighLightView cutView;
	ProgressDialog progressDialog;
	int spareIndex;

	/**
	 * Exceptions are printed and swallowed, so a show or dismiss after the window is gone does not
	 * crash the caller.
	 */
	void showProgress() {
		try {
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Writes the cropped image to external storage; null when storage is unavailable.
	File saveCroppedImage() throws IOException {
		File file;
		if (!RCAppUtils.isExternalStorageEnable()) {
			file = null;
		} else {
			Bitmap bitmap = cutView.getCroppedBitmap();
			// Files go into a hidden backgrounds folder on external storage, named by the current
			// time in milliseconds with a ".lbg" suffix; the parent folders are created first.
			file = new File(new File(Environment.getExternalStorageDirectory(),
					".nordetix/applocker/backgrounds"),
					System.currentTimeMillis() + ".lbg");
			file.getParentFile().mkdirs();
			file.createNewFile();
			FileOutputStream stream = new FileOutputStream(file);
			try {
				// Quality 100 is the maximum JPEG quality; the stream is closed even if writing
				// fails, and an IOException passes to the caller.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
				stream.flush();
			} finally {
				stream.close();
			}
			// The cropped bitmap is released once written, so it must not be used after this
			// method returns.
			bitmap.recycle();
		}
		return file;
	}

	void dismissProgress() {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.cut_ok: {
			new ImageSaveTask(this).execute();
		}
			break;
		case R.id.cut_cancel: {
			this.finish();
			break;
		}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_cut);

		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCancelable(false);

		cutView = (HighLightView) findViewById(R.id.cut_view);
		findViewById(R.id.cut_ok).setOnClickListener(this);
		findViewById(R.id.cut_cancel).setOnClickListener(this);

		new ImageDecodeTask(this).execute();
	}

	@Override
	protected void onDestroy() {
		// The cut view's resources are released before the base class tears down.
		cutView.recycle();
		super.onDestroy();
	}

}
