/*
 * Supplies cells for a list of picked media items plus one trailing add-image cell. getCount
 * reports one more than the list size, and getItem returns null for that extra position. getView
 * uses that null to choose between the add layout and an image layout showing the decoded
 * compressed file. Each cell reports clicks, with position and parentIndex, to the ClickListener
 * given at construction.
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

public class OrderCommentImageAdapter extends BaseAdapter {
    private Context mContext;
    List<LocalMedia> mdatas = new ArrayList<>();
    ClickListener mClickListener;

    public OrderCommentImageAdapter(Context context, ClickListener listener, Integer parentIndex) {
        mContext = context;
        mClickListener = listener;
        this.parentIndex = parentIndex;
    }

    // One extra slot at the end for the "add image" cell
    @Override
    public int getCount() {
        return mdatas.size() + 1;
    }

    @Override
    public LocalMedia getItem(int position) {
        // With three images getCount is 4, so position 3 lands here and returns null for the add
        // cell.
        if (position == mdatas.size()) {
            return null;
        }
        return mdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a new cell on every call instead of reusing convertView; a null entry in the list
     * would also show as the add cell.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (getItem(position) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_feed_back_image_add, parent, false);
        } else {
            LocalMedia item = getItem(position);
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_feed_back_image, parent, false);
            FeedBackImageAdapter.ViewHolder holder = new FeedBackImageAdapter.ViewHolder(convertView);
            // decodeFile returns null when the compressed file is missing or cannot be decoded,
            // which leaves the image empty.
            Bitmap bitmap = BitmapFactory.decodeFile(item.getCompressPath());
            holder.imageView.setImageBitmap(bitmap);
        }

        convertView.setOnClickListener(new OrderCommentImageItemClickListener(this, position));
        return convertView;
    }


    public interface ClickListener {
        public void itemClicked(View view, LocalMedia item, Integer childIndex, Integer parentIndex, List<LocalMedia> dataList);
    }

    static class ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the caller's list itself; the adapter does not refresh, so notifyDataSetChanged is
     * needed afterwards.
     */
    public void setMdatas(List<LocalMedia> mdatas) {
        this.mdatas = mdatas;
    }

    public List<LocalMedia> getMdatas() {
        return mdatas;
    }

    /**
     * Passed unchanged as parentIndex to every click callback; as a boxed Integer it may be null.
     */
    Integer parentIndex;
}
