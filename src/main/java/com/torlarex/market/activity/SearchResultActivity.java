/*
 * Shows goods that match a text query and lets the user change how many of a goods item are in the
 * cart straight from the list. The first query comes from the "searchText" intent extra. initData
 * puts it in the SearchView and asks SearchResultPresenter for results, which return through
 * setGoodsList into SearchResultGoodsListAdapter. Typing keeps the searchText field current.
 * Submitting, or tapping the right button, adds the query to the comma-joined "search_history"
 * preference and searches again. Plus and minus taps from the adapter edit the "shopping_cart" map
 * held by SPUtil and then send the whole map to the presenter.
 */
package com.torlarex.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlarex.market.R;
import com.torlarex.market.adapter.SearchResultGoodsListAdapter;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.SearchResultContacts;
import com.torlarex.market.net.bean.GoodsES;
import com.torlarex.market.presenter.SearchResultPresenter;
import com.torlarex.market.uitils.MapUtils;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.uitils.StringUtils;
import com.torlarex.market.uitils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SearchResultActivity extends BaseActivity<SearchResultContacts.View, SearchResultPresenter> implements SearchResultContacts.View, SearchResultGoodsListAdapter.ClickListener {

    /**
     * Current query text, overwritten on every keystroke by onQueryTextChange and read by
     * getNewData, so each search uses the latest typed text.
     */
    private String searchText;

    @BindView(R.id.back_button_image)
    ImageView backButtonImage;
    @BindView(R.id.back_button)
    AutoLinearLayout backButton;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.right_button_text)
    TextView rightButtonText;
    @BindView(R.id.right_button)
    AutoLinearLayout rightButton;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;

    private SearchResultGoodsListAdapter adapter;

    @Override
    protected SearchResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }


    @Override
    public void initData() {
        super.initData();
        searchText = getIntent().getStringExtra("searchText");
        // Put the passed search text into the SearchView's inner text field
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        EditText searchTextField = searchView.findViewById(id);
        searchTextField.setText(searchText);
        // The opening search runs directly rather than through searchGoods, so the query passed in
        // is not added to the search history.
        getNewData();
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new SearchResultGoodsListAdapter(this, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-to-refresh and load-more are both turned off, so new results arrive only from a
        // search.
        refreshView.setEnableLoadMore(false);
        refreshView.setEnableRefresh(false);
        // Shows the SearchView expanded with its text field visible rather than collapsed to an
        // icon.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                return false;
            }
        });
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Submit searches with the searchText field, which onQueryTextChange keeps equal to the
        // typed text; returning false from both callbacks leaves the SearchView's default handling
        // in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchGoods(searchText);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchText = newText;
                return false;
            }
        });
    }

    /**
     * Returns early when StringUtils.isEmpty reports the query empty. Otherwise it records the
     * query in history if it is new, then searches. Example: history "" becomes "apple", then
     * "pear" makes "apple,pear", and a second "apple" leaves it unchanged.
     */
    public void searchGoods(String searchText) {
        if (StringUtils.isEmpty(searchText)) {
            return;
        }
        String oldSearchHistory = (String) SPUtil.getInstance().getData("search_history", "");
        // Compared entry by entry, as SearchActivity does; a query holding a comma is later split as
        // two entries.
        if (!Arrays.asList(oldSearchHistory.split(",")).contains(searchText)) {
            String newSearchHistory;
            // Splitting an empty history gives one empty entry, which never equals a non-empty
            // query, so the first query lands here and is stored without a leading comma.
            if (oldSearchHistory.length() > 0) {
                newSearchHistory = oldSearchHistory + "," + searchText;
            } else {
                newSearchHistory = searchText;
            }
            SPUtil.getInstance().saveData("search_history", newSearchHistory);
        }
        // getNewData reads the searchText field, not this parameter; both callers pass that field,
        // so the two agree.
        getNewData();
    }

    /**
     * Back closes the screen with its exit transition, and the right button searches the current
     * text just as a keyboard submit does.
     */
    @OnClick({R.id.back_button, R.id.right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finishAfterTransition();
                break;
            case R.id.right_button:
                searchGoods(searchText);
                break;
        }
    }

    public void getNewData() {
        mPresenter.searchGoods(searchText);
    }

    /**
     * A null list is swapped for an empty one, so the adapter always holds a list and the rows
     * clear.
     */
    @Override
    public void setGoodsList(List<GoodsES> goodsESList) {
        if (goodsESList == null) {
            adapter.setMdatas(new ArrayList<>());
        } else {
            adapter.setMdatas(goodsESList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void itemClicked(View view, GoodsES goodsES, Integer position) {
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        intent.putExtra("goods", goodsES);
        jumpToActivity(intent);
    }

    /**
     * Adds one unit of this goods item. Counts are strings keyed by the goods id, and an absent
     * key counts as 0, so absent becomes "1" and "2" becomes "3". The map is saved locally before
     * the list redraws, and then the full map goes to the presenter as JSON.
     */
    @Override
    public void addButtonClicked(View view, GoodsES goodsES, Integer position) {
        Map<String, String> map = SPUtil.getInstance().getMap("shopping_cart");

        Integer value = map.get(goodsES.getGoodsId().toString()) != null
                ? Integer.parseInt(map.get(goodsES.getGoodsId().toString()))
                : 0;
        value++;
        map.put(goodsES.getGoodsId().toString(), value.toString());
        SPUtil.getInstance().saveMap("shopping_cart", map);

        adapter.notifyDataSetChanged();

        mPresenter.updateShoppintCart(MapUtils.transMapToJsonObject(map));
    }

    /**
     * Removes one unit; a goods item not in the cart is ignored. A count that falls below 1
     * deletes the key instead of storing "0", so "3" becomes "2" and "1" removes the entry.
     */
    @Override
    public void minusButtonClicked(View view, GoodsES goodsES, Integer position) {
        Map<String, String> map = SPUtil.getInstance().getMap("shopping_cart");
        if (map.get(goodsES.getGoodsId().toString()) == null) {
            return;
        }
        Integer value = Integer.parseInt(map.get(goodsES.getGoodsId().toString()));
        value--;
        if (value < 1) {
            map.remove(goodsES.getGoodsId().toString());
        } else {
            map.put(goodsES.getGoodsId().toString(), value.toString());
        }
        SPUtil.getInstance().saveMap("shopping_cart", map);

        adapter.notifyDataSetChanged();

        mPresenter.updateShoppintCart(MapUtils.transMapToJsonObject(map));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_result;
    }



    @Override
    public void onError(Throwable e) {
        System.out.println(e);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams bound with this converter are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String message) {
        UIUtils.showToast(message);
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
        // Binds the @BindView fields and the @OnClick handler; every binding is required, so the
        // layout's views must already be in the window here.
        ButterKnife.bind(this);
    }

}
