/*
 * Shows the checkout screen for an order passed in through the intent and keeps its totals in step
 * with the user's choices. initData reads the order, asks the presenter for the delivery fee and
 * the default address, and fills the goods list. The presenter answers through setDistributionFee
 * and setAddress. Address and coupon picks come back from two child screens through
 * onActivityResult, and each change ends in updateTotalPrice, which writes the computed total back
 * into the shared orderDetail. Paying hands orderDetail, the address and the remark to the
 * presenter; on success the saved cart is pruned and the payment screen opens.
 */
package com.torlarex.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlarex.market.R;
import com.torlarex.market.adapter.OrderCreateGoodsListAdapter;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.OrderCreateContacts;
import com.torlarex.market.net.bean.AddressBean;
import com.torlarex.market.net.bean.CustomerCouponBean;
import com.torlarex.market.net.bean.DistributionBean;
import com.torlarex.market.net.bean.GoodsES;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.net.bean.OrderGoodsBean;
import com.torlarex.market.presenter.OrderCreatePresenter;
import com.torlarex.market.uitils.MapUtils;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.InListView;
import com.torlarex.market.view.MyNavigationView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Map;

public class OrderCreateActivity extends BaseActivity<OrderCreateContacts.View, OrderCreatePresenter> implements OrderCreateContacts.View, OrderCreateGoodsListAdapter.ClickListener {

    @BindView(R.id.action_bar)
    MyNavigationView actionBar;
    @BindView(R.id.address_detail_text_view)
    TextView addressDetailTextView;
    @BindView(R.id.address_customer_text_view)
    TextView addressCustomerTextView;
    @BindView(R.id.address_view)
    AutoLinearLayout addressView;
    @BindView(R.id.goods_list_view)
    InListView goodsListView;
    @BindView(R.id.goods_quantity_text_view)
    TextView goodsQuantityTextView;
    @BindView(R.id.coupon_price_text_view)
    TextView couponPriceTextView;
    @BindView(R.id.coupon_view)
    AutoLinearLayout couponView;
    @BindView(R.id.goods_price_text_view)
    TextView goodsPriceTextView;
    @BindView(R.id.shipping_price_text_view)
    TextView shippingPriceTextView;
    @BindView(R.id.remark_text_view)
    EditText remarkTextView;
    @BindView(R.id.total_price_text_view)
    TextView totalPriceTextView;
    @BindView(R.id.pay_button)
    Button payButton;
    @BindView(R.id.bottom_view)
    AutoLinearLayout bottomView;

