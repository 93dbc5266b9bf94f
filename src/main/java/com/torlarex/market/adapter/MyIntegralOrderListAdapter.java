/*
 * Adapts a list of points orders for an AdapterView. getCount and getItem read mdatas, and getView
 * builds one row per position and hands each tap to the listener given at construction.
 */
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
import com.torlarex.market.net.bean.IntegralOrderBean;

import java.util.List;
import java.util.Locale;

/**
 * List of points orders: thumbnail, goods name and points. A tap on a row is reported
 * through ClickListener.
 */
public class MyIntegralOrderListAdapter extends BaseAdapter {

    public interface ClickListener {
        void itemClicked(View view, IntegralOrderBean order, Integer position);
    }

    List<IntegralOrderBean> mdatas;
    private Context mContext;
    ClickListener mClickListener;

    public MyIntegralOrderListAdapter(List<IntegralOrderBean> datas, Context context, ClickListener clickListener) {
        mdatas = datas;
        mContext = context;
        mClickListener = clickListener;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since size() is called without a check; an empty list yields
        // no rows.
        return mdatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mdatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_integral_order_list, parent, false);
        IntegralOrderBean item = mdatas.get(position);
        // Glide shows the placeholder while loading and the error drawable if the load fails. The
        // two text lines below set the goods name and the points; an integral of 150 becomes
        // 150积分.
        Glide.with(mContext).load(item.getIntegralGoodsThumbnail()).placeholder(R.drawable.img_face_default).error(R.drawable.img_face_error)
                .into((ImageView) view.findViewById(R.id.image_view));
        ((TextView) view.findViewById(R.id.name_text_view)).setText(item.getIntegralGoodsName());
        ((TextView) view.findViewById(R.id.integral_text_view)).setText(String.format(Locale.CHINA, "%d积分", item.getIntegral()));
        // item and position are captured per row. The listener is called without a null check, so
        // a null listener fails on tap.
        view.setOnClickListener(v -> mClickListener.itemClicked(v, item, position));
        return view;
    }

    public void setMdatas(List<IntegralOrderBean> mdatas) {
        // Replaces the list reference only; call notifyDataSetChanged afterwards for the rows to
        // redraw.
        this.mdatas = mdatas;
    }
}
