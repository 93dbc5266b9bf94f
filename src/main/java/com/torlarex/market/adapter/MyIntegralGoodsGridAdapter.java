package com.torlarex.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torlarex.market.R;
import com.torlarex.market.net.bean.IntegralGoodsBean;

import java.util.List;
import java.util.Locale;

/**
 * Grid of goods bought with points: the first image, the name and the points, with an exchange
 * button. A tap on the cell and a tap on the button are reported through ClickListener.
 */
public class MyIntegralGoodsGridAdapter extends BaseAdapter {

    public interface ClickListener {
        void itemClicked(View view, IntegralGoodsBean goods, Integer position);

        void buttonClicked(View view, IntegralGoodsBean goods, Integer position);
    }

    List<IntegralGoodsBean> mdatas;
    private Context mContext;
    ClickListener mClickListener;

    public MyIntegralGoodsGridAdapter(List<IntegralGoodsBean> datas, Context context, ClickListener clickListener) {
        mdatas = datas;
        mContext = context;
        mClickListener = clickListener;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_integral_goods_grid, parent, false);
        IntegralGoodsBean item = mdatas.get(position);
        // images holds comma-separated URLs; the first one is shown.
        Glide.with(mContext).load(item.getImages().split(",")[0]).placeholder(R.drawable.img_face_default).error(R.drawable.img_face_error)
                .into((ImageView) view.findViewById(R.id.image_view));
        ((TextView) view.findViewById(R.id.name_text_view)).setText(item.getName());
        ((TextView) view.findViewById(R.id.integral_text_view)).setText(String.format(Locale.CHINA, "%d积分", item.getIntegral()));
        view.setOnClickListener(v -> mClickListener.itemClicked(v, item, position));
        view.findViewById(R.id.exchange_button).setOnClickListener(v -> mClickListener.buttonClicked(v, item, position));
        return view;
    }

    public void setMdatas(List<IntegralGoodsBean> mdatas) {
        this.mdatas = mdatas;
    }
}
