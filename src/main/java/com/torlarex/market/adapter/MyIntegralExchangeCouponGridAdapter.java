/*
 * Renders each CouponBean as a card showing its price, limit price, integral value and an exchange
 * button. getView inflates a new card on each call and formats the coupon at that position. It
 * also wires the button to report the coupon and its position to the ClickListener given in the
 * constructor. The list is held by reference from the constructor or from setMdatas.
 */
package com.torlarex.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlarex.market.R;
import com.torlarex.market.net.bean.CouponBean;

import java.util.List;
import java.util.Locale;

public class MyIntegralExchangeCouponGridAdapter extends BaseAdapter {

    public interface ClickListener{
        public void buttonClicked(View view, CouponBean coupon, Integer position);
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
        @BindView(R.id.price_text_view)
        TextView priceTextView;
        @BindView(R.id.description_text_view)
        TextView descriptionTextView;
        @BindView(R.id.integral_text_view)
        TextView integralTextView;
        @BindView(R.id.exchange_button)
        Button exchangeButton;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has no default list, so the constructor or setMdatas must supply a non-null list before
     * getCount runs.
     */
    List<CouponBean> mdatas;
    private Context mContext;

    ClickListener mClickListener;

    // 构造函数
    public MyIntegralExchangeCouponGridAdapter(List<CouponBean> datas, Context context, ClickListener clickListener) {
        mdatas = datas;
        mContext = context;
        mClickListener = clickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_exchange_coupon_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // %.0f rounds to a whole number, so a price of 9.6 shows as ¥10.
        viewHolder.priceTextView.setText(String.format(Locale.CHINA, "¥%.0f", mdatas.get(position).getPrice()));
        // The limit price comes first and the price second; a limit of 100 and a price of 10 give
        // 满100减10优惠券.
        viewHolder.descriptionTextView.setText(String.format(Locale.CHINA, "满%.0f减%.0f优惠券", mdatas.get(position).getLimitPrice(), mdatas.get(position).getPrice() ));
        viewHolder.integralTextView.setText(String.format(Locale.CHINA, "%d", mdatas.get(position).getIntegral()));
        viewHolder.exchangeButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Reads mdatas at click time, so if the list was replaced after the card was
                // drawn, the reported coupon is whichever one now sits at that position.
                mClickListener.buttonClicked(view, mdatas.get(position), position);
            }
        });
        return view;
    }

    public void setMdatas(List<CouponBean> mdatas) {
        this.mdatas = mdatas;
    }

}
