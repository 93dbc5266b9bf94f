/*
 * Builds one row per GoodsES for an order-creation goods list. getView inflates a fresh row, binds
 * it through ViewHolder, loads the thumbnail with Glide, formats name, subtitle, quantity and
 * price, and attaches a click listener that holds the item and its position. Rows whose goods
 * carry a gift id get twice the normal height and show the gift block; other rows hide it. Data
 * comes from setMdatas, which replaces the list reference.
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
import com.bumptech.glide.RequestManager;
import com.torlarex.market.R;
import com.torlarex.market.net.bean.GoodsES;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderCreateGoodsListAdapter extends BaseAdapter {
    private Context mContext;

    private List<GoodsES> mdatas = new ArrayList<>();

    ClickListener mClickListener;

    public OrderCreateGoodsListAdapter(Context context, ClickListener listener) {
        mContext = context;
        mClickListener = listener;
    }

    @Override
    public int getCount() {
        return mdatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Delegates to the list, so a position outside it fails there; getCount keeps the
        // positions the list view asks for within range.
        return mdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = LayoutInflater.from(mContext).inflate(R.layout.item_order_create_goods_list, parent, false);

        GoodsES item = (GoodsES) this.getItem(position);

        ViewHolder holder = new ViewHolder(rowView);
        // One RequestManager tied to the context serves both the thumbnail load and the gift image
        // load.
        RequestManager glideRequests = Glide.with(mContext);
        glideRequests.load(item.getThumbnail()).placeholder(R.drawable.img_face_default).error(R.drawable.img_face_error).into(holder.imageView);

        holder.nameTextView.setText(item.getGoodsName());
        holder.subtitleTextView.setText(item.getSubtitle());
        // For a quantity of 3 this shows "x3"; Locale.CHINA fixes number formatting regardless of
        // the device locale.
        holder.quantityTextView.setText(String.format(Locale.CHINA, "x%d", item.getQuantity()));
        // Two decimals, e.g. 12.5 shows "¥12.50"; a null price (a BigDecimal) formats as "null".
        holder.priceTextView.setText(String.format(Locale.CHINA, "¥%.2f", item.getNowPrice()));

        // The listener captures this item object now, so a click reports the goods as bound even
        // if the list is later replaced.
        rowView.setOnClickListener(new OrderCreateGoodsListItemClickListener(this, item, position));

        if (item.getGiftId() != null) {//赠品
            //布局设置
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , (int) (mContext.getResources().getDisplayMetrics().density * 160));
            // The height is 160dp converted to pixels and truncated: at density 2.0 that is 320
            // px, and at 2.625 it is 420 px.
            rowView.setLayoutParams(params);

            //该处用来设置赠品
            glideRequests.load(item.getGiftImage()).placeholder(R.drawable.img_face_default).error(R.drawable.img_face_error).into(holder.giftImageView);

            holder.giftView.setVisibility(View.VISIBLE);
            holder.giftNameTextView.setText(item.getGiftName());
            holder.giftQuantityTextView.setText(String.format(Locale.CHINA, "x%d", item.getGiftQuantity()));
        } else {//非赠品
            //布局设置
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , (int) (mContext.getResources().getDisplayMetrics().density * 80));
            // Ordinary rows use 80dp, for example 160 px at density 2.0, which is half the height
            // of a gift row.
            rowView.setLayoutParams(params);

            // GONE removes the gift block from layout, so it takes no room in the shorter row.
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
        @BindView(R.id.gift_image_view)
        ImageView giftImageView;
        @BindView(R.id.gift_name_text_view)
        TextView giftNameTextView;
        @BindView(R.id.gift_quantity_text_view)
        TextView giftQuantityTextView;
        @BindView(R.id.gift_view)
        AutoLinearLayout giftView;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickListener {
        public void itemClicked(View view, GoodsES item, Integer position);
    }

    /**
     * Keeps the caller's list rather than a copy; notifyDataSetChanged is needed for the list to
     * redraw.
     */
    public void setMdatas(List<GoodsES> mdatas) {
        this.mdatas = mdatas;
    }

    public List<GoodsES> getMdatas() {
        return mdatas;
    }


}
