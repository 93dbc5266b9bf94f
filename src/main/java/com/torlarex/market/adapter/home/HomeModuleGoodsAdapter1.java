/*
 * Backs a RecyclerView of module goods, showing each item's thumbnail, name and price, and passes
 * row taps to ClickListener.goodsClicked1. The list starts empty and is replaced through
 * setMdatas. Neither the setter nor any other method here notifies the RecyclerView. Each
 * ViewHolder fills its @BindView fields through ButterKnife when it is created.
 */
package com.torlarex.market.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torlarex.market.R;
import com.torlarex.market.net.bean.home.ModuleGoods;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeModuleGoodsAdapter1 extends RecyclerView.Adapter<HomeModuleGoodsAdapter1.ViewHolder> {
    private Context mContext;

    private List<ModuleGoods> mdatas = new ArrayList<>();
    ClickListener mClickListener;

    public HomeModuleGoodsAdapter1(Context context, ClickListener clickListener) {
        mContext = context;
        mClickListener = clickListener;
    }

    public interface ClickListener {
        void goodsClicked1(View view, ModuleGoods bean, Integer index);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_module_goods_show_1_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The item is captured as final, so the click handler reports the item bound to this row
        // at bind time.
        final ModuleGoods goods = mdatas.get(position);
        Glide.with(mContext)
                .load(goods.getGoodsES().getThumbnail())
                .into(holder.bannerImg);
        holder.nameTextView.setText(goods.getGoodsES().getGoodsName());
        // Formats with two decimals under Locale.CHINA, so a display price of 12.5 shows as
        // 推荐价：¥12.50.
        holder.priceTextView.setText(String.format(Locale.CHINA,"推荐价：¥%.2f",goods.getGoodsES().getDisplayPrice()));
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index passed is the position at bind time. It can drift if the list changes
                // without the row being rebound.
                mClickListener.goodsClicked1(holder.mView, goods, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list set to null reports zero rows rather than throwing.
        return mdatas == null ? 0 : mdatas.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever items move.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner_img)
        NiceImageView bannerImg;
        @BindView(R.id.name_text_view)
        TextView nameTextView;
        @BindView(R.id.price_text_view)
        TextView priceTextView;

        /**
         * Keeps the row's root view so that onBindViewHolder can attach the click handler and pass
         * that view to the listener.
         */
        View mView;

        ViewHolder(View view) {
            super(view);
            mView = view;
            // Fills the three @BindView fields by id, so they are set before any bind call.
            ButterKnife.bind(this, view);
        }
    }

    public List<ModuleGoods> getMdatas() {
        return mdatas;
    }

    public void setMdatas(List<ModuleGoods> mdatas) {
        // The caller's list is stored as given, with no change notification.
        this.mdatas = mdatas;
    }
}
