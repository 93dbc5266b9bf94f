/*
 * Shows the shopping cart screen: a two-column list with cart goods rows and "guess you like"
 * items, plus a bottom bar with select-all, the checked total and an order button. Refreshing asks
 * the presenter for the delivery fee, the cart and the recommendations, and the view callbacks put
 * each result into the shared adapter. Adapter clicks change the cart quantities kept in SPUtil
 * under "shopping_cart". Each change is saved there, then the whole map is sent to the presenter
 * as JSON. The checked goods ids live in the adapter, and updateBottomView turns them into the
 * bar's visibility, icon and total.
 */
package com.torlarex.market.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.activity.GoodsDetailActivity;
import com.torlarex.market.activity.OrderCreateActivity;
import com.torlarex.market.adapter.CartRecyclerAdapter;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.base.BaseFragment;
import com.torlarex.market.contacts.CartContacts;
import com.torlarex.market.net.bean.DistributionBean;
import com.torlarex.market.net.bean.GoodsES;
import com.torlarex.market.net.bean.HotGoodsBean;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.presenter.CartPresenter;
import com.torlarex.market.uitils.MapUtils;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.MyNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.autolayout.AutoLinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as both the presenter's view and the adapter's click listener, so all list events come back
 * to the methods here.
 */
public class CartFragment extends BaseFragment<CartContacts.View, CartPresenter> implements CartContacts.View, CartRecyclerAdapter.ClickListener {


