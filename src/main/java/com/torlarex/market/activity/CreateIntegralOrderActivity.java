/*
 * Shows one goods item that can be redeemed for points and lets the user choose how it is
 * delivered. initData reads the goods id from the launching Intent and asks the presenter for the
 * goods and for the delivery info. The presenter answers through setIntegralGoods and
 * setIntegralDeliveryInfo, which store the beans and fill the views. Taps on the delivery-type row
 * and the shop row open bottom menus, and a tap on the address row opens the address list. The
 * address picked there returns through onActivityResult into the stored delivery info. The shop
 * row and the address row are switched so that only one of them is visible at a time.
 */
package com.torlarex.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.CreateIntegralOrderContacts;
import com.torlarex.market.net.bean.AddressBean;
import com.torlarex.market.net.bean.IntegralDeliveryInfo;
import com.torlarex.market.net.bean.IntegralGoodsBean;
import com.torlarex.market.net.bean.ShopBean;
import com.torlarex.market.presenter.CreateIntegralOrderPresenter;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.MyNavigationView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 积分兑换
 */
public class CreateIntegralOrderActivity extends BaseActivity<CreateIntegralOrderContacts.View, CreateIntegralOrderPresenter>
        implements CreateIntegralOrderContacts.View {
    @BindView(R.id.action_bar)
    MyNavigationView actionBar;//导航
    @BindView(R.id.banner)
    MZBannerView banner;//banner
    @BindView(R.id.name_text_view)
    TextView nameTextView;//名称
    @BindView(R.id.integral_text_view)
    TextView integralTextView;//兑换积分
    @BindView(R.id.integral_time_text_view)
    TextView integralTimeTextView;//兑换限制
    @BindView(R.id.delivery_type_text_view)
    TextView deliveryTypeTextView;//类型
    /**
     * Row that opens the delivery-type menu. It is disabled when the delivery info has no shops,
     * which leaves home delivery as the only choice.
     */
    @BindView(R.id.delivery_type_button)
    AutoRelativeLayout deliveryTypeButton;
    @BindView(R.id.shop_name_text_view)
    TextView shopNameTextView;//门店名称
    @BindView(R.id.shop_view)
    AutoLinearLayout shopView;//门店
    @BindView(R.id.detail_text_view)
    TextView detailTextView;//详情
    @BindView(R.id.integral_goods_detail_view)
    AutoLinearLayout integralGoodsDetailView;
    @BindView(R.id.summit_button)
    Button summitButton;//提交按钮
    @BindView(R.id.address_text_view)
    TextView addressTextView;//地址
    @BindView(R.id.address_view)
    AutoLinearLayout addressView;//地址


    /**
     * Goods shown on the page. Only setIntegralGoods sets it and updateView reads it, so
     * updateView must not run before the goods arrive.
     */
    private IntegralGoodsBean integralGoods;
    /**
     * Delivery info from the presenter. The shop menu reads its shop list and the address-list
     * result writes its address; both do nothing until setIntegralDeliveryInfo has run.
     */
    private IntegralDeliveryInfo integralDeliveryInfo;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_create_integral_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();

        Intent intent = getIntent();
        // A missing extra yields 0, and that 0 is still sent to both presenter calls.
        Long id = intent.getLongExtra("integralGoodsId", 0L);
        // Both requests use the same id, and each result comes back through its own setter below.
        mPresenter.getIngetralGoodsById(id);
        mPresenter.getIntegralDeliveryInfo(id);
    }

    @Override
    public void setIntegralGoods(IntegralGoodsBean integralGoods) {
        this.integralGoods = integralGoods;
        // Refreshes the banner, name, points and detail views from the bean just stored.
        updateView();
    }

    @Override
    public void setIntegralDeliveryInfo(IntegralDeliveryInfo integralDeliveryInfo) {
        this.integralDeliveryInfo = integralDeliveryInfo;
        // With an address, the row shows getAddressPua followed directly by the detail text, with
        // no separator. Without one, it shows a prompt to choose a delivery address.
        if (integralDeliveryInfo.getAddress() != null) {
            addressTextView.setText(integralDeliveryInfo.getAddress().getAddressPua() + integralDeliveryInfo.getAddress().getAddressDetail());
        } else {
            addressTextView.setText("请选择收货地址");
        }
        // With shops, the first shop is shown as the default, which matches selectShopFlag
        // starting at 0. With a null or empty list, the row switches to home delivery, shows the
        // address row and disables the type row, so store pickup cannot be picked.
        if (integralDeliveryInfo.getShopList() != null && integralDeliveryInfo.getShopList().size() > 0) {
            shopNameTextView.setText(integralDeliveryInfo.getShopList().get(0).getShopName());
        } else {
            shopView.setVisibility(View.GONE);
            addressView.setVisibility(View.VISIBLE);
            deliveryTypeButton.setEnabled(false);
            deliveryTypeTextView.setText("送货上门");
        }
    }


    @Override
    protected CreateIntegralOrderPresenter createPresenter() {
        return new CreateIntegralOrderPresenter();
    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
        showMsg(getString(R.string.network_error));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams bound with this converter are disposed at ON_DESTROY, so late presenter results
        // do not reach destroyed views.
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


    /**
     * Banner page holder. createView inflates one page and keeps its image view, and onBind loads
     * that page's image string into the view with Glide.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_normal, null);
            mImageView = view.findViewById(R.id.image_view);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            Glide.with(context).load(data)
                    .placeholder(R.drawable.img_face_default) // 图片加载出来前，显示的图片
                    .error(R.drawable.img_face_error)    // 图片加载失败后，显示的图片
                    .into(mImageView);

        }

    }

    public void updateView() {
        // The images field is split on commas, so "a.jpg,b.jpg" gives two banner pages.
        // Arrays.asList wraps the split array in a fixed-size list.
        List<String> list = java.util.Arrays.asList(integralGoods.getImages().split(","));
        //设置数据
        banner.setPages(list, new MZHolderCreator<CreateIntegralOrderActivity.BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        nameTextView.setText(integralGoods.getName());
        // Formats the points as an integer plus the points suffix, so 500 becomes "500积分". The %d
        // conversion needs getIntegral to return an integer type.
        integralTextView.setText(String.format(Locale.CHINA, "%d积分", integralGoods.getIntegral()));
        // The limit line is always cleared here and is never filled from the bean.
        integralTimeTextView.setText("");
        detailTextView.setText(integralGoods.getDetail());

    }

    /**
     * One handler serves the three clickable rows and picks its branch by view id.
     */
    @OnClick({R.id.address_view, R.id.delivery_type_button, R.id.shop_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_view: {
                // No shops to offer until the delivery info has arrived.
                if (integralDeliveryInfo == null) {
                    break;
                }
                List<String> menuList = new ArrayList<>();
                // Menu entries follow the order of the shop list, so a chosen index points to the
                // same position in getShopList().
                for (ShopBean shop : integralDeliveryInfo.getShopList()) {
                    menuList.add(shop.getShopName());
                }
                BottomMenu.build(this)
                        .setMenuTextList(menuList)
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)
                        .setTitle("选择店铺")
                        .setOnMenuItemClickListener(new OnMenuItemClickListener() {
                            @Override
                            public void onClick(String text, int index) {
                                shopNameTextView.setText(text);
                                // Records the shop's position in the list, while the row shows its
                                // name.
                                selectShopFlag = index;
                            }
                        })
                        .show();
            }
            break;

            case R.id.delivery_type_button: {
                // Index 0 is store pickup and shows the shop row. Index 1 is home delivery and
                // shows the address row.
                BottomMenu.build(this)
                        .setMenuTextList(new String[]{"到店自取","送货上门"})
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)
                        .setTitle("兑换方式")
                        .setOnMenuItemClickListener(new OnMenuItemClickListener() {
                            @Override
                            public void onClick(String text, int index) {
                                deliveryTypeTextView.setText(text);
                                if (index == 0) {
                                    shopView.setVisibility(View.VISIBLE);
                                    addressView.setVisibility(View.GONE);
                                } else {
                                    shopView.setVisibility(View.GONE);
                                    addressView.setVisibility(View.VISIBLE);
                                }
                            }
                        })
                        .show();
            }
            break;

            case R.id.address_view:
                // Opens the address list in selection mode. Request code 1 is matched in
                // onActivityResult.
                Intent intent = new Intent(this,AddressListActivity.class);
                intent.putExtra("forResult",true);
                startActivityForResult(intent,1);
                break;

        }
    }

    /**
     * Position, in the delivery info's shop list, of the shop picked for pickup. It starts at 0,
     * the first shop that setIntegralDeliveryInfo shows.
     */
    private int selectShopFlag = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any returned Intent is applied whatever its result
        // code.
        switch (requestCode) {
            case 1:
                if (data != null && integralDeliveryInfo != null){
                    AddressBean address = (AddressBean)data.getSerializableExtra("address");
                    // The extra is stored even when it is null, but the text changes only when an
                    // address actually came back.
                    integralDeliveryInfo.setAddress(address);
                    if (address != null) {
                        addressTextView.setText(address.getAddressPua()+address.getAddressDetail());
                    }
                }
                break;
            default:
                break;

        }
    }
}
