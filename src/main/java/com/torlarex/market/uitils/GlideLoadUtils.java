package com.torlarex.market.uitils;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Glide loads against a fragment, skipped while the fragment is not attached to an activity.
 */
public class GlideLoadUtils {
    private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();

    public static GlideLoadUtils getInstance() {
        return INSTANCE;
    }

    public void glideLoad(Fragment fragment, String url, ImageView imageView, int errorRes) {
        if (fragment.getActivity() != null) {
            Glide.with(fragment).load(url).error(errorRes).into(imageView);
        }
    }
}
