/*
 * Shows a two-level goods catalogue: a list of categories, a horizontal strip of sub-categories
 * and a goods list, with plus and minus buttons that change a cart stored through SPUtil under the
 * key shopping_cart. Loading starts in initData, which asks the presenter for categories.
 * setCategoryList then requests the first category's goods, and setGoodsList fills both the goods
 * list and the strip from that one list. Scrolling the goods list and tapping the strip keep each
 * other in step through firstItem and isClicked. Every plus or minus tap rewrites the stored cart
 * and hands it to the presenter as JSON.
 */
package com.torlarex.market.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlarex.market.R;
import com.torlarex.market.activity.GoodsDetailActivity;
import com.torlarex.market.activity.SearchActivity;
import com.torlarex.market.adapter.SortCategoryListAdapter;
import com.torlarex.market.adapter.SortGoodsListAdapter;
import com.torlarex.market.adapter.SortSubCategoryListAdapter;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.base.BaseFragment;
import com.torlarex.market.contacts.SortContacts;
import com.torlarex.market.net.bean.GoodsCategoryInfoBean;
import com.torlarex.market.net.bean.GoodsES;
import com.torlarex.market.net.bean.GoodsSon;
import com.torlarex.market.presenter.SortPresenter;
import com.torlarex.market.uitils.MapUtils;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.uitils.StringUtils;
import com.torlarex.market.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as the presenter's view and as click listener for all three adapters; itemClicked is
 * overloaded by item type: GoodsCategoryInfoBean for categories, GoodsSon for sub-categories and
 * GoodsES for goods.
 */
public class SortFragment extends BaseFragment<SortContacts.View, SortPresenter> implements SortContacts.View, SortCategoryListAdapter.ClickListener, SortSubCategoryListAdapter.ClickListener, SortGoodsListAdapter.ClickListener {

  @BindView(R.id.category_list)
  ListView categoryList;
  @BindView(R.id.sort_grid)
  GridView sortGrid;
  @BindView(R.id.goods_list)
  ListView goodsList;
  @BindView(R.id.scroll_view)
  HorizontalScrollView scrollView;
  @BindView(R.id.search_button)
  TextView searchButton;
  @BindView(R.id.gif_view)
  GifImageView gifView;
  @BindView(R.id.reload_button)
  Button reloadButton;
  @BindView(R.id.loading_view)
  AutoRelativeLayout loadingView;

  /**
   * 商品分类adapter
   */
  private SortCategoryListAdapter categoryListAdapter;
  /**
   * 网格view
   */
  private SortSubCategoryListAdapter subCategoryListAdapter;
  /**
   * 二级目录商品adapter
   */
  private SortGoodsListAdapter goodsListAdapter;
  /**
   * 静态Fragment
   */
  private static SortFragment sortFragment;

  /**
   * 商品分类list
   */
  private List<GoodsCategoryInfoBean> categoryInfoList;

  /**
   * 二级分类
   */
  private List<GoodsSon> goodsSonList;
  /**
   * 列表滚动
   */
  private boolean isClicked = false;
  /**
   * 商品列表第一个可见位置
   */
  private int firstItem;

  /**
   * Marks the category in the adapter, redraws it and requests that category's goods.
   */
  public void setCategorySelected(Long categoryId) {
    this.categoryListAdapter.setCategorySelected(categoryId);
    categoryListAdapter.notifyDataSetChanged();
    mPresenter.getGoodsList(categoryId);
  }

  /**
   * Redraws the goods rows from the adapter's current data; onResume calls it every time the
   * fragment resumes.
   */
  public void updateView() {
    goodsListAdapter.notifyDataSetChanged();
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.fragment_sort;
  }

  @Override
  public void initView(View rootView) {
    super.initView(rootView);
    // The adapters start on empty lists so the views can be bound before any data arrives; the
    // strip and goods adapters share one empty list until later loads hand each of them a new list
    // through setMdatas.
    categoryInfoList = new ArrayList<>();
    categoryListAdapter = new SortCategoryListAdapter(categoryInfoList, getContext(), this);
    categoryList.setAdapter(categoryListAdapter);
    goodsSonList = new ArrayList<>();
    subCategoryListAdapter = new SortSubCategoryListAdapter(goodsSonList, getContext(), this);
    sortGrid.setAdapter(subCategoryListAdapter);
    goodsListAdapter = new SortGoodsListAdapter(goodsSonList, getContext(), this);
    goodsList.setAdapter(goodsListAdapter);
  }

