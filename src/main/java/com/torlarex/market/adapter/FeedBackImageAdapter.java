/*
 * Feeds a list of picked media to an Android list or grid, showing each item's image from its
 * compressed path and then one trailing add cell. getCount reports one more position than the list
 * holds, and getItem returns null for that last position. getView uses that null to pick the add
 * layout instead of the image layout. Every cell, the add cell included, reports taps to the
 * listener with its item and position, so the listener gets a null item at the add position.
 */
package com.torlarex.market.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.entity.LocalMedia;
import com.torlarex.market.R;

import java.util.ArrayList;
import java.util.List;

public class FeedBackImageAdapter extends BaseAdapter {
    private List<LocalMedia> mdatas = new ArrayList<>();
    private Context mContext;

    ClickListener mClickListener;

    public FeedBackImageAdapter(Context mContext, ClickListener mClickListener) {
        this.mContext = mContext;
        this.mClickListener = mClickListener;
    }

    // One extra slot at the end for the "add image" cell
    @Override
    public int getCount() {
        return mdatas.size() + 1;
    }

    @Override
    public LocalMedia getItem(int i) {
        // With two items, positions 0 and 1 return media and position 2 returns null; an empty
        // list gives only the add cell at position 0.
        if (i == mdatas.size()) {
            return null;
        }
        return this.mdatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new view is inflated on every call, so the recycled view passed in is replaced rather
        // than reused.
        if (getItem(i) == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_feed_back_image_add, viewGroup, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_feed_back_image, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            // decodeFile returns null when the file cannot be decoded, and setting a null bitmap
            // leaves the cell without an image.
            Bitmap bitmap = BitmapFactory.decodeFile(getItem(i).getCompressPath());
            viewHolder.imageView.setImageBitmap(bitmap);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.itemClicked(v, getItem(i), i);
            }
        });

        return view;
    }

    /**
     * Replaces the list reference without notifying; call notifyDataSetChanged afterwards so the
     * count and cells are rebuilt.
     */
    public void setMdatas(List<LocalMedia> mdatas) {
        this.mdatas = mdatas;
    }

    public List<LocalMedia> getMdatas() {
        return mdatas;
    }


    static class ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public interface ClickListener {
        void itemClicked(View view, LocalMedia localMedia, Integer position);
    }

}
