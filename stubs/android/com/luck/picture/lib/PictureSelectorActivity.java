// Stand-in for the unserved PictureSelector 2.x: the picker screen. It lists the earlier picks
// (checked) and the images in the public Pictures folder; "完成" (android.R.id.button1) returns the
// checked ones once there are at least min of them. A pick beyond max is undone. With compress on,
// an image over minimumCompressSize KB is re-encoded as JPEG into the cache; smaller ones keep
// their own file as the compressed path.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureSelectorActivity extends Activity {
    private final List<LocalMedia> medias = new ArrayList<>();
    private ListView listView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        int max = in.getIntExtra("max", 9);
        boolean single = in.getIntExtra("mode", PictureConfig.MULTIPLE) == PictureConfig.SINGLE;
        List<LocalMedia> selected = (List<LocalMedia>) in.getSerializableExtra("selected");
        List<String> names = new ArrayList<>();
        List<String> known = new ArrayList<>();
        if (selected != null) {
            medias.addAll(selected);
        }
        for (LocalMedia media : medias) {
            known.add(media.getPath());
        }
        // PictureSelector 2.x reads the device's media through MediaStore. This stub lists only
        // image files placed directly in the public Pictures folder, sorted by path, and skips
        // subfolders.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().matches("(?i).+\\.(png|jpe?g|webp|gif|bmp)") && !known.contains(file.getPath())) {
                    medias.add(new LocalMedia(file.getPath(), null));
                }
            }
        }
        for (LocalMedia media : medias) {
            names.add(new File(media.getPath()).getName());
        }

        listView = new ListView(this);
        listView.setId(android.R.id.list);
        listView.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; selected != null && i < selected.size(); i++) {
            listView.setItemChecked(i, true);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listView.getCheckedItemCount() > max) {
                listView.setItemChecked(position, false);
            }
        });
        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("完成");
        done.setOnClickListener(v -> done(in));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
    }

    private void done(Intent in) {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < medias.size(); i++) {
            if (checked.get(i)) {
                LocalMedia media = medias.get(i);
                if (media.getCompressPath() == null && in.getBooleanExtra("compress", false)) {
                    String path = media.getPath();
                    // The quality comes from cropCompressQuality, which PictureSelector 2.x
                    // applies to cropped output. Its own compression goes through Luban, not this
                    // single JPEG re-encode.
                    String compressed = compress(path, in.getIntExtra("minKb", 100), in.getIntExtra("quality", 90));
                    media = new LocalMedia(path, compressed);
                }
                picked.add(media);
            }
        }
        if (picked.size() < in.getIntExtra("min", 0)) {
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, picked));
        finish();
    }

    private String compress(String path, int minKb, int quality) {
        Bitmap bitmap = new File(path).length() > minKb * 1024L ? BitmapFactory.decodeFile(path) : null;
        if (bitmap == null) {
            return path;
        }
        try {
            File out = File.createTempFile("compress", ".jpg", getCacheDir());
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            return out.getPath();
        } catch (IOException e) {
            return path;
        }
    }
}
