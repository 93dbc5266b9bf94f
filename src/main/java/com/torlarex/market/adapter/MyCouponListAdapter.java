/*
 * Supplies one list row per CustomerCouponBean, showing its price, name and validity range and
 * whether it can be used. getView works in one of two modes, chosen by whether orderDetail is set.
 * With no order, it greys out used or expired coupons and wires the button for the rest. With an
 * order, it checks the coupon against the order's goods price, the current shop and the goods ids
 * or categories, and greys it out as unavailable when any check fails. Clicks on usable rows go to
 * the single ClickListener given to the constructor, with the row's bean and position.
 */
package com.torlarex.market.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlarex.market.R;
import com.torlarex.market.app.AppConst;
import com.torlarex.market.net.bean.CustomerCouponBean;
import com.torlarex.market.net.bean.GoodsES;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.uitils.DateUtils;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.uitils.StringUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyCouponListAdapter extends BaseAdapter {


    private Context mContext;
    /**
     * Click listeners read this list by position when the click happens, so they see whatever list
     * is held at that moment, not the bean that was shown.
     */
    List<CustomerCouponBean> mdatas;
    private List<Boolean> canUseList;
    /**
     * Null means plain browsing; once set, every row drawn afterwards is judged against this
     * order.
     */
    private OrderBean orderDetail;


    ClickListener mClickListener;

    public MyCouponListAdapter(List<CustomerCouponBean> mdatas, Context context, ClickListener clickListener) {
        this.mdatas = mdatas;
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
        // A fresh row is inflated on every call and convertView is not reused. Each row therefore
        // starts from the layout's default look, and the code below only changes what differs from
        // it.
        convertView = inflater.inflate(R.layout.item_my_coupon_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        final CustomerCouponBean item = mdatas.get(position);
        // The price is rounded to a whole number, so 10.0 shows as "¥ 10".
        viewHolder.priceTextView.setText(String.format(Locale.CHINA, "¥ %.0f", item.getCoupon().getPrice()));
        viewHolder.limitPriceTextView.setText(item.getCoupon().getName());
        // A customer coupon with no expiry of its own shows the coupon's start and end times;
        // otherwise it shows its own creation and expiry times.
        if (StringUtils.isEmpty(item.getExpiredTime())) {
            viewHolder.expiredTimeTextView.setText(String.format(Locale.CHINA,"有效期：%s 至 %s", item.getCoupon().getStartTime(), item.getCoupon().getEndTime()));
        } else {
            viewHolder.expiredTimeTextView.setText(String.format(Locale.CHINA,"有效期：%s 至 %s", item.getCreateTime(), item.getExpiredTime()));
        }
        // The obtain way picks the styling: 3 gives a yellow top and yellow button, and 1 marks
        // the row "兑" with its own background and colour. Way 2 and any other value keep the
        // layout defaults.
        switch (item.getCoupon().getObtainWay()) {
            case 3: {
                viewHolder.topImage.setImageDrawable(mContext.getDrawable(R.drawable.img_coupon_list_top_yellow));
                viewHolder.useButton.setBackground(mContext.getDrawable(R.drawable.img_coupon_list_right_yellow));
                break;
            }
            case 2: {
                break;
            }
            case 1: {
                // 积分兑换
                viewHolder.leftTextView.setBackground(mContext.getDrawable(R.drawable.my_coupon_list_text_bg_integral));
                viewHolder.leftTextView.setText("兑");
                viewHolder.leftTextView.setTextColor(Color.parseColor("#7D8BE3"));
                break;
            }
        }
        if (this.orderDetail == null) {
            // A used coupon is greyed out and stamped, and its button gets no click listener, so
            // tapping it does nothing.
            if (item.getIsUseFlag() == 1) {
                viewHolder.leftTextView.setBackground(mContext.getDrawable(R.drawable.my_coupon_list_text_bg_integral));
                viewHolder.leftTextView.setTextColor(Color.parseColor("#999999"));
                viewHolder.topImage.setImageDrawable(mContext.getDrawable(R.drawable.img_coupon_list_top_gray));
                viewHolder.useButton.setBackground(mContext.getDrawable(R.drawable.img_coupon_list_right_gray));
                viewHolder.usedImageView.setVisibility(View.VISIBLE);
                viewHolder.useButtonTextView.setText("已使用");
            } else {
                // The end time follows the same choice as the displayed range.
                Date couponEndTime = StringUtils.isEmpty(item.getExpiredTime())
                        ? DateUtils.getDate(item.getCoupon().getEndTime(), "yyyy-MM-dd HH:mm") :
                        DateUtils.getDate(item.getExpiredTime(), "yyyy-MM-dd HH:mm");
                // The end is parsed to the minute, so an end of 10:30 keeps the coupon usable at
                // exactly 10:30:00 and counts it expired at any later instant.
                Date nowTime = new Date();
                if (nowTime.after(couponEndTime)) {
                    viewHolder.leftTextView.setBackground(mContext.getDrawable(R.drawable.my_coupon_list_text_bg_integral));
                    viewHolder.leftTextView.setTextColor(Color.parseColor("#999999"));
                    viewHolder.topImage.setImageDrawable(mContext.getDrawable(R.drawable.img_coupon_list_top_gray));
                    viewHolder.useButton.setBackground(mContext.getDrawable(R.drawable.img_coupon_list_right_gray));
                    viewHolder.useButtonTextView.setText("已过期");
                } else {
                    // Only coupons that are unused and not expired get a click listener in browse
                    // mode.
                    viewHolder.useButton.setOnClickListener(new CouponClickListener(position));
                }
            }

        } else {
            // The flag starts true, and each check below can only clear it. Once it is false, the
            // goods loops stop at their first step.
            boolean flag = true;

            // A goods total below the limit price makes the coupon unusable. An equal price
            // passes, so a total of 100 with a limit of 100 is allowed.
            if (orderDetail.getGoodsPrice().compareTo(item.getCoupon().getLimitPrice()) == -1) {
                flag = false;
            }
            //判断商店是否一致
            if (item.getCoupon().getShopId() == null || item.getCoupon().getShopId().equals(SPUtil.getInstance().getData("shop_id", AppConst.DEFAULT_SHOP_ID))) {
                if (item.getCoupon().getGoodsCategoryIds() != null) {
                    String[] goodsCategoryIds = item.getCoupon().getGoodsCategoryIds().split(",");
                    // Every goods item must share at least one category with the coupon. For
                    // coupon "1,3" and goods with categories "2,3" and "4", the first matches
                    // through 3, the second fails, and the flag ends false. An empty goods list
                    // leaves the flag as it was.
                    for (GoodsES goodsES : orderDetail.getGoodsESList()) {
                        if (!flag) {
                            break;
                        }
                        boolean bl = false;
                        for (String goodsCategoryId : goodsCategoryIds) {
                            if (bl) {
                                break;
                            }
                            // The goods' categories are a comma-separated list too; an id must
                            // equal one of them, so coupon id "1" does not match category "12".
                            if (Arrays.asList(goodsES.getGoodsCategoryIds().split(",")).contains(goodsCategoryId)) {
                                bl = true;
                            }
                        }
                        flag = bl;
                    }
                } else {
                    if (item.getCoupon().getAvailableGoodsIds() != null) {
                        for (GoodsES goodsES : orderDetail.getGoodsESList()) {
                            if (!flag) {
                                break;
                            }
                            // All goods must appear in the allowed list. The check is contains()
                            // on the ids as strings, and the list is one String, so it is a
                            // substring match.
                            flag = item.getCoupon().getAvailableGoodsIds().contains(goodsES.getGoodsId().toString());
                        }
                    } else if (item.getCoupon().getUnavailableGoodsIds() != null) {
                        // The unavailable list is read only when the available list is null. Any
                        // goods id found in it clears the flag, so with the same string matching,
                        // "12,30" rules out a goods id of 2.
                        for (GoodsES goodsES : orderDetail.getGoodsESList()) {
                            if (!flag) {
                                break;
                            }
                            flag = !item.getCoupon().getUnavailableGoodsIds().contains(goodsES.getGoodsId().toString());
                        }
                    }
                }
            } else {
                // A coupon for another shop is unavailable whatever the price or goods.
                flag = false;
            }
            if (flag) {
                // A usable coupon in order mode reports clicks through the same callback that
                // browse mode uses.
                viewHolder.useButton.setOnClickListener(new OrderCouponClickListener(position));
            } else {
                viewHolder.leftTextView.setBackground(mContext.getDrawable(R.drawable.my_coupon_list_text_bg_integral));
                viewHolder.leftTextView.setTextColor(Color.parseColor("#999999"));
                viewHolder.topImage.setImageDrawable(mContext.getDrawable(R.drawable.img_coupon_list_top_gray));
                viewHolder.useButton.setBackground(mContext.getDrawable(R.drawable.img_coupon_list_right_gray));
                viewHolder.useButtonTextView.setText("不可用");
            }
        }

        return convertView;
    }

    /**
     * A new holder is built for each row, and its fields are filled by ButterKnife.bind through
     * MyCouponListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.price_text_view)
        TextView priceTextView;
        @BindView(R.id.left_text_view)
        TextView leftTextView;
        @BindView(R.id.limit_price_text_view)
        TextView limitPriceTextView;
        @BindView(R.id.expired_time_text_view)
        TextView expiredTimeTextView;
        @BindView(R.id.use_button)
        AutoRelativeLayout useButton;
        @BindView(R.id.top_image)
        ImageView topImage;
        @BindView(R.id.used_image_view)
        ImageView usedImageView;
        @BindView(R.id.use_button_text_view)
        TextView useButtonTextView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This replaces the list the rows and listeners read from, but it does not refresh the list
     * view itself.
     */
    public void setMdatas(List<CustomerCouponBean> mdatas) {
        this.mdatas = mdatas;
        canUseList = new ArrayList(mdatas.size());
    }

    public OrderBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderBean orderDetail) {
        this.orderDetail = orderDetail;
    }


    public interface ClickListener {
        void itemClicked(CustomerCouponBean bean, Integer position);
    }

    class CouponClickListener implements View.OnClickListener {
        final int position;

        CouponClickListener(int pos) {
            position = pos;
        }

        @Override
        public void onClick(View v) {
            mClickListener.itemClicked(mdatas.get(position), position);
        }
    }

    class OrderCouponClickListener implements View.OnClickListener {
        final int position;

        OrderCouponClickListener(int pos) {
            position = pos;
        }

        @Override
        public void onClick(View v) {
            mClickListener.itemClicked(mdatas.get(position), position);
        }
    }
}
