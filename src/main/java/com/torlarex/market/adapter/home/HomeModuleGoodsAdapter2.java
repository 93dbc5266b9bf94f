/*
 * Adapts module goods for a list-style view, giving each row a thumbnail, a name and a price.
 * getView inflates a new row on every call, binds it through a short-lived ViewHolder, and loads
 * the thumbnail with Glide. Row taps go to ClickListener.goodsClicked2. The list starts empty and
 * is replaced through setMdatas.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeModuleGoodsAdapter2 extends BaseAdapter {

    private Context mContext;

    List<ModuleGoods> mdatas = new ArrayList<>();
    ClickListener mClickListener;

    public HomeModuleGoodsAdapter2(Context context, ClickListener clickListener) {
        mContext = context;
        mClickListener = clickListener;
    }

    public interface ClickListener {
        void goodsClicked2(View view, ModuleGoods bean, Integer index);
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
        // convertView is never reused, so every call builds and binds a whole new row and its
        // holder.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_module_goods_show_2_goods, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Glide shows the placeholder while loading and the error drawable if the load fails.
        Glide.with(mContext)
                .load(mdatas.get(position).getGoodsES().getThumbnail())
                .placeholder(R.drawable.img_face_default)
                .error(R.drawable.img_face_error)
                .into(viewHolder.imageView);
        viewHolder.nameTextView.setText(mdatas.get(position).getGoodsES().getGoodsName());
        // The price uses two decimals under Locale.CHINA, so 8 shows as ¥8.00.
        viewHolder.priceTextView.setText(String.format(Locale.CHINA,"¥%.2f",mdatas.get(position).getGoodsES().getDisplayPrice()));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read from mdatas at tap time, so a list replaced after drawing
                // yields whatever now sits at that position.
                mClickListener.goodsClicked2(view,mdatas.get(position), position);
            }
        });
        return view;
    }


    /**
     * Lives only for one getView call. It is not stored on the view, and its ButterKnife binding
     * is never unbound.
     */
    static class ViewHolder {

        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.name_text_view)
        TextView nameTextView;
        @BindView(R.id.price_text_view)
        TextView priceTextView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public List<ModuleGoods> getMdatas() {
        return mdatas;
    }

    public void setMdatas(List<ModuleGoods> mdatas) {
        // The list reference is replaced as given. Callers refresh the view themselves, since
        // nothing here notifies it.
        this.mdatas = mdatas;
    }
}
