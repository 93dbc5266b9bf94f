/*
 * Supplies list rows for module goods, each showing an image, a name, a price and a cart quantity
 * with add and minus buttons. getView reads the saved cart map under "shopping_cart" to decide how
 * the quantity starts out. The button handlers change that map through cartAddGoods or
 * cartMinusGoods, redraw the row with updateViewByQuantity and then notify the ClickListener. The
 * goods list is supplied through setMdatas and read by position.
 */
package com.torlarex.market.adapter.home;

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
import com.torlarex.market.net.bean.home.ModuleGoods;
import com.torlarex.market.uitils.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeModuleGoodsAdapter3 extends BaseAdapter {
    private Context mContext;
    ClickListener mClickListener;
    /**
     * Starts empty, so getCount returns 0 until setMdatas supplies data.
     */
    private List<ModuleGoods> mdatas = new ArrayList<ModuleGoods>();

    public HomeModuleGoodsAdapter3(Context mContext, ClickListener mClickListener) {
        this.mContext = mContext;
        this.mClickListener = mClickListener;
    }

    @Override
    public int getCount() {
        return mdatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mdatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the row slot rather than the goods.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row and holder are built on every call, so convertView is never reused and no
        // state from an earlier row carries over.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_module_goods_show_3_goods, parent, false);
        final ViewHolder holder = new ViewHolder(itemView);
        final ModuleGoods goods = mdatas.get(position);
        Glide.with(mContext).
                load(goods.getGoodsES().getThumbnail()).
                placeholder(R.drawable.img_face_default).
                error(R.drawable.img_face_error).
                into(holder.imageView);
        holder.nameTextView.setText(goods.getGoodsES().getGoodsName());
        // Formats with two decimals and a period separator, so 12.5 becomes "12.50".
        holder.priceTextView.setText(String.format(Locale.CHINA, "%.2f", goods.getGoodsES().getDisplayPrice()));
        // The cart maps goods id to quantity, both stored as strings
        Map<String, String> map = SPUtil.getInstance().getMap("shopping_cart");
        // A missing entry means the goods is not in the cart, so the minus button and count are
        // hidden; any present entry shows both.
        String countStr = map.get(goods.getGoodsId().toString());
        if (countStr != null) {
            holder.minusButton.setVisibility(View.VISIBLE);
            holder.quantityTextView.setVisibility(View.VISIBLE);
            holder.quantityTextView.setText(String.format(Locale.CHINA, "%s", map.get(goods.getGoodsId().toString())));
        } else {
            holder.minusButton.setVisibility(View.GONE);
            holder.quantityTextView.setVisibility(View.GONE);
        }
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart is saved before the listener runs, so goodsAddClicked3 already sees the
                // new quantity.
                Integer quantity = cartAddGoods(goods.getGoodsId());
                updateViewByQuantity(holder, quantity);
                mClickListener.goodsAddClicked3(v, goods, position);
            }
        });

        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer quantity = cartMinusGoods(goods.getGoodsId());
                updateViewByQuantity(holder, quantity);
                mClickListener.goodsMinutsClicked3(v, goods, position);
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.goodsClicked3(v, goods, position);
            }
        });
        return itemView;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller must trigger
     * a refresh.
     */
    public void setMdatas(List<ModuleGoods> mdatas) {
        this.mdatas = mdatas;
    }

    static class ViewHolder {

        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.name_text_view)
        TextView nameTextView;
        @BindView(R.id.price_text_view)
        TextView priceTextView;
        @BindView(R.id.add_button)
        ImageView addButton;
        @BindView(R.id.quantity_text_view)
        TextView quantityTextView;
        @BindView(R.id.minus_button)
        ImageView minusButton;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows the minus button and count only for positive quantities; quantity is unboxed, so null
     * throws.
     */
    public void updateViewByQuantity(ViewHolder holder, Integer quantity) {
        if (quantity > 0) {
            holder.minusButton.setVisibility(View.VISIBLE);
            holder.quantityTextView.setVisibility(View.VISIBLE);
            holder.quantityTextView.setText(String.format(Locale.CHINA, "%d", quantity));
        } else {
            holder.minusButton.setVisibility(View.GONE);
            holder.quantityTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads, increments and writes back the stored count for goodsId, treating a missing entry as
     * 0: no entry gives 1, and a stored "2" gives 3. A non-numeric stored value makes parseInt
     * throw before anything is saved.
     */
    public Integer cartAddGoods(Long goodsId) {
        Map<String, String> map = SPUtil.getInstance().getMap("shopping_cart");
        String countStr = map.get(goodsId.toString());
        Integer count = 0;
        if (countStr != null) {
            count = Integer.parseInt(map.get(goodsId.toString()));
        }
        count = count + 1;
        map.put(goodsId.toString(), count.toString());
        SPUtil.getInstance().saveMap("shopping_cart", map);
        return count;
    }

    /**
     * Decrements the stored count and deletes the entry once it drops below 1, so a stored "1" is
     * removed and 0 is returned, while "3" is saved as "2". With no entry, nothing is written and
     * 0 is returned.
     */
    public Integer cartMinusGoods(Long goodsId) {
        Map<String, String> map = SPUtil.getInstance().getMap("shopping_cart");
        String countStr = map.get(goodsId.toString());
        if (countStr == null) {
            return 0;
        }
        Integer count = Integer.parseInt(map.get(goodsId.toString())) - 1;
        if (count < 1) {
            map.remove(goodsId.toString());
        } else {
            map.put(goodsId.toString(), count.toString());
        }
        SPUtil.getInstance().saveMap("shopping_cart", map);
        return count;
    }

    /**
     * Callbacks receive the clicked view, the row's goods and its position; the add and minus
     * callbacks fire after the cart is updated.
     */
    public interface ClickListener {
        void goodsClicked3(View v, ModuleGoods moduleGoods, Integer position);

        void goodsAddClicked3(View v, ModuleGoods moduleGoods, Integer position);

        void goodsMinutsClicked3(View v, ModuleGoods moduleGoods, Integer position);
    }
}