  @Override
  public void initData() {
    super.initData();
    ((GifDrawable) gifView.getDrawable()).start();
    mPresenter.getCategoryList();
  }

  @Override
  public void initListener() {
    super.initListener();
    goodsList.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The strip is re-synced only once a scroll has come to rest, not on every frame.
        if (scrollState == SCROLL_STATE_IDLE) {
          // An idle state right after a strip tap comes from the scroll that tap started; it is
          // consumed here so the grid keeps the tapped cell instead of recomputing it.
          if (isClicked) {
            isClicked = false;
          } else {
            // The goods adapter turns the last recorded first-visible row into an index, which
            // then scrolls the grid to the matching sub-category cell and marks it.
            int index = goodsListAdapter.getGroupIndex(firstItem);
            sortGrid.setSelection(index);
            subCategoryListAdapter.setIndex(index);
            subCategoryListAdapter.notifyDataSetChanged();
          }
        }
      }

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only records the top row; the grid is updated later, when the list goes idle.
        firstItem = firstVisibleItem;
      }
    });
  }

  @Override
  public void setCategoryList(List<GoodsCategoryInfoBean> categoryInfoList) {
    ((GifDrawable) gifView.getDrawable()).stop();
    // INVISIBLE hides the loading view but keeps its layout space.
    loadingView.setVisibility(View.INVISIBLE);
    this.categoryInfoList = categoryInfoList;

    categoryListAdapter.setMdatas(this.categoryInfoList);
    categoryListAdapter.notifyDataSetChanged();

    // The first category's goods are requested at once; an empty list requests none.
    if (!this.categoryInfoList.isEmpty()) {
      mPresenter.getGoodsList(this.categoryInfoList.get(0).getGoodsCategoryId());
    }
  }

  @Override
  public void setGoodsList(List<GoodsSon> goodsSonList) {
    // The same list feeds the goods adapter and, through setGridView, the sub-category strip.
    this.goodsSonList = goodsSonList;

    goodsListAdapter.setMdatas(this.goodsSonList);
    goodsListAdapter.notifyDataSetChanged();
    setGridView(this.goodsSonList);
  }

  @Override
  public void itemClicked(View view, GoodsCategoryInfoBean item, Integer position) {
    // Redraws the adapter so its selection state shows, then requests goods for the tapped
    // category; the result comes back through setGoodsList.
    categoryListAdapter.notifyDataSetChanged();
    mPresenter.getGoodsList(item.getGoodsCategoryId());
  }

  @Override
  public void itemClicked(View view, GoodsSon item, Integer position) {
    // Marks the coming scroll as tap-driven, so the idle callback skips its re-sync once.
    isClicked = true;
    subCategoryListAdapter.notifyDataSetChanged();
    // The offset is relative to the current top row: for adapter row 12 with firstItem 3, the list
    // scrolls by 12 - 3 - 1 = 8 positions.
    goodsList.smoothScrollByOffset(goodsListAdapter.getIndex(position) - firstItem - 1);
  }

  /**
   * Both are empty; the loading view is driven by initData, setCategoryList and the reload button
   * instead.
   */
  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showMsg(String msg) {
    UIUtils.showToast(msg);
  }

  @Override
  public void onError(Throwable e) {
    System.out.println(e);
    showMsg(getString(R.string.network_error));
  }

  /**
   * 设置二级目录网格
   */
  private void setGridView(List<GoodsSon> goodsSonList) {
    this.goodsSonList = goodsSonList;

    int length = this.goodsSonList != null ? this.goodsSonList.size() : 0;
    // A single entry with an empty name hides the strip, so that category shows only its goods.
    if (length == 1 && StringUtils.isEmpty(goodsSonList.get(0).getCategoryName())) {
      scrollView.setVisibility(View.GONE);
    } else {
      scrollView.setVisibility(View.VISIBLE);
      // Each entry gets 72 dp of grid width and a 64 dp column, converted to pixels: with 5
      // entries at density 2.0 the grid is 720 px wide with 128 px columns, and with no entries
      // its width is 0.
      float density = getContext().getResources().getDisplayMetrics().density;
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (72 * length * density), LinearLayout.LayoutParams.WRAP_CONTENT);
      sortGrid.setLayoutParams(params);
      sortGrid.setColumnWidth((int) (64 * density));
      // NO_STRETCH keeps the columns at exactly the set width, and one column per entry puts all
      // entries in a single row.
      sortGrid.setStretchMode(GridView.NO_STRETCH);
      sortGrid.setNumColumns(length);
      if (this.goodsSonList != null && this.goodsSonList.size() > 0) {
        sortGrid.setNumColumns(this.goodsSonList.size());
      }
      subCategoryListAdapter.setMdatas(this.goodsSonList);
      subCategoryListAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void itemClicked(View view, GoodsES item, Integer position) {
    // The GoodsES is passed as the "goods" extra; the host activity must be a BaseActivity for
    // this cast to succeed.
    Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
    intent.putExtra("goods", item);
    ((BaseActivity) getActivity()).jumpToActivity(intent);
  }

  @Override
  public void addButtonClicked(View view, GoodsES item, Integer position) {
    // The cart maps goods id strings to count strings. An id not yet present starts at 0, so the
    // first tap stores "1"; the whole map is then saved and sent to the presenter as JSON.
    Map<String, String> cart = SPUtil.getInstance().getMap("shopping_cart");
    Integer count = cart.get(item.getGoodsId().toString()) != null ? Integer.parseInt(cart.get(item.getGoodsId().toString())) : 0;
    count++;
    cart.put(item.getGoodsId().toString(), count.toString());
    SPUtil.getInstance().saveMap("shopping_cart", cart);
    goodsListAdapter.notifyDataSetChanged();

    mPresenter.updateShoppintCart(MapUtils.transMapToJsonObject(cart));
  }

  @Override
  public void minusButtonClicked(View view, GoodsES item, Integer position) {
    Map<String, String> cart = SPUtil.getInstance().getMap("shopping_cart");
    // Minus on goods that are not in the cart does nothing and sends nothing. A count that falls
    // below 1 removes the entry, so "1" becomes no entry rather than "0".
    if (cart.get(item.getGoodsId().toString()) == null) return;
    Integer count = Integer.parseInt(cart.get(item.getGoodsId().toString()));
    count--;
    if (count < 1) {
      cart.remove(item.getGoodsId().toString());
    } else {
      cart.put(item.getGoodsId().toString(), count.toString());
    }
    SPUtil.getInstance().saveMap("shopping_cart", cart);
    goodsListAdapter.notifyDataSetChanged();

    mPresenter.updateShoppintCart(MapUtils.transMapToJsonObject(cart));
  }

  /**
   * One handler serves both buttons, which it tells apart by view id.
   */
  @OnClick({R.id.reload_button, R.id.search_button})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.search_button: {
        ((BaseActivity) getActivity()).jumpToActivity(SearchActivity.class);
        break;
      }
      // Restarts the animation and repeats the category load; the result again arrives through
      // setCategoryList.
      case R.id.reload_button: {
        ((GifDrawable) gifView.getDrawable()).start();
        mPresenter.getCategoryList();
        break;
      }
    }
  }

  /**
   * Lazily creates one shared instance on the first call; every later call returns that same
   * object.
   */
  public static SortFragment getInstance() {
    if (sortFragment == null) {
      sortFragment = new SortFragment();
    }
    return sortFragment;
  }

  @Override
  protected SortPresenter createPresenter() {
    return new SortPresenter();
  }

  @Override
  public <T> AutoDisposeConverter<T> bindAutoDispose() {
    // Subscriptions bound with this converter are disposed when the fragment reaches ON_DESTROY.
    return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
  }

  @Override
  public void onResume() {
    super.onResume();
    updateView();
  }

  /**
   * The GIF animates only while the fragment is started; onStop stops it before calling super.
   */
  @Override
  public void onStart() {
    super.onStart();
    ((GifDrawable) gifView.getDrawable()).start();
  }

  @Override
  public void onStop() {
    ((GifDrawable) gifView.getDrawable()).stop();
    super.onStop();
  }
}
