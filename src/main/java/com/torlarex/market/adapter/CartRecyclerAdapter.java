/*
 * Feeds one RecyclerView with two sections: the cart's goods, or a single empty-cart row when
 * there are none, then a header row and one row per guess-like good, but only when guess-like
 * goods exist. getItemViewType and getItemCount derive the row layout from the sizes of cartList
 * and guessLikeList. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it and routes clicks to the ClickListener. Cart-row clicks edit cartList and the checked-id list
 * in place before calling the listener, and the checked ids decide which goods getCheckGoodsList
 * returns.
 */
package com.torlarex.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torlarex.market.R;
import com.torlarex.market.net.bean.GoodsES;
import com.torlarex.market.net.bean.HotGoodsBean;
import com.torlarex.market.uitils.SPUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CartRecyclerAdapter extends RecyclerView.Adapter {
    List<GoodsES> cartList = new ArrayList<>();
    private List<HotGoodsBean> guessLikeList = new ArrayList<>();
    /**
     * Goods ids the user has ticked; getCheckGoodsList filters cartList by this list, and bind and
     * click code add or drop ids here.
     */
    List<Long> checkGoodsIdList = new ArrayList<>();
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    final ClickListener mListener;

    /**
     * Example with 3 cart goods: rows 0 to 2 are CART, row 3 is GUESSLIKE_HEADER and row 4 on is
     * GUESSLIKE. With an empty cart, row 0 is NO_CART, row 1 the header and row 2 on guess-like
     * goods.
     */
    @Override
    public int getItemViewType(int position) {
        // an empty cart still takes one row for the "no goods" view
        int cartSize = cartList.size() != 0 ? cartList.size() : 1;

        if (position < cartSize) {
            if (cartList.size() == 0) {
                return ITEM_TYPE.NO_CART.ordinal();
            }
            return ITEM_TYPE.CART.ordinal();
        } else {
            if (position == cartSize) {
                return ITEM_TYPE.GUESSLIKE_HEADER.ordinal();
            } else {
                return ITEM_TYPE.GUESSLIKE.ordinal();
            }
        }
    }

    public CartRecyclerAdapter(Context context, ClickListener listener) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mListener = listener;
    }

    public enum ITEM_TYPE {
        NO_CART,
        CART,
        GUESSLIKE_HEADER,
        GUESSLIKE
    }

    /**
     * View types are enum ordinals, so reordering ITEM_TYPE changes the numbers but stays
     * consistent with getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.NO_CART.ordinal()) {
            return new CartNoGoodsViewHolder(mLayoutInflater.inflate(R.layout.item_my_cart_no_goods, parent, false));
        }
        if (viewType == ITEM_TYPE.CART.ordinal()) {
            return new CartViewHolder(mLayoutInflater.inflate(R.layout.item_my_cart_list, parent, false));
        }
        if (viewType == ITEM_TYPE.GUESSLIKE_HEADER.ordinal()) {
            return new GuessLikeHeaderViewHolder(mLayoutInflater.inflate(R.layout.item_my_cart_guess_like_header, parent, false));
        }
        if (viewType == ITEM_TYPE.GUESSLIKE.ordinal()) {
            return new GuessLikeViewHolder(mLayoutInflater.inflate(R.layout.item_my_cart_guess_like, parent, false));
        }
        // Reached only for a type not produced by getItemViewType, which returns just these four
        // ordinals.
        return null;
    }

    /**
     * Each branch checks the holder class rather than the view type; a header holder matches none
     * and gets no binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CartViewHolder) {
            CartViewHolder viewHolder = (CartViewHolder) holder;
            // For cart rows the adapter position equals the cartList index, since cart rows come
            // first.
            GoodsES goodsES = cartList.get(position);


            Glide.with(mContext).load(goodsES.getThumbnail())
                    .placeholder(R.drawable.img_face_default)
                    .error(R.drawable.img_face_error)
                    .into(viewHolder.imageView);
            // A good whose in-sale flag is 0 loses its check here, so getCheckGoodsList never
            // returns it once its row has been bound.
            if (goodsES.getInSale().equals(0)) {
                if (checkGoodsIdList.contains(goodsES.getGoodsId())) {
                    checkGoodsIdList.remove(goodsES.getGoodsId());
                }
            }

            if (checkGoodsIdList.contains(goodsES.getGoodsId())) {
                viewHolder.checkButton.setImageDrawable(mContext.getDrawable(R.drawable.icon_address_selected));
            } else {
                viewHolder.checkButton.setImageDrawable(mContext.getDrawable(R.drawable.icon_address_unselected));
            }

            viewHolder.nameTextView.setText(goodsES.getGoodsName());
            viewHolder.subtitleTextView.setText(goodsES.getSubtitle());
            // Price is shown with a yuan sign and two decimals, for example 12.5 becomes ¥12.50.
            viewHolder.priceTextView.setText(String.format(Locale.CHINA, "¥%.2f", goodsES.getDisplayPrice()));
            viewHolder.quantityTextView.setText(String.format(Locale.CHINA, "%s", goodsES.getQuantity()));

            // goodsES and position are captured at bind time. Changes here are made to cartList
            // only, and this adapter issues no notify call, so redrawing the list rests with the
            // listener.
            viewHolder.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int newQuantity = goodsES.getQuantity() - 1;
                    // Going below 1, for example from quantity 1, removes the good and its check
                    // instead of storing 0.
                    if (newQuantity < 1) {
                        // position is an int, so this removes by index, not by object.
                        cartList.remove(position);
                        removeCheckGoodsId(goodsES.getGoodsId());
                    } else {
                        goodsES.setQuantity(newQuantity);
                        cartList.set(position, goodsES);
                    }
                    mListener.cartMinutsButtonClicked(v, goodsES, position);
                }
            });

            viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int newQuantity = goodsES.getQuantity() + 1;
                    goodsES.setQuantity(newQuantity);
                    cartList.set(position, goodsES);
                    // The listener receives the good after its quantity has already been raised.
                    mListener.cartAddButtonClicked(v, goodsES, position);
                }
            });

            viewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The good leaves both cartList and the checked ids before the listener is
                    // told, so the listener sees the lists without it.
                    cartList.remove(position);
                    removeCheckGoodsId(goodsES.getGoodsId());
                    mListener.cartDeleteButtonClicked(v, goodsES, position);
                }
            });

            // Only on-sale goods get a check listener; off-sale rows drop the one a recycled holder
            // had, and their quantity controls are hidden but still take space (INVISIBLE).
            if (goodsES.getInSale().equals(1)) {
                viewHolder.unSaleView.setVisibility(View.GONE);
                viewHolder.quantityLayout.setVisibility(View.VISIBLE);

                viewHolder.checkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the id: ticked goods are unticked and others added, then the
                        // listener redraws as it needs.
                        if (checkGoodsIdList.contains(goodsES.getGoodsId())) {
                            checkGoodsIdList.remove(goodsES.getGoodsId());
                        } else {
                            checkGoodsIdList.add(goodsES.getGoodsId());
                        }
                        mListener.cartCheckedButtonClicked(v, goodsES, position);
                    }
                });
            } else {
                viewHolder.unSaleView.setVisibility(View.VISIBLE);
                viewHolder.quantityLayout.setVisibility(View.INVISIBLE);
                viewHolder.checkButton.setOnClickListener(null);
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.cartItemButtonClicked(v, goodsES, position);
                }
            });
        }

        // Guess-like rows follow the cart section and the header. With an empty cart they start at
        // row 2, hence position minus 2. Otherwise, with 3 cart goods, row 5 maps to index 5 minus
        // 1 minus 3, which is 1.
        if (holder instanceof GuessLikeViewHolder) {
            GuessLikeViewHolder viewHolder = (GuessLikeViewHolder) holder;

            HotGoodsBean hotGoodsBean;
            if (cartList.size() == 0) {
                hotGoodsBean = guessLikeList.get(position - 2);
            } else {
                hotGoodsBean = guessLikeList.get(position - 1 - cartList.size());
            }
            Glide.with(mContext).load(hotGoodsBean.getThumbnail())
                    .placeholder(R.drawable.img_face_default)
                    .error(R.drawable.img_face_error)
                    .into(viewHolder.imageView);

            viewHolder.nameTextView.setText(hotGoodsBean.getGoodsName());

            viewHolder.priceTextView.setText(String.format(Locale.CHINA, "%.2f", hotGoodsBean.getDisplayPrice()));


            // The stored shopping_cart map is keyed by goods id as a string; a present entry marks
            // the good as in the cart and its value is shown as the quantity.
            Map shoppingCartMap = SPUtil.getInstance().getMap("shopping_cart");

            // When the good is absent, minus and quantity are hidden with GONE, so only the add
            // button remains.
            if (shoppingCartMap.get(hotGoodsBean.getGoodsId().toString()) != null) {
                viewHolder.minusButton.setVisibility(View.VISIBLE);
                viewHolder.quantityTextView.setVisibility(View.VISIBLE);
                viewHolder.quantityTextView.setText(String.format(Locale.CHINA, "%s", shoppingCartMap.get(hotGoodsBean.getGoodsId().toString())));
            } else {
                viewHolder.minusButton.setVisibility(View.GONE);
                viewHolder.quantityTextView.setVisibility(View.GONE);
            }

            // Guess-like clicks change no adapter state; the listener gets the adapter position,
            // not the index into guessLikeList.
            viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.guessLikeAddClicked(v, hotGoodsBean, position);
                }
            });

            viewHolder.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mListener.guessLikeMinutsClicked(v, hotGoodsBean, position);
                }
            });

            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.guessLikeItemClicked(v, hotGoodsBean, position);
                }
            });
        }

        if (holder instanceof CartNoGoodsViewHolder) {
            CartNoGoodsViewHolder viewHolder = (CartNoGoodsViewHolder) holder;

            viewHolder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.cartNoGoodsButtonClicked(v);
                }
            });
        }
    }

    /**
     * Empty cart with 4 guess-like goods gives 1 plus 4 plus 1, which is 6 rows. 3 cart goods and
     * no guess-like goods give 3, with no header row.
     */
    @Override
    public int getItemCount() {
        int ret = cartList.size() > 0 ? cartList.size() : 1;
        if (guessLikeList.size() > 0) {
            ret += guessLikeList.size() + 1;
        }
        return ret;
    }

    /**
     * Callbacks for every clickable row part; the cart callbacks run after this adapter has
     * updated its own lists.
     */
    public interface ClickListener {
        void cartItemButtonClicked(View view, GoodsES goodsES, Integer position);

        void cartCheckedButtonClicked(View view, GoodsES goodsES, Integer position);

        void cartAddButtonClicked(View view, GoodsES goodsES, Integer position);

        void cartMinutsButtonClicked(View view, GoodsES goodsES, Integer position);

        void cartDeleteButtonClicked(View view, GoodsES goodsES, Integer position);

        void cartNoGoodsButtonClicked(View view);

        void guessLikeAddClicked(View view, HotGoodsBean hotGoods, Integer position);

        void guessLikeMinutsClicked(View view, HotGoodsBean hotGoods, Integer position);

        void guessLikeItemClicked(View view, HotGoodsBean hotGoods, Integer position);
    }

    public List<GoodsES> getCartList() {
        return cartList;
    }

    /**
     * Stores the given list itself, so later edits by the caller or by the click handlers act on
     * the same list; callers must notify the RecyclerView after calling this.
     */
    public void setCartList(List<GoodsES> cartList) {
        this.cartList = cartList;
    }

    public List<HotGoodsBean> getGuessLikeList() {
        return guessLikeList;
    }

    /**
     * Stored by reference like the cart list; an empty list removes the header and all guess-like
     * rows from the count.
     */
    public void setGuessLikeList(List<HotGoodsBean> guessLikeList) {
        this.guessLikeList = guessLikeList;
    }

    public List<Long> getCheckGoodsIdList() {
        return checkGoodsIdList;
    }

    public void setCheckGoodsIdList(List<Long> checkGoodsIdList) {
        this.checkGoodsIdList = checkGoodsIdList;
    }

    /**
     * Removes one occurrence of the boxed id, so the value, not an index, is matched.
     */
    public void removeCheckGoodsId(Long goodsId) {
        if (checkGoodsIdList.contains(goodsId)){
            checkGoodsIdList.remove(goodsId);
        }

    }

    /**
     * Keeps cartList order and includes every cart good whose id is checked, so two cart entries
     * sharing an id both appear.
     */
    public List<GoodsES> getCheckGoodsList() {
        List<GoodsES> cList = new ArrayList<>();
        for (GoodsES goodsES : cartList) {
            if (checkGoodsIdList.contains(goodsES.getGoodsId())) {
                cList.add(goodsES);
            }
        }
        return cList;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching view binding
     * class, so the row layout must contain every id listed.
     */
    public static class CartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_button)
        ImageView checkButton;
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.delete_btn)
        ImageView deleteBtn;
        @BindView(R.id.name_text_view)
        TextView nameTextView;
        @BindView(R.id.subtitle_text_view)
        TextView subtitleTextView;
        @BindView(R.id.price_text_view)
        TextView priceTextView;
        @BindView(R.id.minus_button)
        TextView minusButton;
        @BindView(R.id.quantity_text_view)
        TextView quantityTextView;
        @BindView(R.id.add_button)
        TextView addButton;
        @BindView(R.id.gift_name_text_view)
        TextView giftNameTextView;
        @BindView(R.id.gift_quantity_text_view)
        TextView giftQuantityTextView;
        @BindView(R.id.gift_view)
        AutoLinearLayout giftView;
        @BindView(R.id.un_sale_view)
        ImageView unSaleView;
        @BindView(R.id.quantity_layout)
        AutoLinearLayout quantityLayout;


        CartViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Has no bound fields; the header row is inflated and shown but never filled in
     * onBindViewHolder.
     */
    public static class GuessLikeHeaderViewHolder extends RecyclerView.ViewHolder {
        GuessLikeHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public static class GuessLikeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.name_text_view)
        TextView nameTextView;
        @BindView(R.id.price_text_view)
        TextView priceTextView;
        @BindView(R.id.minus_button)
        ImageView minusButton;
        @BindView(R.id.quantity_text_view)
        TextView quantityTextView;
        @BindView(R.id.add_button)
        ImageView addButton;

        GuessLikeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holds the single button of the empty-cart row, whose click goes to cartNoGoodsButtonClicked.
     */
    public static class CartNoGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.button)
        Button button;

        CartNoGoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