    @BindView(R.id.action_bar)
    MyNavigationView actionBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.check_button)
    ImageView checkButton;
    @BindView(R.id.total_price_text_view)
    TextView totalPriceTextView;
    @BindView(R.id.shipping_price_text_view)
    TextView shippingPriceTextView;
    @BindView(R.id.create_button)
    Button createButton;
    @BindView(R.id.bottom_view)
    AutoLinearLayout bottomView;

    /**
     * Holds the cart list, the recommendation list and the checked goods ids that every method
     * here reads and changes.
     */
    private CartRecyclerAdapter adapter;
    /**
     * Backs getInstance, so the same fragment object is handed out on every later call.
     */
    private static CartFragment cartFragment;




    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Logs the error to standard output and shows the network-error string as a toast, whatever
     * the cause.
     */
    @Override
    public void onError(Throwable e) {
        System.out.println(e);
        showMsg(getString(R.string.network_error));
    }

    /**
     * Subscriptions converted with this are disposed when the fragment's lifecycle reaches
     * ON_DESTROY.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_cart;
    }


    @Override
    protected CartPresenter createPresenter() {
        return new CartPresenter();
    }

    /**
     * The adapter must exist before the span lookup runs, because the lookup reads its cart list
     * size.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        adapter = new CartRecyclerAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 up to the limit span both columns, and later ones take one column
                // each. Example: with 3 cart items, positions 0 to 3 are full width. With an empty
                // cart the limit becomes 1, so positions 0 and 1 are full width.
                int positionLimit = adapter.getCartList().size() != 0 ? adapter.getCartList().size() : 1;
                if (position <= positionLimit) {
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void initData() {
        super.initData();
        loadNewData();


    }

    @Override
    public void onResume() {
        // Reloads all three data sets every time the fragment resumes, in addition to the load in
        // initData.
        loadNewData();
        super.onResume();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only pull-to-refresh is enabled; load-more is turned off.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(refreshLayout -> {
            loadNewData();
        });
    }

    @Override
    public void loadNewData() {
        mPresenter.getDistributionFee();
        mPresenter.getCartList();
        mPresenter.getGuessLikeList();
    }

    @Override
    public void setDistributionFee(DistributionBean distributionBean) {
        // A flag value of 1 shows the free-delivery label. Any other value shows the fee with two
        // decimals, for example 5 as "¥5.00".
        if (distributionBean.getFreeDistributionFee().equals(1)) {
            shippingPriceTextView.setText("免配送费");
        } else {
            shippingPriceTextView.setText(String.format(Locale.CHINA, "配送费：¥%.2f", distributionBean.getDistributionFee()));
        }
    }

    @Override
    public void setCartList(List<GoodsES> _cartList) {
        // Ends the refresh as successful before applying the list. finishRefresh below ends it as
        // failed.
        refreshView.finishRefresh(true);
        adapter.setCartList(_cartList);
        adapter.notifyDataSetChanged();
        // Runs after the new cart list is set, so the bar's on-sale count and checked total use
        // the fresh data.
        updateBottomView();
    }

    @Override
    public void setGuessLikeList(List<HotGoodsBean> _guessLikeList) {
        // A null result keeps the previously shown recommendations.
        if (_guessLikeList == null) {
            return;
        }
        adapter.setGuessLikeList(_guessLikeList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishRefresh() {
        refreshView.finishRefresh(false);
    }

    /**
     * Replaces the checked ids only. It neither redraws the list nor updates the bottom bar.
     */
    public void setCheckGoodsIdArray(List<Long> checkGoodsIdArray) {
        adapter.setCheckGoodsIdList(checkGoodsIdArray);
    }

    @OnClick({R.id.check_button, R.id.create_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_button:
                List<GoodsES> cartList = adapter.getCartList();
                List<Long> checkedGoodsArray = adapter.getCheckGoodsIdList();
                // Select-all toggles by comparing counts. If every on-sale cart item is checked, all
                // are cleared. Otherwise every on-sale goods id in the cart becomes checked.
                if (onSaleCount() == checkedGoodsArray.size()) {
                    adapter.setCheckGoodsIdList(new ArrayList<>());
                } else {
                    List<Long> tmpList = new ArrayList<>();
                    for (GoodsES goods : cartList) {
                        if (goods.getInSale().equals(1)) {
                            tmpList.add(goods.getGoodsId());
                        }
                    }
                    adapter.setCheckGoodsIdList(tmpList);
                }
                adapter.notifyDataSetChanged();
                updateBottomView();
                break;
            case R.id.create_button:
                // With nothing checked the click does nothing, and no order screen opens.
                if (adapter.getCheckGoodsIdList().size() < 1) {
                    return;
                }
                Intent intent = new Intent(getContext(), OrderCreateActivity.class);
                OrderBean orderBean = new OrderBean();
                List<GoodsES> checkGoodsList = adapter.getCheckGoodsList();
                orderBean.setGoodsESList(checkGoodsList);
                BigDecimal price = new BigDecimal(0);
                for (GoodsES goodsES : checkGoodsList) {
                    // The goods price is the sum of nowPrice times quantity. Example: 12.50 × 2
                    // plus 3.00 × 1 gives 28.00. Delivery fee is not added here.
                    price = price.add(goodsES.getNowPrice().multiply(new BigDecimal(goodsES.getQuantity().intValue())));
                }
                orderBean.setGoodsPrice(price);
                // The order, with the checked goods and their goods price, goes to the order
                // screen under the key "orderDetail".
                intent.putExtra("orderDetail", orderBean);
                ((BaseActivity) getActivity()).jumpToActivity(intent);
                break;
        }
    }

    public void updateBottomView() {
        List<GoodsES> checkGoodsList = adapter.getCheckGoodsList();
        // With no checked goods, the whole bottom bar is hidden, select-all icon included.
        if (checkGoodsList.size() > 0) {
            bottomView.setVisibility(View.VISIBLE);
            // The select-all icon shows as selected only when the checked count equals the
            // on-sale cart count.
            if (checkGoodsList.size() == onSaleCount()) {
                checkButton.setImageDrawable(getContext().getDrawable(R.drawable.icon_address_selected));
            } else {
                checkButton.setImageDrawable(getContext().getDrawable(R.drawable.icon_address_unselected));
            }
            BigDecimal price = new BigDecimal(0);
            for (GoodsES goodsES : checkGoodsList) {
                price = price.add(goodsES.getNowPrice().multiply(new BigDecimal(goodsES.getQuantity().intValue())));
            }
            // Shown with two decimals after a yen sign and a space, for example "¥ 28.00".
            totalPriceTextView.setText(String.format(Locale.CHINA, "¥ %.2f", price));
        } else {
            bottomView.setVisibility(View.GONE);
        }


    }


    /**
     * Counts cart entries whose inSale flag equals 1. Select-all and the select-all icon compare
     * against this number.
     */
    private int onSaleCount() {
        int count = 0;
        for (GoodsES goods : adapter.getCartList()) {
            if (goods.getInSale().equals(1)) {
                count++;
            }
        }
        return count;
    }

    public void cartAddGoods(Long goodsId) {
        Map<String, String> cartMap = SPUtil.getInstance().getMap("shopping_cart");
        // A missing entry counts as 0, so the first add stores "1". Example: a stored "2" becomes
        // "3".
        int tmpQuantity = cartMap.get(goodsId.toString()) != null ? Integer.parseInt(cartMap.get(goodsId.toString())) : 0;
        tmpQuantity += 1;
        cartMap.put(goodsId.toString(), "" + tmpQuantity);
        SPUtil.getInstance().saveMap("shopping_cart", cartMap);
        //更新购物车
        mPresenter.updateShoppintCart(MapUtils.transMapToJsonObject(cartMap));
    }

    public void cartMinusGoods(Long goodsId) {
        Map<String, String> cartMap = SPUtil.getInstance().getMap("shopping_cart");
        // Goods not in the saved cart are ignored, and nothing is saved or sent.
        if (cartMap.get(goodsId.toString()) == null) {
            return;
        }
        int tmpQuantity = Integer.parseInt(cartMap.get(goodsId.toString()));
        tmpQuantity -= 1;
        // Going below 1 drops the entry and also unchecks the goods. Example: "1" is removed,
        // while "3" becomes "2".
        if (tmpQuantity < 1) {
            cartMap.remove(goodsId.toString());

            adapter.removeCheckGoodsId(goodsId);
        } else {
            cartMap.put(goodsId.toString(), "" + tmpQuantity);
        }
        SPUtil.getInstance().saveMap("shopping_cart", cartMap);
        mPresenter.updateShoppintCart(MapUtils.transMapToJsonObject(cartMap));
    }

    public void cartDeleteGoods(Long goodsId) {
        Map<String, String> cartMap = SPUtil.getInstance().getMap("shopping_cart");
        if (cartMap.get(goodsId.toString()) == null) {
            return;
        }
        // Removes the entry whatever its quantity, unchecks the goods, then saves and sends the
        // map as in the add and minus paths.
        cartMap.remove(goodsId.toString());

        adapter.removeCheckGoodsId(goodsId);
        SPUtil.getInstance().saveMap("shopping_cart", cartMap);
        mPresenter.updateShoppintCart(MapUtils.transMapToJsonObject(cartMap));
    }

    /**
     * The adapter is redrawn and the bottom bar recomputed from whatever checked ids the adapter
     * now holds.
     */
    @Override
    public void cartCheckedButtonClicked(View view, GoodsES goodsES, Integer position) {
        adapter.notifyDataSetChanged();
        updateBottomView();
    }


    @Override
    public void cartAddButtonClicked(View view, GoodsES goodsES, Integer position) {
        adapter.notifyDataSetChanged();
        cartAddGoods(goodsES.getGoodsId());

    }

    @Override
    public void cartMinutsButtonClicked(View view, GoodsES goodsES, Integer position) {
        adapter.notifyDataSetChanged();
        cartMinusGoods(goodsES.getGoodsId());
    }

    @Override
    public void cartDeleteButtonClicked(View view, GoodsES goodsES, Integer position) {
        adapter.notifyDataSetChanged();
        cartDeleteGoods(goodsES.getGoodsId());
    }

    @Override
    public void cartItemButtonClicked(View view, GoodsES goodsES, Integer position) {

    }


    /**
     * Opens the goods detail screen, passing the recommendation's goods id under "goodsId".
     */
    @Override
    public void guessLikeItemClicked(View view, HotGoodsBean hotGoodsBean, Integer position) {
        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", hotGoodsBean.getGoodsId());
        ((BaseActivity) getActivity()).jumpToActivity(intent);

    }

    /**
     * Recommendation add and minus use the same saved cart map as cart rows do.
     */
    @Override
    public void guessLikeAddClicked(View view, HotGoodsBean hotGoodsBean, Integer position) {
        adapter.notifyDataSetChanged();
        cartAddGoods(hotGoodsBean.getGoodsId());
    }

    @Override
    public void guessLikeMinutsClicked(View view, HotGoodsBean hotGoodsBean, Integer position) {
        adapter.notifyDataSetChanged();
        cartMinusGoods(hotGoodsBean.getGoodsId());
    }

    @Override
    public void cartNoGoodsButtonClicked(View view) {
        ((MainActivity) getActivity()).getBbl().setCurrentItem(1);
    }


    /**
     * Creates the fragment lazily on first call and returns the same instance afterwards.
     */
    public static CartFragment getInstance() {
        if (cartFragment == null) {
            cartFragment = new CartFragment();
        }
        return cartFragment;
    }
}
