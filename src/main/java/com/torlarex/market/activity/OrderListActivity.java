/*
 * Shows the user's orders as a paged list filtered by a status tab. Requests go through the
 * presenter, and results come back through the view callbacks. The selected tab index, 0 to 4,
 * lives in rgFlag, and the last page appended lives in pageFlag. A refresh or tab change resets
 * pageFlag to 1 and requests page 1. Load-more requests pageFlag + 1, and only addOrderList
 * advances pageFlag. Row actions from the adapter either open another screen or call the presenter
 * with the row position, which returns in the success callbacks.
 */
package com.torlarex.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.adapter.OrderListAdapter;
import com.torlarex.market.app.MyApp;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.OrderListContacts;
import com.torlarex.market.net.bean.OrderBean;
import com.torlarex.market.net.bean.OrderGoodsBean;
import com.torlarex.market.presenter.OrderListPresenter;
import com.torlarex.market.uitils.MapUtils;
import com.torlarex.market.uitils.RadioGroupBottomLineAnimationHelper;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.view.MyNavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderListActivity extends BaseActivity<OrderListContacts.View, OrderListPresenter> implements OrderListContacts.View, OrderListAdapter.ClickListener {

    @BindView(R.id.action_bar)
    MyNavigationView actionBar;
    @BindView(R.id.rb_status_all)
    RadioButton rbStatusAll;
    @BindView(R.id.rb_status_un_paid)
    RadioButton rbStatusUnPaid;
    @BindView(R.id.rb_status_un_confirm)
    RadioButton rbStatusUnConfirm;
    @BindView(R.id.rb_status_distribution)
    RadioButton rbStatusDistribution;
    @BindView(R.id.rb_status_finish)
    RadioButton rbStatusFinish;
    @BindView(R.id.rg_order_status)
    RadioGroup rgOrderStatus;
    @BindView(R.id.rg_bottom_line)
    ImageView rgBottomLine;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    private OrderListAdapter adapter;

    /**
     * Tab index sent as the status argument of getOrderList: 0 for rb_status_all through 4 for
     * rb_status_finish, matching the switch below and the index passed to startAnimation.
     */
    private int rgFlag = 0;

    /**
     * Stays unchanged when a load-more fails, so the next attempt asks for the same page again.
     * For example, after a refresh it is 1, load-more asks for 2, and a successful append makes it
     * 2.
     */
    private int pageFlag = 1;//页码标识

    @Override
    public void initData() {
        super.initData();
        adapter = new OrderListAdapter(this, this);

        listView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        RadioGroupBottomLineAnimationHelper rgHelper = new RadioGroupBottomLineAnimationHelper(this, rgBottomLine, 0, 0, 5f, 30f);
        // Each tab both moves the underline to its index and reloads from page 1 with the new
        // status.
        rgOrderStatus.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_status_all:
                    rgHelper.startAnimation(0);
                    rgFlag = 0;
                    loadNewData();
                    break;
                case R.id.rb_status_un_paid:
                    rgHelper.startAnimation(1);
                    rgFlag = 1;
                    loadNewData();
                    break;
                case R.id.rb_status_un_confirm:
                    rgHelper.startAnimation(2);
                    rgFlag = 2;
                    loadNewData();
                    break;
                case R.id.rb_status_distribution:
                    rgHelper.startAnimation(3);
                    rgFlag = 3;
                    loadNewData();
                    break;
                case R.id.rb_status_finish:
                    rgHelper.startAnimation(4);
                    rgFlag = 4;
                    loadNewData();
                    break;
                default:
                    break;
            }
        });


        // The starting tab comes from the "statusFlag" extra and defaults to 0. No radio button is
        // checked here, so the first load and the underline position are started directly rather
        // than through the listener above.
        Intent intent = getIntent();
        rgFlag = intent.getIntExtra("statusFlag", 0);
        rgHelper.startAnimation(rgFlag);
        loadNewData();
        // Pull-to-refresh and load-more reuse the same loaders as the tabs, so both keep the
        // current rgFlag.
        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNewData();
            }
        });

    }

    public void loadNewData() {
        pageFlag = 1;
        mPresenter.getOrderList(pageFlag, rgFlag);
    }

    public void loadMoreData() {
        mPresenter.getOrderList(pageFlag + 1, rgFlag);
    }

    @Override
    public void addOrderList(List<OrderBean> orderBeans) {
        // Advanced only after a page has actually arrived, which keeps pageFlag equal to the last
        // page appended.
        pageFlag++;
        refreshView.finishLoadMore(true);
        adapter.addMdatas(orderBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setOrderList(List<OrderBean> orderBeans) {
        // Replaces the adapter's whole list and leaves pageFlag as loadNewData set it, so the next
        // load-more asks for page 2.
        refreshView.finishRefresh(true);
        adapter.setMdatas(orderBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void remindOrderSuccess(Integer position) {
        // position is a list position, so it is only valid if the list has not changed since the
        // remind request was sent.
        OrderBean orderBean = adapter.getMdatas().get(position);
        // Marks the order as reminded and writes it back at the same position so the row redraws.
        orderBean.setRemindFlag(1);
        adapter.setMdata(orderBean, position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteOrderSuccess(Integer position) {
        showMsg("删除订单成功");
        adapter.deleteMdata(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateShoppintCartSuccess(OrderBean orderBean) {
        // Collects the goods ids of the reordered order and hands them to the first registered
        // activity, which must be a MainActivity or the cast throws ClassCastException; afterwards
        // its bottom bar is switched to item index 2.
        List<Long> carGoodsIdArray = new ArrayList<>();
        for (OrderGoodsBean orderGoods : orderBean.getOrderGoodsList()) {
            carGoodsIdArray.add(orderGoods.getGoodsId());
        }
        ((MainActivity) MyApp.activities.get(0)).setCheckGoodsIdArray(carGoodsIdArray);
        goBottomActivity();
        ((MainActivity) MyApp.activities.get(0)).getBbl().setCurrentItem(2);
    }


    @Override
    public void itemClicked(View v, OrderBean orderBean, Integer position) {
        Intent itemIntent = new Intent(this, OrderDetailActivity.class);
        // Both item clicks open the detail screen by order id; the goods-row variant takes the id
        // from the goods bean, so tapping a product also opens its order.
        itemIntent.putExtra("orderId", orderBean.getOrderId());
        jumpToActivity(itemIntent);
    }

    @Override
    public void goodsItemClicked(View v, OrderGoodsBean orderGoodsBean) {
        Intent itemIntent = new Intent(this, OrderDetailActivity.class);
        itemIntent.putExtra("orderId", orderGoodsBean.getOrderId());
        jumpToActivity(itemIntent);
    }

    /**
     * The row position is passed through to the presenter so that deleteOrderSuccess can remove
     * the same row.
     */
    @Override
    public void deleteButtonClicked(View v, OrderBean orderBean, Integer position) {
        //删除订单
        mPresenter.deleteOrder(orderBean.getOrderId(),position);
    }

    @Override
    public void goPaidButtonClicked(View v, OrderBean orderBean, Integer position) {
        //去支付
        Intent itemIntent = new Intent(this, GoPayActivity.class);
        // The whole OrderBean is passed as the "orderDetail" extra rather than only its id.
        itemIntent.putExtra("orderDetail", orderBean);
        jumpToActivity(itemIntent);
    }

    @Override
    public void goCommentButtonClicked(View v, OrderBean orderBean, Integer position) {
        //去评论
        Intent itemIntent = new Intent(this, OrderCommentActivity.class);
        itemIntent.putExtra("orderId", orderBean.getOrderId());
        jumpToActivity(itemIntent);
    }

    /**
     * The row position is passed through so that remindOrderSuccess can update the same row.
     */
    @Override
    public void goDistributionButtonClicked(View v, OrderBean orderBean, Integer position) {
        //提醒配送
        mPresenter.remindOrder(orderBean.getOrderId(), position);
    }

    @Override
    public void goNewOrderButtonClicked(View v, OrderBean orderBean, Integer position) {
        List<OrderGoodsBean> orderGoodsList = orderBean.getOrderGoodsList();

        Map<String, String> shoppingCartInfo = SPUtil.getInstance().getMap("shopping_cart");

        // Keeps the larger of the stored and the ordered quantity for each goods id. For example,
        // a stored "3" with 5 ordered becomes "5", a stored "7" stays "7", and a missing id gets
        // "5". A stored value that is not an integer makes parseInt throw.
        for (OrderGoodsBean orderGoods : orderGoodsList) {
            Integer quantity = 0;
            if (shoppingCartInfo.get(orderGoods.getGoodsId().toString()) != null) {
                quantity = Integer.parseInt(shoppingCartInfo.get(orderGoods.getGoodsId().toString()));
            }
            if (orderGoods.getQuantity() > quantity) {
                quantity = orderGoods.getQuantity();
            }
            shoppingCartInfo.put(orderGoods.getGoodsId().toString(), quantity.toString());
        }

        // The merged cart is saved locally before the presenter sends it, so the local cart has
        // already changed whether or not that request succeeds.
        SPUtil.getInstance().saveMap("shopping_cart", shoppingCartInfo);

        mPresenter.updateShoppintCart(MapUtils.transMapToJsonObject(shoppingCartInfo), orderBean);
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {
        // Ends both refresh and load-more as failed so that neither indicator keeps spinning,
        // whichever request failed.
        refreshView.finishLoadMore(false);
        refreshView.finishRefresh(false);
        System.out.println(e);
        showMsg(getString(R.string.network_error));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions using this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        // Every message, including the delete-success toast, also finishes both indicators as
        // failed.
        refreshView.finishLoadMore(false);
        refreshView.finishRefresh(false);
        UIUtils.showToast(msg);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated OrderListActivity_ViewBinding after
        // super.onCreate has run.
        ButterKnife.bind(this);
    }



}