    /**
     * Supplies rows for goodsListView from orderDetail's goods list; item clicks come back through
     * itemClicked.
     */
    private OrderCreateGoodsListAdapter adapter;
    /**
     * Order being built, read from the "orderDetail" extra; fee, coupon and total fields are
     * written into it as they change, and this same object goes to the presenter on pay.
     */
    private OrderBean orderDetail;
    /**
     * Delivery address sent with createOrder; null until the presenter or the address list
     * supplies one, and null again if a null address is set.
     */
    private AddressBean address;
    /**
     * Last result from the coupon screen, kept even when its coupon id is null.
     */
    private CustomerCouponBean customerCoupon;


    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        // Precondition: the caller must put an OrderBean under "orderDetail", because every later
        // step here and in setDistributionFee dereferences it.
        orderDetail =(OrderBean) getIntent().getSerializableExtra("orderDetail");
        // The fee arrives through setDistributionFee, which recomputes the total; until then the
        // shipping line and total text are not set, because only updateTotalPrice sets them.
        mPresenter.getDistributionFee();
        this.adapter = new OrderCreateGoodsListAdapter(this,  this);
        this.adapter.setMdatas(this.orderDetail.getGoodsESList());
        this.goodsListView.setAdapter(this.adapter);
        this.mPresenter.getDefaultAddress();
        // Counts entries in the goods list, not summed quantities: three goods lines show "共 3
        // 件商品".
        this.goodsQuantityTextView.setText(String.format(Locale.CHINA,"共 %d 件商品",
                orderDetail.getGoodsESList().size()));
        this.goodsPriceTextView.setText(String.format(Locale.CHINA,"¥%.2f",
                orderDetail.getGoodsPrice()));
        // Starts with the no-coupon prompt; onActivityResult replaces it once a coupon is picked.
        this.couponPriceTextView.setText("< 请选择优惠卷 >");
    }

    @Override
    protected OrderCreatePresenter createPresenter() {
        return new OrderCreatePresenter();
    }

    @OnClick({R.id.address_view, R.id.coupon_view, R.id.pay_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_view:
                // Request code 1 is matched in onActivityResult; the "forResult" extra is set to
                // true for the address list to read.
                Intent intent = new Intent(this,AddressListActivity.class);
                intent.putExtra("forResult",true);
                startActivityForResult(intent,1);
                break;
            case R.id.coupon_view:
                // Request code 2; the whole order is sent to the coupon screen, and the pick comes
                // back under "customerCoupon".
                intent = new Intent(this, CouponSelectActivity.class);
                intent.putExtra("orderDetail", orderDetail);
                startActivityForResult(intent,2);
                break;
            case R.id.pay_button:
                // address may still be null here, and the remark is sent as typed, possibly empty.
                this.mPresenter.createOrder(orderDetail, address, remarkTextView.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null result intent decide; resultCode is not consulted,
        // so returned data is applied whatever the result code.
        if (requestCode==1 && data!=null) {
            this.setAddress((AddressBean)data.getSerializableExtra("address"));
        }
        if (requestCode==2 && data!=null) {
            CustomerCouponBean customerCoupon = (CustomerCouponBean)data.getSerializableExtra("customerCoupon");
            this.customerCoupon = customerCoupon;
            // A returned coupon with a null id means the choice was cleared; otherwise its id and
            // price are copied into the order, e.g. a 5.00 coupon shows "-¥5.00".
            if (customerCoupon.getCustomerCouponId() != null) {
                this.orderDetail.setCustomerCouponId(customerCoupon.getCustomerCouponId());
                this.orderDetail.setCouponPrice(customerCoupon.getCoupon().getPrice());
                this.couponPriceTextView.setText(String.format(Locale.CHINA,"-¥%.2f", customerCoupon.getCoupon().getPrice()));
            } else {
                //修改界面显示
                this.couponPriceTextView.setText("< 请选择优惠卷 >");
                //修改订单价格
                this.orderDetail.setCustomerCouponId(null);
                this.orderDetail.setCouponPrice(null);
            }
            // Runs after both branches, so the total always reflects the new coupon state.
            this.updateTotalPrice();
        }
    }

    @Override
    public void setAddress(AddressBean address) {
        // Stored before the null check, so a null address also replaces any earlier one.
        this.address = address;
        if (address != null) {
            this.addressDetailTextView.setText(String.format(Locale.CHINA, "%s\n%s", address.getAddressPua(), address.getAddressDetail()));
            this.addressCustomerTextView.setText(String.format(Locale.CHINA, "%s         %s", address.getName(), address.getPhoneNo()));
        } else {
            this.addressDetailTextView.setText("请选择收货地址");
            this.addressCustomerTextView.setText("");
        }
    }

    @Override
    public void setDistributionFee(DistributionBean distribution) {
        // Callback for getDistributionFee; copies the fee and the free-delivery flag into the
        // order before recomputing.
        this.orderDetail.setDistributionFee(distribution.getDistributionFee());
        this.orderDetail.setFreeDistributionFlag(distribution.getFreeDistributionFee());
        this.updateTotalPrice();
    }

    @Override
    public void itemClicked(View view, GoodsES goods, Integer index) {

    }

    @Override
    public void createOrderSuccess(OrderBean order) {
        // Cart pruning and the payment screen both use the order passed to this callback, not the
        // local orderDetail.
        this.updateCartShopping(order);
        Intent intent = new Intent(OrderCreateActivity.this, GoPayActivity.class);
        intent.putExtra("orderDetail", order);
        this.jumpToActivityAndClearTask(intent);
    }

    @Override
    public void createOrderFail() {
        // Closes this screen after a failed create.
        this.finishAfterTransition();
    }

    /**
     * Removes each ordered goods id, keyed by its string form, from the saved "shopping_cart" map.
     * The map is saved and synced through the presenter only when every id was present; the first
     * missing id ends the method, so ids removed before it exist only in this local map.
     */
    public void updateCartShopping(OrderBean order) {
        Map shoppingCartMap = SPUtil.getInstance().getMap("shopping_cart");
        for (OrderGoodsBean goods : order.getOrderGoodsList()) {
            if (shoppingCartMap.get(goods.getGoodsId().toString()) != null) {
                shoppingCartMap.remove(goods.getGoodsId().toString());
            } else {
                // goods not in the cart: leave the saved cart untouched
                return;
            }
        }
        SPUtil.getInstance().saveMap("shopping_cart", shoppingCartMap);
        this.mPresenter.updateShoppintCart(MapUtils.transMapToJsonObject(shoppingCartMap));
    }

    /**
     * Starts from the goods price, adds the fee only when the free flag equals 0, and subtracts
     * the coupon only when both its id and price are set. Example: goods 30.00, fee 5.00, flag 0,
     * coupon 3.00 gives 32.00; with a non-zero flag the shipping line shows "免配送费" and the total
     * is 27.00.
     */
    public void updateTotalPrice() {
        BigDecimal totalPrice = orderDetail.getGoodsPrice();
        // With no fee yet, the shipping line is left as it was and nothing is added.
        if (orderDetail.getDistributionFee() != null) {
            if (orderDetail.getFreeDistributionFlag().equals(0)) {
                this.shippingPriceTextView.setText(String.format(Locale.CHINA,"¥%.2f",orderDetail.getDistributionFee()));
                totalPrice = totalPrice.add(orderDetail.getDistributionFee());
            } else {
                this.shippingPriceTextView.setText("免配送费");
            }
        }
        if (orderDetail.getCustomerCouponId() != null) {
            if (orderDetail.getCouponPrice() != null) {
                totalPrice = totalPrice.subtract(orderDetail.getCouponPrice());
            }
        }
        // Written back so createOrder sends the same total that is shown.
        this.orderDetail.setTotalPrice(totalPrice);
        this.totalPriceTextView.setText(String.format(Locale.CHINA,"¥%.2f", totalPrice));
    }

    @Override
    public void onError(Throwable e) {
        // 打印异常日志
        System.out.println(e);

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Presenter subscriptions that use this converter are disposed when the activity reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the click handler; they are null before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_create;
    }
}
