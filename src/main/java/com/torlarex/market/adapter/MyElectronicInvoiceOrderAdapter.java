/*
 * Shows a list of orders, each row with its completion time, a single-choice marker, item count,
 * total price and a horizontal strip of goods thumbnails. getView inflates a fresh row on each
 * call and builds a ViewHolder whose nested goods adapter fills the grid. It then sizes the grid
 * so each goods item gets its own fixed-width column. Clicking a row stores that order as
 * selectedOrder and then reports it to the ClickListener; getSelectedOrder returns the stored
 * choice.
 */
package com.torlarex.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlarex.market.R;
import com.torlarex.market.net.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyElectronicInvoiceOrderAdapter extends BaseAdapter implements MyElectronicInvoiceOrderGoodsAdapter.ClickListener {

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

    /**
     * Besides the six bound views, each holder creates its own goods adapter, attaches it to the
     * grid and passes this outer adapter as the goods ClickListener.
     */
    static class ViewHolder{
        @BindView(R.id.time_text_view)
        TextView timeTextView;
        @BindView(R.id.select_image)
        ImageView selectImage;
        @BindView(R.id.goods_grid)
        GridView goodsGrid;
        @BindView(R.id.scroll_view)
        HorizontalScrollView scrollView;
        @BindView(R.id.quantity_text_view)
        TextView quantityTextView;
        @BindView(R.id.price_text_view)
        TextView priceTextView;

        MyElectronicInvoiceOrderGoodsAdapter adapter;
        ViewHolder(View view, Context context, MyElectronicInvoiceOrderGoodsAdapter.ClickListener clickListener){
            ButterKnife.bind(this, view);
            adapter = new MyElectronicInvoiceOrderGoodsAdapter(context, clickListener);
            goodsGrid.setAdapter(adapter);
        }
    }

    public interface ClickListener{
        public void itemClicked(View view, OrderBean order, Integer position);
    }

    private List<OrderBean> mdatas = new ArrayList<>();
    private Context mContext;
    /**
     * Null means nothing is selected; orders are matched by orderId, so two bean instances with
     * the same id count as the same choice.
     */
    OrderBean selectedOrder;

    ClickListener mClickListener;

    // 构造函数
    public MyElectronicInvoiceOrderAdapter(Context context, ClickListener clickListener) {
        mContext = context;
        mClickListener = clickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_electronic_invoice_order, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, mContext, this);
        final OrderBean order = mdatas.get(position);
        viewHolder.timeTextView.setText(order.getCompletionTime());
        // The marker is set only here, so after a click it changes once the row is drawn again;
        // each order's getOrderId must be non-null for equals.
        if ((selectedOrder != null) && order.getOrderId().equals(selectedOrder.getOrderId()) ) {
            viewHolder.selectImage.setImageDrawable(mContext.getDrawable(R.drawable.icon_address_selected));
        } else {
            viewHolder.selectImage.setImageDrawable(mContext.getDrawable(R.drawable.icon_address_unselected));
        }
        viewHolder.quantityTextView.setText(String.format(Locale.CHINA, "共 %d件商品", order.getOrderGoodsList().size()));
        viewHolder.priceTextView.setText(String.format(Locale.CHINA, "¥%.2f", order.getTotalPrice()));
        int goodsCount = order.getOrderGoodsList().size();
        // The width is in dp per goods item and is multiplied by the screen density to get pixels.
        // For 3 goods at density 2.0, the grid is 101*3*2 = 606 px wide with 202 px columns.
        int goodsWidth = 101; // 商品数量变化时，宽度会改变，所以要动态设置宽度
        float scale = mContext.getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)(goodsWidth * goodsCount * scale), LinearLayout.LayoutParams.MATCH_PARENT);
        viewHolder.goodsGrid.setLayoutParams(layoutParams);
        viewHolder.goodsGrid.setColumnWidth((int)(goodsWidth * scale));
        // NO_STRETCH keeps the columns at the computed width, and one column per item keeps every
        // thumbnail on a single line.
        viewHolder.goodsGrid.setStretchMode(GridView.NO_STRETCH);
        viewHolder.goodsGrid.setNumColumns(goodsCount);
        viewHolder.adapter.setMdatas(order.getOrderGoodsList());
        viewHolder.adapter.notifyDataSetChanged();
        // The listener captures the order and position that this row was drawn with.
        view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Stored before the callback so the listener can read the choice back through
                // getSelectedOrder.
                MyElectronicInvoiceOrderAdapter.this.selectedOrder = order;
                mClickListener.itemClicked(view, order, position);
            }
        });
        return view;
    }


    /**
     * Replaces the list reference, while addMDatas appends to whichever list was last set; neither
     * calls notifyDataSetChanged, so callers must.
     */
    public void setMdatas(List<OrderBean> mdatas) {
        this.mdatas = mdatas;
    }

    public void addMDatas(List<OrderBean> mdatas) {
        this.mdatas.addAll(mdatas);
    }

    public OrderBean getSelectedOrder() {
        return selectedOrder;
    }
}
