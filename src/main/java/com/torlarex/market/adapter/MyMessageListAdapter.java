/*
 * Backs a list of messages. For each row, getView inflates the row layout, binds its three text
 * views through ViewHolder and shows the title, time and message of the bean at that position. A
 * click on the row passes the view, the bean and the position to the ClickListener given at
 * construction. The message list starts empty, and setMdatas replaces it while addMdatas extends
 * it.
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
import com.torlarex.market.net.bean.MyMessageBean;

import java.util.ArrayList;
import java.util.List;

public class MyMessageListAdapter extends BaseAdapter {
    private Context mContext;
    List<MyMessageBean> mdatas=new ArrayList<>();
    ClickListener mClickListener;

    public MyMessageListAdapter(Context context, ClickListener clickListener) {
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
        // The id is just the position, so ids shift whenever the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_message, parent, false);
        ViewHolder holder = new ViewHolder(view);

        holder.titleTextView.setText(mdatas.get(position).getSysTitle());
        holder.timeTextView.setText(mdatas.get(position).getCreateTime());
        holder.valueTextView.setText(mdatas.get(position).getMessage());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read from mdatas when the click happens, so after setMdatas the same
                // position yields the bean from the new list.
                mClickListener.itemClicked(v, mdatas.get(position), position);
            }
        });

        return view;
    }
    public void setMdatas(List<MyMessageBean> mdatas){
        // The caller's list reference is kept rather than copied, so a later addMdatas appends to
        // that same list. Neither method requests a redraw here.
        this.mdatas=mdatas;
    }
    public void addMdatas( List<MyMessageBean> moredatas){
        this.mdatas.addAll(moredatas);
    }
    static class ViewHolder {
        @BindView(R.id.title_text_view)
        TextView titleTextView;
        @BindView(R.id.time_text_view)
        TextView timeTextView;
        @BindView(R.id.value_text_view)
        TextView valueTextView;

        ViewHolder(View view) {
            // bind fills the three annotated fields through
            // MyMessageListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickListener {
        void itemClicked(View v, MyMessageBean messageBean, Integer position);
    }
}
