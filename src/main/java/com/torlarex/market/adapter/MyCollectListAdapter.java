/*
 * Shows the user's collected goods in a list. When the list is empty it shows one placeholder row,
 * and it has an optional multi-select mode. getCount reports 1 for an empty list, so getView
 * builds the empty layout at position 0. Otherwise each row shows the thumbnail, name, subtitle,
 * price and off-sale markers. In select mode a tap toggles the goods id in idList and reports the
 * whole list. Otherwise a tap on goods that are on sale reports the CollectBean through the other
 * buttonClicked overload.
 */
package com.torlarex.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torlarex.market.R;
import com.torlarex.market.net.bean.CollectBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyCollectListAdapter extends BaseAdapter {
    /**
     * Must not be null; getCount and getView call size() on it directly.
     */
    private List<CollectBean> mdatas;
    private Context mContext;
    ClickListener mClickListener;
    /**
     * Goods ids of the rows selected in select mode. They are matched by value through contains
     * and remove.
     */
    List<Long> idList = new ArrayList<>();
    boolean canCheck = false;
    public MyCollectListAdapter(List<CollectBean> datas, Context context, ClickListener mClickListener){
        super();
        this.mdatas = datas;
        this.mContext=context;
        this.mClickListener = mClickListener;
    }

    @Override
    public int getCount() {
        // 防止空列表的时候不显示
        if (mdatas.size() == 0){
            // With an empty list, position 0 is only a placeholder, and getItem must not be called
            // for it.
            return 1;
        } else {
            return mdatas.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return mdatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // 空列表
        if (mdatas.size() == 0 && i == 0){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_list_empty, viewGroup,false);
            EmptyViewHolder emptyViewHolder = new EmptyViewHolder(view);
            emptyViewHolder.imageView.setImageDrawable(mContext.getDrawable(R.drawable.img_empty_my_collect));
            emptyViewHolder.textView.setText("暂无收藏任何商品哦～");
            emptyViewHolder.button.setVisibility(View.GONE);
            return view;
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.item_my_collect_list, viewGroup,false);
        final CollectBean item = (CollectBean) getItem(i);
        ViewHolder viewHolder = new ViewHolder(view);
        // An inSale value of 0 shows both overlays. Any other value uses INVISIBLE, which keeps
        // their layout space so rows stay the same height.
        if (item.getGoodsES().getInSale().equals(0)){
            viewHolder.wrongView.setVisibility(View.VISIBLE);;
            viewHolder.unSaleView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.wrongView.setVisibility(View.INVISIBLE);
            viewHolder.unSaleView.setVisibility(View.INVISIBLE);
        }
        Glide.with(mContext).load(item.getGoodsES().getThumbnail())
                .placeholder(R.drawable.img_face_default)
                .error(R.drawable.img_face_error)
                .into(viewHolder.imageView);
        viewHolder.titleTextView.setText(item.getGoodsES().getGoodsName());
        viewHolder.subtitleTextView.setText(item.getGoodsES().getSubtitle());
        // A display price of 12.5 prints as ¥12.50; Locale.CHINA fixes the decimal point.
        viewHolder.priceTextView.setText(String.format(Locale.CHINA, "¥%.2f",item.getGoodsES().getDisplayPrice()));

        // 是否可选择
        if (canCheck){
            viewHolder.checkButton.setVisibility(View.VISIBLE);
            // The checked icon reflects idList at the time the row is built, so it changes only
            // after the list is redrawn.
            if (idList.contains(item.getGoodsES().getGoodsId())){
                viewHolder.checkButton.setImageDrawable(mContext.getDrawable(R.drawable.icon_address_selected));
            } else {
                viewHolder.checkButton.setImageDrawable(mContext.getDrawable(R.drawable.icon_address_unselected));
            }
        } else {
            viewHolder.checkButton.setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canCheck){
                    if (idList.contains(item.getGoodsES().getGoodsId())){
                        // remove gets a boxed id here, so it removes by value, not by index.
                        idList.remove(item.getGoodsES().getGoodsId());
                    } else {
                        idList.add(item.getGoodsES().getGoodsId());
                    }
                    // The adapter's own idList is passed, not a copy. The tapped row's icon only
                    // changes once the caller refreshes the adapter.
                    mClickListener.buttonClicked(view,idList,i);
                } else {
                    // 商品正常才可以点击查看
                    if (item.getGoodsES().getInSale().equals(1)){
                        mClickListener.buttonClicked(view,item,i);
                    }
                }
            }
        });
        return view;
    }

    public void setMdatas(List<CollectBean> mdatas) {
        this.mdatas = mdatas;
    }

    public List<CollectBean> getMdatas() {
        return mdatas;
    }

    public void setIdList(List<Long> idList) {
        // The given list is kept as is, and later toggles write into it.
        this.idList = idList;
    }

    public List<Long> getIdList() {
        return idList;
    }

    public void setCanCheck(boolean canCheck) {
        // A new list replaces the old one rather than clearing it, so a list taken earlier from
        // getIdList keeps its old ids.
        this.idList = new ArrayList<>();
        this.canCheck = canCheck;
    }

    public boolean isCanCheck() {
        return canCheck;
    }

    static class ViewHolder{
        @BindView(R.id.check_button)
        ImageView checkButton;
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.title_text_view)
        TextView titleTextView;
        @BindView(R.id.subtitle_text_view)
        TextView subtitleTextView;
        @BindView(R.id.price_text_view)
        TextView priceTextView;
        @BindView(R.id.wrong_view)
        View wrongView;
        @BindView(R.id.un_sale_view)
        View unSaleView;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class EmptyViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.text_view)
        TextView textView;
        @BindView(R.id.button)
        Button button;

        EmptyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface ClickListener {
        void buttonClicked(View view, CollectBean bean, Integer i);
        void buttonClicked(View view, List<Long> idList, Integer i);
    }

}
