/*
 * Renders order flow entries as a vertical timeline in which each row has a line above, a line
 * below and a marker. The first row shows the current-point marker and has no line above, and the
 * last row has no line below. Rows whose order status is 6 also show a button, and clicking it
 * reports the row position to the ClickListener. Entries come from setMdatas, which replaces the
 * whole list.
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
import com.torlarex.market.net.bean.OrderFlowBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderCancelFlowListAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrderFlowBean> mdatas=new ArrayList<>();

    ClickListener mClickListener;

    public OrderCancelFlowListAdapter(Context context, ClickListener clickListener) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_cancel_flow_list, parent, false);
        ViewHolder holder = new ViewHolder(view);

        // INVISIBLE hides a view but keeps its space. With three entries, row 0 shows pointNow and
        // has no top line, row 1 shows both lines, and row 2 has no bottom line. A single entry
        // hides both lines.
        if (position == 0) {
            holder.pointNow.setVisibility(View.VISIBLE);
            holder.lineTop.setVisibility(View.INVISIBLE);
        } else {
            holder.pointNow.setVisibility(View.INVISIBLE);
            holder.lineTop.setVisibility(View.VISIBLE);
        }
        if (position == mdatas.size() - 1) {
            holder.lineBottom.setVisibility(View.INVISIBLE);
        } else {
            holder.lineBottom.setVisibility(View.VISIBLE);
        }

        OrderFlowBean orderFlowBean = mdatas.get(position);
        // only entries with order status 6 offer the customer service button
        if (orderFlowBean.getOrderStatus().equals(6)) {
            holder.customerServiceButton.setVisibility(View.VISIBLE);
            holder.customerServiceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the position is passed, so the listener has to look up the entry
                    // itself.
                    mClickListener.customerServiceButtonClicked(v, position);
                }
            });
        } else {
            // Rows that do not match get no click listener, and the hidden button still takes up
            // its space.
            holder.customerServiceButton.setVisibility(View.INVISIBLE);
        }

        holder.timeTextView.setText(orderFlowBean.getCreateTime());
        holder.textView.setText(orderFlowBean.getDescription());

        return view;
    }

    public void setMdatas(List<OrderFlowBean> orderFlowBeans ) {
        // The caller's list is kept as is, and no redraw is requested here.
        this.mdatas = orderFlowBeans;
    }

    static class ViewHolder {
        @BindView(R.id.line_top)
        View lineTop;
        @BindView(R.id.line_bottom)
        View lineBottom;
        @BindView(R.id.point_normal)
        View pointNormal;
        @BindView(R.id.point_now)
        View pointNow;
        @BindView(R.id.text_view)
        TextView textView;
        @BindView(R.id.customer_service_button)
        TextView customerServiceButton;
        @BindView(R.id.time_text_view)
        TextView timeTextView;
        @BindView(R.id.info_view)
        AutoLinearLayout infoView;
        ViewHolder(View view) {
            // bind fills all eight fields through
            // OrderCancelFlowListAdapter$ViewHolder_ViewBinding. getView never changes pointNormal
            // or infoView, so they stay as the layout defines them.
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickListener {
        void customerServiceButtonClicked(View v, Integer position);
    }
}
