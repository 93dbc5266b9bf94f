/*
 * Fills a list with ordered goods, one row per item, showing a thumbnail, name, subtitle,
 * quantity, total price and an optional gift line. setMdatas replaces the data, and getCount,
 * getItem and getView read it by position. getView ignores convertView: each call inflates a new
 * row and binds it through a ViewHolder. It then sets the row height from screen density according
 * to whether the item has a gift. Row taps go to the ClickListener given at construction, along
 * with the item and its position.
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
import com.torlarex.market.net.bean.OrderGoodsBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderListGoodsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts empty, so getCount is 0 before setMdatas. setMdatas stores the caller's list
     * reference, so it must not be given null, since getCount calls size on it.
     */
    private List<OrderGoodsBean> mdatas = new ArrayList<OrderGoodsBean>();
    /**
     * Called on each row tap without a null check, so it must be non-null.
     */
    ClickListener mClickListener;

    public OrderListGoodsAdapter(Context context, ClickListener clickListener) {
        mContext = context;
        mClickListener = clickListener;
    }

    public void setMdatas(List<OrderGoodsBean> datas) {
        this.mdatas = datas;
    }
    public List<OrderGoodsBean> getMdatas() {
        return this.mdatas;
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
        // The id is the position itself, so it changes whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call because convertView is never used. Passing false
        // means parent does not attach it.
        View rowView = LayoutInflater.from(mContext).inflate(R.layout.item_order_list_goods, parent, false);

        final OrderGoodsBean item = (OrderGoodsBean) getItem(position);

        final OrderListGoodsAdapter.ViewHolder holder = new OrderListGoodsAdapter.ViewHolder(rowView);

        // Glide shows the default face drawable while loading and the error drawable if the
        // thumbnail fails to load.
        Glide.with(mContext).load(item.getThumbnail()).placeholder(R.drawable.img_face_default).error(R.drawable.img_face_error).into(holder.imageView);

        holder.nameTextView.setText(item.getGoodsName());
        holder.subtitleTextView.setText(item.getSubtitle());
        // Locale.CHINA fixes the number format whatever the device locale. For example, quantity 3
        // becomes "x3" and total price 12.5 becomes "¥12.50".
        holder.quantityTextView.setText(String.format(Locale.CHINA, "x%d", item.getQuantity()));
        holder.priceTextView.setText(String.format(Locale.CHINA, "¥%.2f", item.getTotalPrice()));

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item and position are captured as finals, so each row reports its own goods.
                mClickListener.itemClicked(view, item, position);
            }
        });

        // Row height in dp, taller when a gift line is shown
        if(item.getBuyGifts()!=null){
            // The height is converted from dp to pixels. For example, density 2.0 gives 240 px for
            // 120 dp, and the cast drops any fraction.
            rowView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (mContext.getResources().getDisplayMetrics().density * 120)));
            holder.giftView.setVisibility(View.VISIBLE);
            // When getBuyGifts is non-null, getGift must also be non-null, or this line throws.
            holder.giftNameTextView.setText(item.getBuyGifts().getGift().getGiftName());
            holder.giftQuantityTextView.setText(String.format(Locale.CHINA, "x%d", item.getBuyGifts().getGiftQuantity()));
        }else{
            // Without a gift the row is 80 dp. At density 3.0 that is 240 px.
            rowView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (mContext.getResources().getDisplayMetrics().density * 80)));
            // GONE removes the gift block from layout, so it takes no space in the shorter row.
            holder.giftView.setVisibility(View.GONE);
        }

        return rowView;
    }

    static class ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.name_text_view)
        TextView nameTextView;
        @BindView(R.id.subtitle_text_view)
        TextView subtitleTextView;
        @BindView(R.id.quantity_text_view)
        TextView quantityTextView;
        @BindView(R.id.price_text_view)
        TextView priceTextView;
        @BindView(R.id.gift_view)
        AutoLinearLayout giftView;
        @BindView(R.id.gift_name_text_view)
        TextView giftNameTextView;
        @BindView(R.id.gift_quantity_text_view)
        TextView giftQuantityTextView;
        /**
         * ButterKnife.bind fills every annotated field from rowView and throws if a required view
         * is missing.
         */
        ViewHolder(View rowView) {
            ButterKnife.bind(this, rowView);
        }
    }

    public interface ClickListener {
        /**
         * position is passed boxed as an Integer.
         */
        void itemClicked(View rowView, OrderGoodsBean item, Integer position);
    }
}
