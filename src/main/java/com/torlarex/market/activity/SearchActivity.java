/*
 * Lets the user search goods by typed text, a past query or a hot term, and keeps a search history
 * on the device. The history is stored as one comma-joined string under search_history in SPUtil
 * and is split into the historys array. Hot terms arrive from the presenter through setHotSearch.
 * Every route ends in searchGoods, which records a new query, refreshes the labels and opens the
 * results screen with the text. updateView is the single place that pushes hots and historys into
 * the two label views.
 */
package com.torlarex.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.torlarex.market.R;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.SearchContacts;
import com.torlarex.market.net.bean.Dictronary;
import com.torlarex.market.presenter.SearchPresenter;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.uitils.StringUtils;
import com.torlarex.market.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchContacts.View, SearchPresenter> implements SearchContacts.View {

    private String[] hots;

    private String[] historys;
    @BindView(R.id.back_button)
    AutoLinearLayout backButton;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.right_button)
    AutoLinearLayout rightButton;
    @BindView(R.id.history_label_view)
    StackLabel historyLabelView;
    @BindView(R.id.delete_btn)
    ImageView deleteBtn;
    @BindView(R.id.history_view)
    AutoLinearLayout historyView;
    @BindView(R.id.hot_label_view)
    StackLabel hotLabelView;
    @BindView(R.id.hot_view)
    AutoLinearLayout hotView;
    /**
     * Holds the latest text from the query listener. Submitting and the right button both search
     * with this value rather than with the submitted string.
     */
    private String searchText;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search;
    }


    @Override
    public void initListener() {
        super.initListener();
        // Opens the search field expanded and keeps it from collapsing into an icon.
        searchView.setIconified(false);
        searchView.setIconifiedByDefault(false);
        historyLabelView.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String label) {
                searchGoods(label);
            }
        });
        hotLabelView.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String label) {
                searchGoods(label);
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                return false;
            }
        });
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchGoods(searchText);
                // Returning false leaves SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchText = newText;
                return false;
            }
        });
    }

    public void searchGoods(String searchText){
        // Text that StringUtils treats as empty does nothing here, so an untouched field never
        // records history and never navigates.
        if (StringUtils.isEmpty(searchText)) {
            return;
        }
        String historyStr = (String) SPUtil.getInstance().getData("search_history", "");
        // A query that is already in the history is not added again, but it still opens results.
        // Example: history "shoes,bag" with query "hat" gives "shoes,bag,hat", while query "bag"
        // leaves the history unchanged.
        if (!Arrays.asList(historyStr.split(",")).contains(searchText)) {
            // An empty stored string means there is no history yet, so the first entry is written
            // without a leading comma.
            if (historyStr.length() > 0) {
                historyStr = historyStr + "," + searchText;
            } else {
                historyStr = searchText;
            }
            SPUtil.getInstance().saveData("search_history", historyStr);
            historys = historyStr.split(",");
            updateView();
        }
        Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
        intent.putExtra("searchText", searchText);
        jumpToActivityAndClearTask(intent);
    }

    @Override
    public void initData() {
        super.initData();

        // Splitting the empty string yields one empty entry, so hots holds that entry until the
        // presenter's hot list arrives through setHotSearch.
        String hotStr = "";
        hots = hotStr.split(",");
        mPresenter.getHotSearch();

        // When nothing is stored, this also yields a single empty entry, which updateView treats
        // as no history.
        String historyStr = (String) SPUtil.getInstance().getData("search_history", "");
        historys = historyStr.split(",");
        updateView();
    }

    @Override
    public void setHotSearch(List<Dictronary> contents) {
        List<String> hotsArray = new ArrayList<>();
        for (Dictronary content : contents) {
            hotsArray.add(content.getText());
        }
        // Replaces hots entirely with the entry texts in list order. An empty list gives an empty
        // array.
        hots = hotsArray.toArray(new String[hotsArray.size()]);
        updateView();
    }

    public void updateView() {
        hotLabelView.setLabels(hots);
        // Both checks are needed, because delete sets a zero-length array while an empty stored
        // string splits into one empty element.
        if (historys.length > 0 && !StringUtils.isEmpty(historys[0])) {
            historyView.setVisibility(View.VISIBLE);
            historyLabelView.setLabels(historys);
        } else {
            historyView.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.back_button, R.id.delete_btn, R.id.right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finishAfterTransition();
                break;
            case R.id.delete_btn:
                // Clears the history in memory and in storage together, so the two stay in step.
                historys = new String[0];
                SPUtil.getInstance().saveData("search_history", "");
                updateView();
                break;
            case R.id.right_button:
                searchGoods(searchText);
                break;
        }
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable t) {
        System.out.println(t);
        // Besides printing the error, this shows the user the network error text as a toast.
        showMsg(getString(R.string.network_error));
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showMsg(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
