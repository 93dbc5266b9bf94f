/*
 * Supplies the thumbnails shown inside one order row's goods grid. The order adapter creates one
 * instance per row holder, hands it that order's goods through setMdatas and calls
 * notifyDataSetChanged. getView then inflates an item and has Glide load the goods thumbnail into
 * it. If loading fails, an error image is shown instead.
 */
package com.torlarex.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torlarex.market.R;
import com.torlarex.market.net.bean.OrderGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class MyElectronicInvoiceOrderGoodsAdapter extends BaseAdapter {

    /**
     * Declares no methods; the order adapter passes itself in as this listener.
     */
    public interface ClickListener{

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

    static class ViewHolder{
        @BindView(R.id.image_view)
        ImageView imageView;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Starts empty, so getCount returns 0 until setMdatas is called.
     */
    private List<OrderGoodsBean> mdatas = new ArrayList<>();
    private Context mContext;

    private ClickListener mClickListener;

    // 构造函数
    public MyElectronicInvoiceOrderGoodsAdapter(Context context, ClickListener clickListener) {
        mContext = context;
        mClickListener = clickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_electronic_invoice_goods, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        OrderGoodsBean goods = mdatas.get(position);
        Glide.with(mContext).load(goods.getThumbnail()).error(R.drawable.img_face_error).into(viewHolder.imageView);
        return view;
    }


    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list appear on
     * the next refresh.
     */
    public void setMdatas(List<OrderGoodsBean> mdatas) {
        this.mdatas = mdatas;
    }

}
