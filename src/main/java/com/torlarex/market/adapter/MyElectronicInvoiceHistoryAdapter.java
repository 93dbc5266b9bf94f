/*
 * Supplies one list row per ElectronicInvoiceBean, showing its creation time, issuing status,
 * buyer and amount. Data comes in through setMdatas, which swaps the whole list, or through
 * addMdatas, which appends to the list currently held. getView maps the numeric status and title
 * fields to fixed labels.
 */
package com.torlarex.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlarex.market.R;
import com.torlarex.market.net.bean.ElectronicInvoiceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyElectronicInvoiceHistoryAdapter extends BaseAdapter {


    private Context mContext;
    /**
     * Starting with an empty list lets addMdatas work before any setMdatas call. After setMdatas,
     * later appends go into the caller's own list object.
     */
    private List<ElectronicInvoiceBean> mdatas = new ArrayList<>();


    private ClickListener mClickListener;

    public MyElectronicInvoiceHistoryAdapter(Context context, ClickListener clickListener) {
        this.mContext = context;
        this.mClickListener = clickListener;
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
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A fresh row is inflated on every call, and convertView is not reused.
        convertView = inflater.inflate(R.layout.item_electronic_invoice_history, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        final ElectronicInvoiceBean item = mdatas.get(position);
        viewHolder.timeTextView.setText(item.getCreateTime());
        // Status 0 shows as in progress and 1 as issued; every other value, negative ones
        // included, shows as failed.
        if (item.getStatus() == 0) {
            viewHolder.statusTextView.setText("开票中");
        } else if (item.getStatus() == 1) {
            viewHolder.statusTextView.setText("已开票");
        } else {
            viewHolder.statusTextView.setText("开票失败");
        }

        // Title type 1 shows a fixed personal label; any other value shows the buyer name.
        if (item.getInvoiceTitle() == 1) {
            viewHolder.nameTextView.setText("个人");
        } else {
            viewHolder.nameTextView.setText(item.getBuyername());
        }
        // The amount is shown with two decimals, so 12.5 shows as "12.50".
        viewHolder.priceTextView.setText(String.format(Locale.CHINA, "%.2f", item.getInvoiceAmount()));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.time_text_view)
        TextView timeTextView;
        @BindView(R.id.status_text_view)
        TextView statusTextView;
        @BindView(R.id.name_text_view)
        TextView nameTextView;
        @BindView(R.id.price_text_view)
        TextView priceTextView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setMdatas(List<ElectronicInvoiceBean> mdatas) {
        this.mdatas = mdatas;
    }

    public void addMdatas(List<ElectronicInvoiceBean> mdatas) {
        this.mdatas.addAll(mdatas);
    }

    public interface ClickListener {
        void itemClicked(View view, ElectronicInvoiceBean bean, Integer position);
    }
}
