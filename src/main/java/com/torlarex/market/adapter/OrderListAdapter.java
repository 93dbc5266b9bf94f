/*
 * Feeds a list of orders to a ListView. Each row shows the order date, goods count, total price, a
 * status label and a status-specific action button, with an embedded goods list driven by an
 * OrderListGoodsAdapter. When there are no orders it reports one row and inflates an empty-state
 * layout. Row buttons use small listener classes that hold the order and position and call the
 * ClickListener given to the constructor, while goods clicks arrive through itemClicked and are
 * forwarded. The mutators setMdatas, addMdatas, setMdata and deleteMdata never call
 * notifyDataSetChanged, so callers must do that afterwards.
 */
package com.torlarex.market.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlarex.market.R;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.net.bean.OrderGoodsBean;
import com.torlarex.market.uitils.DateUtils;
import com.torlarex.market.view.InListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderListAdapter extends BaseAdapter implements OrderListGoodsAdapter.ClickListener{
    /**
     * Starts as an empty list so getCount and getView work before any data arrives. setMdatas
     * replaces it with the caller's own list.
     */
    private List<OrderBean> mdatas = new ArrayList<>();
    private Context mContext;
    /**
     * Callbacks the hosting screen implements. Row-level callbacks receive the order and its row
     * index as captured when the row was built.
     */
    public interface ClickListener{
        void itemClicked(View view, OrderBean order, Integer position);
        void deleteButtonClicked(View view, OrderBean order, Integer position);
        void goPaidButtonClicked(View view, OrderBean order, Integer position);
        void goDistributionButtonClicked(View view, OrderBean order, Integer position);
        void goCommentButtonClicked(View view, OrderBean order, Integer position);
        void goNewOrderButtonClicked(View view, OrderBean order, Integer position);
        void goodsItemClicked(View view, OrderGoodsBean goods);
    }
    /**
     * Package-private so the click listener classes in this package can call it directly.
     */
    ClickListener mClickListener;
    public OrderListAdapter(Context mContext,ClickListener listener) {
        this.mContext = mContext;
        this.mClickListener = listener;
    }
    @Override
    public void itemClicked(View view, OrderGoodsBean goods, Integer position) {
        mClickListener.goodsItemClicked(view,goods);
    }

    /**
     * Replaces the order at an existing index. It throws IndexOutOfBoundsException if position is
     * outside 0..size-1 and does not add rows.
     */
    public void setMdata(OrderBean order, Integer position){
        mdatas.set(position, order);
    }
    public void deleteMdata(Integer position){
        // The int cast selects List.remove(int index). Passing the Integer unchanged would call
        // remove(Object), which looks for an equal element and would find no Integer among the
        // orders.
        mdatas.remove((int)position);
    }
    /**
     * 返回子项数量，无数据时返回1用于显示空布局
     */
    @Override
    public int getCount() {
        if (mdatas.size()==0){
            return 1;
        }
        return mdatas.size();
    }

    /**
     * 获取当前子项数据
     */
    @Override
    public Object getItem(int position) {
        // Null corresponds to the single placeholder row reported by getCount for an empty list.
        if (mdatas.size()==0){
            return null;
        }
        return mdatas.get(position);
    }

    /**
     * 返回id
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**   * 返回每个子项view  */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //没有数据就用空数据布局 item_order_list_empty， 有数据就用item_order_list
        if (mdatas.size()==0){
            // The empty-state row gets no holder and no click listeners.
            return LayoutInflater.from(mContext).inflate(R.layout.item_order_list_empty,parent,false);
        }else{
            // A fresh row and holder are built on every call and convertView is ignored, so
            // nothing left over from a previously shown order has to be reset.
            View itemView=LayoutInflater.from(mContext).inflate(R.layout.item_order_list,parent,false);
            // The list is non-empty here, so getItem returns the order at this position rather
            // than null.
            final OrderBean item= (OrderBean) getItem(position);
            ViewHolder holder = new ViewHolder(itemView, mContext, this);
            //初始化控件数据
            holder.timeTextView.setText(String.format(Locale.CHINA,"下单时间：%s",DateUtils.getDate(DateUtils.getDate(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd")));
            // Counts entries in the order's goods list. For example, three entries show "共 3 件商品".
            holder.quantityTextView.setText(String.format(Locale.CHINA,"共 %d 件商品",item.getOrderGoodsList().size()));
            // Two decimals, so a total of 12.5 shows as "合计：￥12.50".
            holder.priceTextView.setText(String.format(Locale.CHINA,"合计：￥%.2f",item.getTotalPrice()));
            //设置点击事件
            holder.deleteBtn.setOnClickListener(new DeleteClickListener(this,item,position));
            itemView.setOnClickListener(new ItemClickListener(this,item,position));
            // Loads the embedded goods list with this order's goods through the holder's own inner
            // adapter.
            holder.adapter.setMdatas(item.getOrderGoodsList());
            holder.adapter.notifyDataSetChanged();

            // Status values 0 to 6 are each handled by one block; the checks are separate ifs but
            // match distinct values, so at most one runs. Any other value leaves the button, icon
            // and time text as inflated from the layout. Status 0 is unpaid: it gets a blue "go
            // pay" button with white text.
            if (item.getOrderStatus()==0){
                holder.statusTextView.setText("未支付");
                holder.nextButton.setVisibility(View.VISIBLE);
                holder.nextButton.setText("去付款");
                holder.nextButton.setBackground(mContext.getDrawable(R.drawable.order_list_button_blue));
                holder.nextButton.setTextColor(Color.parseColor("#FFFFFF"));
                holder.nextButton.setOnClickListener(new GoPaidClickListener(this,item,position));
                holder.deleteBtn.setVisibility(View.GONE);
                holder.maybeTimeTextView.setVisibility(View.GONE);
            }
            if (item.getOrderStatus()==1){
                holder.statusTextView.setText("待发货");
                //判断提醒发货的字段， 等于0才能显示出来提醒发货的按钮
                if (item.getRemindFlag()!=null &&  item.getRemindFlag()==0) {
                    holder.nextButton.setVisibility(View.VISIBLE);
                    holder.nextButton.setText("提醒发货");
                    holder.nextButton.setBackground(mContext.getDrawable(R.drawable.order_list_button_white));
                    holder.nextButton.setTextColor(Color.parseColor("#333333"));
                    holder.nextButton.setOnClickListener(new GoDistributionClickListener(this, item, position));
                }else{
                    // A non-null flag other than 0 hides the button, so a reminder cannot be sent
                    // again.
                    holder.nextButton.setVisibility(View.GONE);
                }
                holder.deleteBtn.setVisibility(View.GONE);
                holder.maybeTimeTextView.setVisibility(View.GONE);
            }
            // Status 2 is in delivery. The button only displays the state and gets no click
            // listener here, while the estimated-arrival text is shown.
            if (item.getOrderStatus()==2){
                holder.statusTextView.setText("配送中");
                holder.nextButton.setVisibility(View.VISIBLE);
                holder.nextButton.setText("配送中");
                holder.nextButton.setBackground(mContext.getDrawable(R.drawable.order_list_button_white));
                holder.nextButton.setTextColor(Color.parseColor("#333333"));
                holder.deleteBtn.setVisibility(View.GONE);
                holder.maybeTimeTextView.setVisibility(View.VISIBLE);
                //设置预计时间，根据日期就上后面的时间
                Date begin = DateUtils.getDate(item.getUpdateTime(), "yyyy-MM-dd HH:mm:ss");
                Date end = DateUtils.addHours(begin, 1);
                holder.maybeTimeTextView.setText(String.format(Locale.CHINA,"预计%s-%s之间送达",DateUtils.getDate(begin,"yyyy-MM-dd HH:mm"),DateUtils.getDate(end,"HH:mm")));
            }
            // Status 3 is signed for, and its button leads to commenting.
            if (item.getOrderStatus()==3){
                holder.statusTextView.setText("已签收");
                holder.nextButton.setVisibility(View.VISIBLE);
                holder.nextButton.setText("去评论");
                holder.nextButton.setBackground(mContext.getDrawable(R.drawable.order_list_button_white));
                holder.nextButton.setTextColor(Color.parseColor("#333333"));
                holder.nextButton.setOnClickListener(new GoCommentClickListener(this,item,position));
                holder.deleteBtn.setVisibility(View.GONE);
                holder.maybeTimeTextView.setVisibility(View.GONE);
            }
            // Status 4 is completed: "order again" is offered, and this is one of the two statuses
            // that expose the delete icon.
            if (item.getOrderStatus()==4){
                holder.statusTextView.setText("已完成");
                holder.nextButton.setVisibility(View.VISIBLE);
                holder.nextButton.setText("再来一单");
                holder.nextButton.setBackground(mContext.getDrawable(R.drawable.order_list_button_white));
                holder.nextButton.setTextColor(Color.parseColor("#333333"));
                holder.nextButton.setOnClickListener(new GoNewOrderClickListener(this,item,position));
                holder.deleteBtn.setVisibility(View.VISIBLE);
                holder.maybeTimeTextView.setVisibility(View.GONE);
            }
            // Status 5 is cancelled: no action button, but the order can be deleted.
            if (item.getOrderStatus()==5){
                holder.statusTextView.setText("已取消");
                holder.nextButton.setVisibility(View.GONE);
                holder.deleteBtn.setVisibility(View.VISIBLE);
                holder.maybeTimeTextView.setVisibility(View.GONE);
            }
            // Status 6 is cancellation under review: neither the button nor the delete icon is
            // available.
            if (item.getOrderStatus()==6){
                holder.statusTextView.setText("取消审核中");
                holder.nextButton.setVisibility(View.GONE);
                holder.deleteBtn.setVisibility(View.GONE);
                holder.maybeTimeTextView.setVisibility(View.GONE);
            }
            return itemView;
        }

    }

    /**
     * Holds one row's views plus the adapter for that row's embedded goods list. A new holder is
     * created per getView call.
     */
    static class ViewHolder{
        @BindView(R.id.time_text_view)
        TextView timeTextView;
        @BindView(R.id.status_text_view)
        TextView statusTextView;
        @BindView(R.id.delete_btn)
        ImageView deleteBtn;
        @BindView(R.id.goods_list_view)
        InListView goodsListView;
        @BindView(R.id.quantity_text_view)
        TextView quantityTextView;
        @BindView(R.id.price_text_view)
        TextView priceTextView;
        @BindView(R.id.next_button)
        Button nextButton;
        @BindView(R.id.maybe_time_text_view)
        TextView maybeTimeTextView;
        OrderListGoodsAdapter adapter;
        ViewHolder(View view, Context context, OrderListGoodsAdapter.ClickListener listener){
            // Binding must come first, because goodsListView is null until Butter Knife fills it.
            ButterKnife.bind(this,view);
            // The listener passed in is the outer adapter, so goods clicks route through
            // OrderListAdapter.itemClicked.
            adapter = new OrderListGoodsAdapter(context,listener);
            goodsListView.setAdapter(adapter);
        }

    }

    /**
     * Keeps the caller's list object itself, so later changes made through this adapter or by the
     * caller are shared.
     */
    public void setMdatas(List<OrderBean> list) {
        mdatas = list;
    }
    /**
     * Appends to whichever list is current, which includes a caller's list installed by setMdatas.
     */
    public void addMdatas(List<OrderBean> list) {mdatas.addAll(list);}

    /**
     * Returns the live backing list, not a copy.
     */
    public List<OrderBean> getMdatas(){
        return mdatas;
    }
}
