/*
 * Fills a goods search-result list with rows showing a thumbnail, name, subtitle and display
 * price, plus a cart stepper. The minus button and count appear only when the goods id has an
 * entry in the "shopping_cart" map from SPUtil. Row taps and taps on the add and minus buttons all
 * go to the ClickListener with the item and its position. The adapter never writes the map, so the
 * shown count changes only when getView runs again after the map has changed.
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
import com.torlarex.market.uitils.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SearchResultGoodsListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Empty until setMdatas, which keeps the caller's list reference, so it must not be given
     * null.
     */
    private List<GoodsES> mdatas = new ArrayList<GoodsES>();
    ClickListener mClickListener;


    /**
     * @param context        上下文
     * @param clickListener 点击事件的Listener
     */
    public SearchResultGoodsListAdapter(Context context, ClickListener clickListener) {
        mContext = context;
        mClickListener = clickListener;
    }

    public void setMdatas(List<GoodsES> datas) {
        this.mdatas = datas;
    }

    @Override
    public int getCount() {
        return mdatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final GoodsES item = (GoodsES) getItem(position);

        // convertView is ignored, so each call inflates and binds a fresh row.
        View rowView = LayoutInflater.from(mContext).inflate(R.layout.item_search_result_goods_list, parent, false);
        rowView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        final ViewHolder holder = new ViewHolder(rowView);

        Glide.with(mContext).load(item.getThumbnail()).placeholder(R.drawable.img_face_default).error(R.drawable.img_face_error).into(holder.imageView);

        holder.titleTextView.setText(item.getGoodsName());
        holder.subtitleTextView.setText(item.getSubtitle());
        // The format puts a space after the sign. For example, 9.9 becomes "¥ 9.90".
        holder.priceTextView.setText(String.format(Locale.CHINA, "¥ %.2f", item.getDisplayPrice()));

        // The map is read again for every row. Keys are goods ids as strings and values are
        // quantities as strings.
        Map shopping_cart_map = SPUtil.getInstance().getMap("shopping_cart");

        // getGoodsId must be non-null. Its string form is the key, so id 42 looks up "42".
        if (shopping_cart_map.get(item.getGoodsId().toString()) != null) {
            holder.minusButton.setVisibility(View.VISIBLE);
            holder.quantityTextView.setVisibility(View.VISIBLE);
            // The stored value must be a String holding a decimal integer, or the cast or parseInt
            // throws. For example, "3" shows as "3".
            int quantity=Integer.parseInt((String)shopping_cart_map.get(item.getGoodsId().toString()));
            holder.quantityTextView.setText(String.format(Locale.CHINA, "%d",quantity));
        }else{
            // When the goods are not in the cart, only the add button stays visible.
            holder.minusButton.setVisibility(View.GONE);
            holder.quantityTextView.setVisibility(View.GONE);
        }

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.itemClicked(view, item, position);
            }
        });

        // The add button is wired on every row, whether or not the goods are in the cart.
        holder.addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The view passed is the add button, not the row.
                mClickListener.addButtonClicked(view, item, position);
            }
        });

        // This listener is set even on rows where the button is GONE, and a GONE view receives no
        // taps.
        holder.minusButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mClickListener.minusButtonClicked(view, item, position);
            }
        });

        return rowView;
    }

    static class ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.title_text_view)
        TextView titleTextView;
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

        ViewHolder(View rowView) {
            ButterKnife.bind(this, rowView);
        }
    }

    public interface ClickListener {
        void itemClicked(View rowView, GoodsES item, Integer position);

        /**
         * Both button callbacks receive the tapped button as rowView, not the row.
         */
        void addButtonClicked(View rowView, GoodsES item, Integer position);

        void minusButtonClicked(View rowView, GoodsES item, Integer position);
    }
}
