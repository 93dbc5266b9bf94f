/*
 * Flattens a list of GoodsSon groups into one list sequence in which each group contributes a
 * header row followed by one row per GoodsES in its goodsESList. getCount computes the total and
 * stores each group's header position in the group via setIndex. getItem and getGroupIndex walk
 * the same layout to map a flat position back to a header, a goods item or a group number. getView
 * draws headers as plain text and goods rows with image, price and the cart quantity read from
 * SPUtil's "shopping_cart" map. Taps that pass NoDoubleClickUtils are forwarded to the
 * ClickListener.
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
import com.torlarex.market.net.bean.GoodsSon;
import com.torlarex.market.uitils.NoDoubleClickUtils;
import com.torlarex.market.uitils.SPUtil;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SortGoodsListAdapter extends BaseAdapter {
    private List<GoodsSon> mdatas;
    private Context mContext;
    ClickListener mClickListener;

    public SortGoodsListAdapter(List<GoodsSon> mdatas, Context mContext, ClickListener clickListener) {
        this.mdatas = mdatas;
        this.mContext = mContext;
        mClickListener = clickListener;
    }

    public interface ClickListener {
        void itemClicked(View v, GoodsES goodsES, Integer index);

        void addButtonClicked(View v, GoodsES goodsES, Integer index);

        void minusButtonClicked(View v, GoodsES goodsES, Integer index);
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getCount() {
        // For groups holding 2, null and 3 goods, the stored indexes are 0, 3 and 4, and the count
        // is 3 + 1 + 4 = 8.
        int index = 0;
        for(GoodsSon goodsSon: mdatas){
            goodsSon.setIndex(index);
            if(goodsSon.getGoodsESList()!=null){
                index+= goodsSon.getGoodsESList().size();
            }
            index+=1;
        }
        return index;
    }

    @Override
    public Object getItem(int position) {
        // Using groups of 2, null and 3 goods, position 4 becomes 1 after the first group and 0
        // after the second, so the third group's header is returned. Position 5 instead reaches
        // the third group as 1 and returns its first goods item.
        for (GoodsSon goodsSon : mdatas) {
            if (position == 0) {
                return goodsSon;
            }
            if (goodsSon.getGoodsESList() != null) {
                if (position <= goodsSon.getGoodsESList().size()) {
                    return goodsSon.getGoodsESList().get(position - 1);
                } else {
                    position = position - goodsSon.getGoodsESList().size() - 1;
                }
            } else {
                position = position - 1;
            }
        }
        // Reached only when position is at or beyond getCount().
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        Object o = getItem(position);
        // Exact class comparison is used rather than instanceof, so only these two classes produce
        // a row.
        if (o.getClass().equals(GoodsSon.class)) {
            GoodsSon goodsSon = (GoodsSon) o;
            TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_sort_goods_group_list, parent, false);
            view.setText(goodsSon.getCategoryName());
            return view;
        } else if (o.getClass().equals(GoodsES.class)) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sort_goods_list, parent, false);
            final GoodsES goodsES = (GoodsES) o;
            ViewHolder holder = new ViewHolder(convertView);
            Glide.with(mContext).load(goodsES.getThumbnail()).placeholder(R.drawable.img_face_default)
                    .error(R.drawable.img_face_error).into(holder.imageView);
            holder.titleTextView.setText(goodsES.getGoodsName());
            holder.subtitleTextView.setText(goodsES.getSubtitle());
            // Fixed to two decimals, so a price of 12.5 shows as "¥ 12.50".
            holder.priceTextView.setText(String.format(Locale.CHINA, "¥ %.2f", goodsES.getDisplayPrice()));

            //显示购物车中此商品数量
            Map<String, String> shoppingCartMap = SPUtil.getInstance().getMap("shopping_cart");
            // The map is keyed by the goods id as a string, with the quantity stored as a string.
            // Integer.parseInt throws if that value is not a whole number.
            if (shoppingCartMap.get(goodsES.getGoodsId().toString()) != null) {
                holder.minusButton.setVisibility(View.VISIBLE);
                holder.quantityTextView.setVisibility(View.VISIBLE);
                int count = Integer.parseInt(shoppingCartMap.get(goodsES.getGoodsId().toString()));
                holder.quantityTextView.setText(String.format(Locale.CHINA, "%d", count));
            } else {
                holder.minusButton.setVisibility(View.GONE);
                holder.quantityTextView.setVisibility(View.GONE);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        // position is the flat list position, which counts header rows, not the
                        // item's place inside its group.
                        mClickListener.itemClicked(v, goodsES, position);
                    }
                }
            });

            holder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        mClickListener.addButtonClicked(v, goodsES, position);
                    }
                }
            });

            holder.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        mClickListener.minusButtonClicked(v, goodsES, position);
                    }
                }
            });
        }
        return convertView;
    }

    public void setMdatas(List<GoodsSon> mdatas) {
        this.mdatas = mdatas;
    }

    //得到各个item的Index
    public int getIndex(int position) {
        // position here indexes the group list, not the flat list. The result is the header
        // position stored by the most recent getCount call.
        GoodsSon goodsSon = mdatas.get(position);
        return goodsSon.getIndex();

    }

    /**
     * With groups of 2, null and 3 goods, position 4 reduces to 1, then 0, and returns group 2. A
     * position past the end also returns 0, the same as the first group.
     */
    public int getGroupIndex(int position) {
        for (int index = 0; index < mdatas.size(); index++) {
            GoodsSon goodsSon = mdatas.get(index);
            if (goodsSon.getGoodsESList() != null) {
                if (position < goodsSon.getGoodsESList().size() + 1) {
                    return index;
                } else {
                    position = position - goodsSon.getGoodsESList().size() - 1;
                }
            } else {
                if (position < 1) {
                    return index;
                } else {
                    position = position - 1;
                }
            }
        }
        return 0;
    }
}
