/*
 * Shows one product's detail screen. It takes a goods id from the launching intent and asks the
 * presenter for the detail, the top comment and the recommended goods. Each presenter callback
 * then fills its own part of the page: banner, price, gift, HTML description, comment block and a
 * one-row recommendation grid. The cart is a String map of goods id to quantity, read from SPUtil
 * under "shopping_cart". Every add, minus or buy click rewrites that map, saves it and sends the
 * whole map to the presenter. goodsDetail and goodsES are only complete after setGoodsDetail runs,
 * so the collect and buy handlers expect the detail to have arrived first.
 */
package com.torlarex.market.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.adapter.GoodsDetailRecommendGridAdapter;
import com.torlarex.market.app.MyApp;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.GoodsDetailContacts;
import com.torlarex.market.net.bean.GoodsCommentBean;
import com.torlarex.market.net.bean.GoodsDetail;
import com.torlarex.market.net.bean.GoodsES;
import com.torlarex.market.presenter.GoodsDetailPresenter;
import com.torlarex.market.uitils.MapUtils;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.uitils.StringUtils;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.MyNavigationView;
import com.torlarex.market.weight.ProgressWebView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Plays three roles: the MVP view driven by GoodsDetailPresenter, the click listener for the
 * recommendation grid adapter, and the receiver of EasyPermissions results for the phone-call
 * permission.
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailContacts.View, GoodsDetailPresenter> implements GoodsDetailContacts.View, GoodsDetailRecommendGridAdapter.ClickListener , EasyPermissions.PermissionCallbacks{

    @BindView(R.id.action_bar)
    MyNavigationView actionBar;

    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.gift_image_view)
    ImageView giftImageView;
    @BindView(R.id.gift_name_text_view)
    TextView giftNameTextView;
    @BindView(R.id.gift_quantity_text_view)
    TextView giftQuantityTextView;
    @BindView(R.id.gift_detail_text_view)
    TextView giftDetailTextView;

    @BindView(R.id.gift_view)
    AutoLinearLayout giftView;
    @BindView(R.id.name_text_view)
    TextView nameTextView;
    @BindView(R.id.subtitle_text_view)
    TextView subtitleTextView;
    @BindView(R.id.price_text_view)
    TextView priceTextView;
    @BindView(R.id.measurement_unit_text_view)
    TextView measurementUnitTextView;
    @BindView(R.id.description_text_view)
    ProgressWebView descriptionTextView;
    @BindView(R.id.recommend_goods_grid)
    GridView recommendGoodsGrid;

    @BindView(R.id.collect_button)
    AutoLinearLayout collectButton;
    @BindView(R.id.collect_button_image_view)
    ImageView collectButtonImageView;
    @BindView(R.id.cart_button)
    AutoLinearLayout cartButton;
    @BindView(R.id.summit_btn)
    Button summitBtn;

    @BindView(R.id.customer_service_button)
    AutoLinearLayout customerServiceButton;

    @BindView(R.id.goods_comment_view)
    AutoLinearLayout goodsCommentView;
    @BindView(R.id.goods_comment_face_image)
    ImageView goodsCommentFaceImage;
    @BindView(R.id.goods_comment_nickname_view)
    TextView goodsCommentNicknameView;
    @BindView(R.id.goods_comment_time_view)
    TextView goodsCommentTimeView;
    @BindView(R.id.goods_comment_text_view)
    TextView goodsCommentTextView;
    @BindView(R.id.goods_comment_image_view)
    AutoLinearLayout goodsCommentImageView;
    @BindView(R.id.goods_comment_image_view_1)
    ImageView goodsCommentImageView1;
    @BindView(R.id.goods_comment_image_view_2)
    ImageView goodsCommentImageView2;
    @BindView(R.id.goods_comment_image_view_3)
    ImageView goodsCommentImageView3;
    @BindView(R.id.goods_comment_more_button)
    AutoLinearLayout goodsCommentMoreButton;



    @BindView(R.id.detail_view)
    AutoLinearLayout detailView;

    /**
     * The goods being shown. It may first come from the "goods" intent extra, but setGoodsDetail
     * always replaces it with the copy held in the loaded GoodsDetail.
     */
    private GoodsES goodsES;
    /**
     * Set only by setGoodsDetail. Its collection flag decides whether the collect button collects
     * or cancels, and the collect callbacks flip that flag.
     */
    private GoodsDetail goodsDetail;
    /**
     * Starts as an empty list so the adapter can be built in initData before any data arrives.
     * setRecommendGoodsList replaces it.
     */
    private List<GoodsES> recommendGoodsList;

    private GoodsDetailRecommendGridAdapter recommendGridAdapter;
    /**
     * Keys are goods ids as decimal strings and values are quantities as decimal strings, for
     * example "42" -> "3". Add, minus and buy clicks change it, and each change is saved back
     * under "shopping_cart".
     */
    private Map<String, String> cartMap;

    /**
     * MZBannerView page holder. createView inflates item_banner_normal and keeps its image view,
     * and onBind loads the page's URL into that view with Glide.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_normal, null);
            // Kept in a field so onBind can reuse it without another lookup. onBind expects
            // createView to have run first on the same holder.
            mImageView = view.findViewById(R.id.image_view);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            Glide.with(context).load(data)
                    .placeholder(R.drawable.img_face_default)
                    .error(R.drawable.img_face_error)
                    .into(mImageView);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initView() {
        super.initView();

        // The banner is three quarters of the screen width tall, giving a 4:3 box. For example, a
        // 1080 px wide screen gets an 810 px tall banner.
        int height = getResources().getDisplayMetrics().widthPixels  * 3 /4;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        banner.setLayoutParams(params);//最后调用view的对象的setLayoutParams()方法设置参数


    }

    @Override
    public void initData() {
        super.initData();

        Intent intent = getIntent();

        Long goodsId;

        // A serialized GoodsES under "goods" takes priority; itemClicked below launches this
        // screen that way. Otherwise the long "goodsId" extra is used, and it falls back to 0 when
        // that extra is absent.
        if (intent.getSerializableExtra("goods") != null) {

            goodsES = (GoodsES)intent.getSerializableExtra("goods");
            goodsId = goodsES.getGoodsId();

        } else {

            goodsId = intent.getLongExtra("goodsId", 0L);

        }



        // The three requests are sent without waiting on each other. Their results come back
        // through setGoodsDetail, setGoodsComment and setRecommendGoodsList in whatever order they
        // finish.
        mPresenter.getGoodsDetail(goodsId);

        mPresenter.getComment(goodsId);

        recommendGoodsList = new ArrayList<>();

        // The cart is read here and again in onResume, as another screen may have changed it. After
        // every change the handlers pass this same map to the adapter again with setCartMap, so the
        // grid's per-item counts stay in step.
        cartMap = SPUtil.getInstance().getMap("shopping_cart");

        // The adapter has to exist before the recommend request below. setRecommendGoodsList calls
        // setMdatas on it when the response arrives.
        recommendGridAdapter = new GoodsDetailRecommendGridAdapter(this.recommendGoodsList, cartMap, this, this);
        recommendGoodsGrid.setAdapter(recommendGridAdapter);

        mPresenter.getRecommendGoods(goodsId);

    }





    /**
     * Copies goodsES into the views. It is called from setGoodsDetail only after goodsES has been
     * replaced, so it shows the server's copy rather than the intent's copy.
     */
    public void updateView() {


        banner.setPages(goodsES.getGoodsImgList(), new MZHolderCreator<CreateIntegralOrderActivity.BannerViewHolder>() {
            @Override
            public CreateIntegralOrderActivity.BannerViewHolder createViewHolder() {
                return new CreateIntegralOrderActivity.BannerViewHolder();
            }
        });

        nameTextView.setText(goodsES.getGoodsName());
        subtitleTextView.setText(goodsES.getSubtitle());


        // Price precedence is event price, then discount price, then display price, always shown
        // with two decimals. For example, a null event price and a discount price of 9.9 show "¥
        // 9.90".
        if (goodsES.getEventPrice() != null) {

            priceTextView.setText(String.format(Locale.CHINA, "¥ %.2f", goodsES.getEventPrice()));

        } else if (goodsES.getDiscountPrice() != null) {

            priceTextView.setText(String.format(Locale.CHINA, "¥ %.2f", goodsES.getDiscountPrice()));

        } else {

            priceTextView.setText(String.format(Locale.CHINA, "¥ %.2f", goodsES.getDisplayPrice()));

        }

        // The unit is appended as "/unit", for example "/kg". Otherwise the text is set to empty
        // so nothing stays next to the price.
        if (!StringUtils.isEmpty(goodsES.getMeasurementUnit())) {

            measurementUnitTextView.setText(String.format(Locale.CHINA, "/%s", goodsES.getMeasurementUnit()));

        } else {

            measurementUnitTextView.setText("");

        }

        // The gift block is made visible only when a gift id exists. The quantity shows as, say,
        // "x2", and the detail line puts the satisfy quantity into the minimum-purchase message.
        if (goodsES.getGiftId() != null) {

            giftView.setVisibility(View.VISIBLE);

            Glide.with(this).load(goodsES.getGiftImage())
                    .placeholder(R.drawable.img_face_default)
                    .error(R.drawable.img_face_error)
                    .into(giftImageView);
            giftNameTextView.setText(goodsES.getGiftName());
            giftQuantityTextView.setText(String.format(Locale.CHINA, "x%d", goodsES.getGiftQuantity()));

            giftDetailTextView.setText(String.format(Locale.CHINA, "购买满%d件可享受赠品，每单仅限1次", goodsES.getSatisfyQuantity()));


        }




        // The raw description is wrapped in an XHTML page whose style rule stretches every img to
        // 100% width. This keeps detail pictures inside the screen width.
        if (goodsES.getGoodsDetails() != null) {

            String html="<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3" +
                    ".org/TR/xhtml1/DTD/xhtml1transitional.dtd\"><html xmlns=\"http://www.w3" +
                    ".org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" " +
                    "/><style type=\"text/css\">\n" +
                    "        img { -ms-interpolation-mode: bicubic; }\n" +
                    "        img { width: 100%; }\n" +
                    "    </style><script type=\"text/javascript\"></script></head><body><div>"
                    + goodsES.getGoodsDetails() +"</div></body></html>";

            descriptionTextView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }


    }

    @Override
    public void setGoodsDetail(GoodsDetail goodsDetail) {

        // This order matters: goodsES must be swapped for the detail's copy before updateView
        // reads it.
        this.goodsDetail = goodsDetail;
        this.goodsES = this.goodsDetail.getGoodsES();

        updateView();

        // The collect icon starts from the server's collection flag. The collect callbacks later
        // keep it in step.
        if (goodsDetail.isCollectionFlag()) {

            collectButtonImageView.setImageDrawable(getDrawable(R.drawable.icon_goods_collection));

        } else {

            collectButtonImageView.setImageDrawable(getDrawable(R.drawable.icon_goods_un_collection));
        }
    }

    @Override
    public void setGoodsComment(GoodsCommentBean goodsComment, Integer total) {

        // With no comment at all, the whole comment block is hidden.
        if (goodsComment == null) {

            goodsCommentView.setVisibility(View.GONE);

        } else {


            // The "more" button is hidden when there are fewer than two comments. For example,
            // total 1 hides it and total 2 keeps it.
            if (total < 2) {

                goodsCommentMoreButton.setVisibility(View.GONE);

            }


            Glide.with(this).load(goodsComment.getFace())
                    .placeholder(R.drawable.img_face_default)
                    .error(R.drawable.img_face_error)
                    .into(goodsCommentFaceImage);

            goodsCommentNicknameView.setText(goodsComment.getNickname());
            goodsCommentTimeView.setText(goodsComment.getCreateTime());
            goodsCommentTextView.setText(goodsComment.getCommentContent());

            // Each image slot is loaded only when its URL is non-empty. Whether the image row is
            // hidden depends only on image 1: an empty image 1 hides the row even if image 3 has a
            // URL.
            if (!StringUtils.isEmpty(goodsComment.getCommentImage3())) {

                Glide.with(this).load(goodsComment.getCommentImage3())
                        .placeholder(R.drawable.img_face_default)
                        .error(R.drawable.img_face_error)
                        .into(goodsCommentImageView3);

            }

            if (!StringUtils.isEmpty(goodsComment.getCommentImage2())) {

                Glide.with(this).load(goodsComment.getCommentImage2())
                        .placeholder(R.drawable.img_face_default)
                        .error(R.drawable.img_face_error)
                        .into(goodsCommentImageView2);

            }

            if (!StringUtils.isEmpty(goodsComment.getCommentImage1())) {

                Glide.with(this).load(goodsComment.getCommentImage1())
                        .placeholder(R.drawable.img_face_default)
                        .error(R.drawable.img_face_error)
                        .into(goodsCommentImageView1);

            } else {

                goodsCommentImageView.setVisibility(View.GONE);

            }

        }





    }

    @Override
    public void setRecommendGoodsList(List<GoodsES> goodsList) {
        this.recommendGoodsList = goodsList;

        // A null list counts as zero items, giving a zero-width grid with no columns.
        int quantity = 0;

        if (this.recommendGoodsList != null) {

            quantity = this.recommendGoodsList.size();

        }

        float density = getResources().getDisplayMetrics().density;

        // Each item gets 171 dp, converted to pixels. For example, 4 items at density 3.0 give
        // 2052 px. That leaves room for 164 dp columns plus spacing, so the grid lays them out in
        // one horizontal row.
        int width = (int) (171 * quantity  * density);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        int layoutMargin = (int) (5 * density);
        layoutParams.setMargins(0, layoutMargin, 0, layoutMargin);
        recommendGoodsGrid.setLayoutParams(layoutParams);
        // Columns are a fixed 164 dp with NO_STRETCH, so the extra width set above is not spread
        // across the columns.
        recommendGoodsGrid.setColumnWidth((int) (density * 164));
        recommendGoodsGrid.setStretchMode(GridView.NO_STRETCH);
        recommendGoodsGrid.setNumColumns(quantity);

        // This sets the same count as the call just above, applied only when the list is
        // non-empty.
        if (this.recommendGoodsList != null && this.recommendGoodsList.size() > 0) {
            recommendGoodsGrid.setNumColumns(this.recommendGoodsList.size());
        }

        // The adapter gets the new list before the refresh, so the grid redraws with the loaded
        // goods.
        recommendGridAdapter.setMdatas(this.recommendGoodsList);
        recommendGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void collectGoodsSuccess() {

        collectButtonImageView.setImageDrawable(getDrawable(R.drawable.icon_goods_collection));
        // The local flag is flipped only after the server reports success, so the next click on
        // the collect button takes the cancel branch.
        goodsDetail.setCollectionFlag(true);
        showMsg("收藏商品成功");
    }

    @Override
    public void cancelCollectGoodsSuccess() {
        collectButtonImageView.setImageDrawable(getDrawable(R.drawable.icon_goods_un_collection));
        // The flag goes back to false, so the next click collects again.
        goodsDetail.setCollectionFlag(false);
    }

    @Override
    public void updateShoppingCartSuccess() {
        showMsg("加入购物车成功");
    }

    @Override
    public void onError(Throwable e) {
        System.out.println(e);
        showMsg(getString(R.string.network_error));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Presenter subscriptions bound through this converter are disposed when the activity
        // reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,  Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Tapping a recommendation opens a new instance of this same screen. The tapped GoodsES is
     * passed as the "goods" extra that initData reads first.
     */
    @Override
    public void itemClicked(View view, GoodsES goodsES, Integer position) {

        Intent intent = new Intent(this,  GoodsDetailActivity.class);
        intent.putExtra("goods", goodsES);
        jumpToActivity(intent);

    }

    @Override
    public void addButtonClicked(View view, GoodsES goodsES, Integer position) {

        // A missing key counts as 0, so the first add stores "1". An existing "2" becomes "3".
        Integer count = cartMap.get(goodsES.getGoodsId().toString()) != null ? Integer.parseInt(cartMap.get(goodsES.getGoodsId().toString())) : 0;

        count++;

        this.cartMap.put(goodsES.getGoodsId().toString(), count.toString());
        this.recommendGridAdapter.setCartMap(cartMap);

        // The map is saved locally and the grid is redrawn before the full cart is sent as JSON.
        // The grid therefore updates without waiting for the server.
        SPUtil.getInstance().saveMap("shopping_cart", cartMap);
        recommendGridAdapter.notifyDataSetChanged();

        mPresenter.updateShoppintCart(MapUtils.transMapToJsonObject(cartMap), false);

    }

    @Override
    public void minusButtonClicked(View view, GoodsES goodsES, Integer position) {

        // An item that is not in the cart has nothing to decrement, so the click does nothing.
        if (cartMap.get(goodsES.getGoodsId().toString()) == null) {
            return;
        }

        Integer count = Integer.parseInt(cartMap.get(goodsES.getGoodsId().toString()));

        count--;

        // Going from 1 to 0 removes the key instead of storing "0", so the map never holds a zero
        // quantity.
        if (count < 1) {

            cartMap.remove(goodsES.getGoodsId().toString());

        } else {

            cartMap.put(goodsES.getGoodsId().toString(), count.toString());
        }

        this.recommendGridAdapter.setCartMap(cartMap);

        SPUtil.getInstance().saveMap("shopping_cart", cartMap);
        recommendGridAdapter.notifyDataSetChanged();

        mPresenter.updateShoppintCart(MapUtils.transMapToJsonObject(cartMap), false);

    }


    /**
     * The collect button toggles on the loaded flag, the cart button switches to the main screen's
     * cart tab, the submit button adds one of this goods to the cart, and customer service starts
     * the call flow.
     */
    @OnClick({R.id.collect_button, R.id.cart_button, R.id.summit_btn, R.id.customer_service_button})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.collect_button:

                // Nothing to collect until the detail has arrived.
                if (goodsDetail == null) {
                    break;
                }
                if (goodsDetail.isCollectionFlag()) {

                    mPresenter.cancelCollectGoods(goodsES.getGoodsId());

                } else {

                    mPresenter.collectGoods(goodsES.getGoodsId());

                }



                break;
            case R.id.cart_button:
                // After goBottomActivity, the first entry of MyApp.activities is cast to
                // MainActivity and its bottom bar is set to tab index 2. This only works if that
                // entry is a MainActivity.
                goBottomActivity();
                ((MainActivity) MyApp.activities.get(0)).getBbl().setCurrentItem(2);
                break;
            case R.id.summit_btn:

                // Opened by goods id alone, the goods is known only once its detail has arrived.
                if (goodsES == null) {
                    break;
                }

                // This is the same increment rule as addButtonClicked, applied to the shown goods.
                // Here true is passed to updateShoppintCart, where the grid buttons pass false.
                Integer count = cartMap.get(goodsES.getGoodsId().toString()) != null ? Integer.parseInt(cartMap.get(goodsES.getGoodsId().toString())) : 0;

                count++;

                this.cartMap.put(goodsES.getGoodsId().toString(), count.toString());

                SPUtil.getInstance().saveMap("shopping_cart", cartMap);

                mPresenter.updateShoppintCart(MapUtils.transMapToJsonObject(cartMap), true);

                break;

            case R.id.customer_service_button:
                tel();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler to this activity's views. It runs
        // after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cartMap = SPUtil.getInstance().getMap("shopping_cart");
        recommendGridAdapter.setCartMap(cartMap);
        recommendGridAdapter.notifyDataSetChanged();
    }

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

    /**
     * With CALL_PHONE already granted, it shows a confirm dialog whose OK button places the call.
     * Without it, it asks for the permission with request code 10003. The granted callback below
     * is empty, so the user must tap the button again after granting.
     */
    public void tel() {
        String [] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing

            MessageDialog.build(this) .setTitle("呼叫电话") .setMessage("12345678900").setStyle(DialogSettings.STYLE.STYLE_IOS) .setOkButton("呼叫", new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    // The CALL action dials straight away rather than opening the dialer, which is
                    // why CALL_PHONE is checked before this dialog is shown.
                    Intent phoneIntent = new Intent(Intent.ACTION_CALL);
                    phoneIntent.setData(Uri.parse("tel:" + "12345678900"));
                    //启动
                    jumpToActivity(phoneIntent);
                    return false;
                }
            }) .setCancelButton("取消") .show();

        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "拨打电话所需权限",  10003, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result is passed on to EasyPermissions, which in turn calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }



    /**
     * Nothing happens when the permission is granted, so the call is not placed automatically
     * after the request.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * A denial is ignored, and the customer service button simply asks again on the next tap.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }
}
