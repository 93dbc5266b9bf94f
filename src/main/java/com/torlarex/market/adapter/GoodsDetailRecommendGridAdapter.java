/*
 * Shows recommended goods in an Android grid, one cell per GoodsES with its thumbnail, name,
 * subtitle, a chosen price and cart controls. The cart map, keyed by goods id as text with the
 * quantity as text, decides whether a cell shows its minus button and quantity. Each cell sends
 * taps on the cell, the add button and the minus button to the three listener callbacks with its
 * item and position. The list and the cart map can be swapped through setters, and getView reads
 * both fresh each time it runs.
 */
package com.torlarex.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torlarex.market.R;
import com.torlarex.market.net.bean.GoodsES;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GoodsDetailRecommendGridAdapter extends BaseAdapter {
    private List<GoodsES> mdatas;
    private Context mContext;

    ClickListener mClickListener;

    /**
     * Keys are goods ids turned to text with toString; values must parse as integers, because
     * getView reads them with parseInt.
     */
    private Map<String, String> cartMap;

    public GoodsDetailRecommendGridAdapter(List<GoodsES> mdatas, Map<String, String> cartMap, Context mContext, ClickListener mClickListener) {
        this.mdatas = mdatas;
        this.mContext = mContext;
        this.mClickListener = mClickListener;
        this.cartMap = cartMap;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        if (mdatas == null) {
            return 0;
        }
        return mdatas.size();
    }

    @Override
    public Object getItem(int i) {
        if (mdatas == null) {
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
        // A fresh layout is inflated on every call and no holder is kept as a tag, so the recycled
        // view is ignored.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_recommend_grid, viewGroup, false);
        GoodsES item = (GoodsES) getItem(i);
        ViewHolder viewHolder = new ViewHolder(view);
        // Glide shows the default image while loading and the error image if the thumbnail fails
        // to load.
        Glide.with(mContext)
                .load(item.getThumbnail())
                .placeholder(R.drawable.img_face_default)
                .error(R.drawable.img_face_error)
                .into(viewHolder.imageView);
        viewHolder.nameTextView.setText(item.getGoodsName());
        viewHolder.subtitleTextView.setText(item.getSubtitle());
        // Event price first, then discount price, then display price
        if (item.getEventPrice() != null) {
            // An event price of 12.5 shows as "¥ 12.50"; Locale.CHINA keeps the decimal separator
            // a dot.
            viewHolder.priceTextView.setText(String.format(Locale.CHINA, "¥ %.2f", item.getEventPrice()));
        } else if (item.getDiscountPrice() != null) {
            viewHolder.priceTextView.setText(String.format(Locale.CHINA, "¥ %.2f", item.getDiscountPrice()));
        } else {
            // If the display price is null as well, %.2f formats it as the text "null".
            viewHolder.priceTextView.setText(String.format(Locale.CHINA, "¥ %.2f", item.getDisplayPrice()));
        }
        // Needs a non-null cart map and goods id; a value of "3" parses to 3 and shows as "3",
        // while a non-numeric value makes parseInt throw.
        if (cartMap.get(item.getGoodsId().toString()) != null) {
            viewHolder.minusButton.setVisibility(View.VISIBLE);
            viewHolder.quantityTextView.setVisibility(View.VISIBLE);
            viewHolder.quantityTextView.setText(String.format(Locale.CHINA, "%d", Integer.parseInt(cartMap.get(item.getGoodsId().toString()))));
        } else {
            // GONE rather than INVISIBLE lets the layout close the space these controls would
            // take.
            viewHolder.minusButton.setVisibility(View.GONE);
            viewHolder.quantityTextView.setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handlers capture this item and position, so they report the data bound when
                // this cell was built.
                mClickListener.itemClicked(v, item, i);
            }
        });
        viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.addButtonClicked(v, item, i);
            }
        });
        viewHolder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.minusButtonClicked(v, item, i);
            }
        });
        return view;
    }

    public void setMdatas(List<GoodsES> mdatas) {
        this.mdatas = mdatas;
    }

    /**
     * Replaces the map without notifying, so quantities update only after the adapter is told to
     * redraw.
     */
    public void setCartMap(Map<String, String> cartMap) {
        this.cartMap = cartMap;
    }


    static class ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.name_text_view)
        TextView nameTextView;
        @BindView(R.id.subtitle_text_view)
        TextView subtitleTextView;
        @BindView(R.id.price_text_view)
        TextView priceTextView;
        @BindView(R.id.minus_button)
        ImageView minusButton;
        @BindView(R.id.quantity_text_view)
        TextView quantityTextView;
        @BindView(R.id.add_button)
        ImageView addButton;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * The adapter never changes the cart map itself; callers update it and pass it back through
     * setCartMap.
     */
    public interface ClickListener {
        void itemClicked(View view, GoodsES goods, Integer position);

        void addButtonClicked(View view, GoodsES goods, Integer position);

        void minusButtonClicked(View view, GoodsES goods, Integer position);
    }

}
