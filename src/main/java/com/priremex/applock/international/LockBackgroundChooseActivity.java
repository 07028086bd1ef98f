/*
 * Grid of the background images saved in a fixed external-storage folder, sorted by
 * FileModifiedComparator, with a check mark on the image whose path matches the stored choice.
 * Tapping one writes its path to the "background" preferences, reloads BackgroundCache and
 * refreshes the grid. The button starts a two-step result chain: the gallery pick returns a Uri
 * that is passed to ImageCutActivity, and the path of that activity's result Uri becomes the new
 * background.
 */
package com.priremex.applock.international;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.priremex.applock.model.BackgroundCache;
import com.priremex.applock.util.BackgroundHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Lists the saved lock backgrounds newest first; a tap uses one, the button picks a new image
 * that ImageCutActivity crops into a new file.
 */
public class LockBackgroundChooseActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Request codes that tell the gallery result apart from the crop result in onActivityResult.
     */
    static final int REQUEST_PICK = 1;
    static final int REQUEST_CUT = 2;
    /**
     * Holds only File entries; getView and onItemClick cast each one.
     */
    ArrayList files = new ArrayList();
    /**
     * Path of the background in use, compared as a string in getView.
     */
    String current;
    BaseAdapter adapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.background_choose);

        // The adapter must exist before loadFiles runs at the end of onCreate, because loadFiles
        // calls notifyDataSetChanged on it.
        adapter = new BaseAdapter() {
            public int getCount() {
                return files.size();
            }

            public Object getItem(int position) {
                return files.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                View item = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.background_item, parent, false);
                String path = ((File) files.get(position)).getPath();
                ImageLoader.getInstance().displayImage("file://" + path, (ImageView) item.findViewById(R.id.iv_bg));
                // Set both ways, so a recycled cell never keeps an old check mark; INVISIBLE keeps
                // the mark's space in the layout.
                item.findViewById(R.id.iv_checked).setVisibility(path.equals(current) ? View.VISIBLE : View.INVISIBLE);
                return item;
            }
        };
        GridView grid = (GridView) findViewById(R.id.gv_bg);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        findViewById(R.id.btn_choose_image).setOnClickListener(this);
        loadFiles();
    }

    /** Reads the saved backgrounds, newest first, and the one in use. */
    void loadFiles() {
        files.clear();
        File[] saved = new File(Environment.getExternalStorageDirectory(),
                ".nordetix/applocker/backgrounds").listFiles();
        // listFiles gives null when the folder is missing or unreadable; the list was cleared
        // above, so the grid then stays empty.
        if (saved != null) {
            files.addAll(Arrays.asList(saved));
            Collections.sort(files, new FileModifiedComparator(this));
        }
        // Read on every reload, so a choice made on this screen shows at once.
        current = BackgroundHelper.getBackground(this);
        adapter.notifyDataSetChanged();
    }

    /** Stores the background that the lock screens show and loads it into the cache. */
    void useBackground(String path) {
        SharedPreferences.Editor editor = getSharedPreferences("background", MODE_PRIVATE).edit();
        editor.putString("background", path);
        // commit writes synchronously, so the path is stored before the cache and the grid reload.
        editor.commit();
        BackgroundCache.loadBackground(path);
        // Reloaded so the check mark moves to the chosen file and a newly cropped file appears in
        // the grid.
        loadFiles();
    }

    public void onClick(View view) {
        startActivityForResult(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK);
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        useBackground(((File) files.get(position)).getPath());
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a Uri stop here for both request codes.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode == REQUEST_PICK) {
            Intent intent = new Intent(this, ImageCutActivity.class);
            intent.setData(data.getData());
            startActivityForResult(intent, REQUEST_CUT);
        } else if (requestCode == REQUEST_CUT) {
            // The Uri's path is used directly, so ImageCutActivity must return a file Uri whose
            // path is the saved image.
            useBackground(data.getData().getPath());
        }
    }
}
