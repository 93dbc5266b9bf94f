/*
 * Drives the home tab by asking a presenter for data and filling the view from its callbacks.
 * initView sets up the adapters and the banner size and starts a version check, and initData then
 * requests the home page for the current module group. updateView stops the loading GIF and fills
 * the banner, the menu grid and the module list, each only when its part of the data is non-null.
 * Picking a module group, choosing a city that yields a new store, or pressing reload each leads
 * back to a new home page request. The account category, location, store id and cart are shared
 * with the rest of the app through SPUtil.
 */
package com.torlarex.market.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.MessageDialog;
import com.torlarex.market.MainActivity;
import com.torlarex.market.R;
import com.torlarex.market.activity.AMapSearchActivity;
import com.torlarex.market.activity.GoodsDetailActivity;
import com.torlarex.market.activity.SearchActivity;
import com.torlarex.market.activity.WebViewActivity;
import com.torlarex.market.adapter.HomeMenuAdaper;
import com.torlarex.market.adapter.home.HomeModuleAdapter;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.base.BaseFragment;
import com.torlarex.market.contacts.MainContacts;
import com.torlarex.market.net.bean.VersionEditionBean;
import com.torlarex.market.net.bean.home.HomePageBean;
import com.torlarex.market.net.bean.home.HomePageMenu;
import com.torlarex.market.net.bean.home.HomepageModule;
import com.torlarex.market.net.bean.home.ModuleGoods;
import com.torlarex.market.net.bean.home.RollingImage;
import com.torlarex.market.presenter.MainPresenter;
import com.torlarex.market.uitils.APKVersionCodeUtils;
import com.torlarex.market.uitils.GlideLoadUtils;
import com.torlarex.market.uitils.MapUtils;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.uitils.StringUtils;
import com.torlarex.market.uitils.UIUtils;
import com.torlarex.market.weight.ObservableScrollView;
import com.torlarex.market.weight.StatusBarHeightView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Home tab fragment that shows the banner, menu grid and module list for the current store and
 * module group. A single shared instance is kept in a static field, and banner image loading reads
 * its context from it.
 */
public class MainFragment extends BaseFragment<MainContacts.View, MainPresenter> implements MainContacts.View, HomeMenuAdaper.ClickListener, HomeModuleAdapter.ClickListener {
    /**
     * Set only by getInstance; a MainFragment created any other way never becomes this value.
     */
    private static MainFragment mainFragment;

    @BindView(R.id.scroll_mainfrag)
    ObservableScrollView scroll_mainfrag; //首页滑动控制对象
    @BindView(R.id.status_bar)
    StatusBarHeightView status_bar;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.al_main_top)
    AutoRelativeLayout al_main_top;
    @BindView(R.id.bannerbg)
    ImageView bannerbg;

    @BindView(R.id.menu_grid_view)
    GridView menuGridView;
    @BindView(R.id.module_list)
    ListView moduleList;
    @BindView(R.id.module_button)
    Button moduleButton;
    @BindView(R.id.city_text_view)
    TextView cityTextView;
    @BindView(R.id.gif_view)
    GifImageView gifView;
    @BindView(R.id.reload_button)
    Button reloadButton;
    @BindView(R.id.loading_view)
    AutoRelativeLayout loadingView;

    private HomeMenuAdaper homeMenuAdaper;
    private HomeModuleAdapter moduleAdapter;

    /**
     * Height of the top area, captured once after the first layout pass; the scroll listener
     * compares the scroll offset against it.
     */
    private int imageHeight = 0;
    /**
     * Module group sent with every home page request; it stays null until the user picks one from
     * the bottom menu in showModuleList.
     */
    private String moduleGroupName;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initView(View v) {
        // Account category is read from preferences with 0 as the default, and only the value 1
        // shows the module group button.
        Integer accountCategory = (Integer) SPUtil.getInstance().getData("accountCategory", 0);
        if (accountCategory == 1) {
            moduleButton.setVisibility(View.VISIBLE);
        } else {
            moduleButton.setVisibility(View.GONE);

        }
        // The version check runs alongside the home page load, and getVersionSuccess handles its
        // answer.
        mPresenter.getVersion();
        homeMenuAdaper = new HomeMenuAdaper(getContext(), this);
        menuGridView.setAdapter(homeMenuAdaper);
        moduleAdapter = new HomeModuleAdapter(getContext(), this);
        moduleList.setAdapter(moduleAdapter);
        // The banner keeps a 750:450 aspect ratio on the screen width minus 40 px; for example, a
        // 1080 px wide screen gives a 1040 x 624 banner.
        int bannerWidth = getResources().getDisplayMetrics().widthPixels - 40;
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(bannerWidth, bannerWidth * 450 / 750);
        banner.setLayoutParams(bannerParams);
    }

    /**
     * Starts the loading GIF and requests the home page for the current module group, and
     * updateView stops the GIF when data arrives. The cast needs gif_view to hold a GifDrawable.
     */
    public void loadNewData() {
        ((GifDrawable) gifView.getDrawable()).start();
        mPresenter.getHomePageInfo(moduleGroupName);
    }

    @Override
    public void initData() {
        loadNewData();
    }

    @Override
    public void initListener() {
        // Waits for the first layout so al_main_top has a real height; the listener removes
        // itself, so imageHeight is read and the scroll listener is installed only once.
        al_main_top.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        al_main_top.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        imageHeight = al_main_top.getHeight();
                        scroll_mainfrag.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                                                                  @Override
                                                                  public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                                                                                              int oldx, int oldy) {
                                                                      // Splits the scroll offset into three ranges: at or
                                                                      // above the top, within the top area's height, and
                                                                      // past it; each range sets a white status bar
                                                                      // background.
                                                                      if (y <= 0) {
                                                                          status_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));

                                                                      } else if (y > 0 && y <= imageHeight) {
                                                                          //滑动的高度比例*透明度变化区间 + 透明度基数
                                                                          float scale = (float) y / imageHeight;
                                                                          float alpha = (0 * scale) + 255;
                                                                          status_bar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                                                                      } else {
                                                                          status_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                                                                      }
                                                                  }

                                                              }
                        );
                    }
                });
    }

    @Override
    public void updateView(HomePageBean data) {
        // A null result leaves the loading GIF and the loading view as they were.
        if (data == null) {
            return;
        }
        ((GifDrawable) gifView.getDrawable()).stop();
        loadingView.setVisibility(View.INVISIBLE);
        // Each section refreshes on its own, so a section whose list is missing keeps its previous
        // content.
        if (data.getRollingImages() != null) {
            updateHeaderBanner(data);
        }
        if (data.getMenuList() != null) {
            updateMenuView(data);
        }
        if (data.getHomepageModule() != null) {
            updateModuleView(data);
        }

    }

    @Override
    public void updateCartShoppingSuccess() {

    }

    @Override
    public void showModuleList(List<HomepageModule> homepageModules) {
        // Menu entries are the group names in list order, so the tapped text is the group name
        // itself; it is kept in moduleGroupName and used by later reloads as well.
        String[] moduleStrng = new String[homepageModules.size()];
        for (int i = 0; i < homepageModules.size(); i++) {
            moduleStrng[i] = homepageModules.get(i).getModuleGroupName();
        }
        // The cast requires the hosting context to be an AppCompatActivity.
        BottomMenu.build((AppCompatActivity) getContext())
                .setMenuTextList(moduleStrng)
                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                .setTitle("模组")
                .setOnMenuItemClickListener(new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        moduleGroupName = text;
                        mPresenter.getHomePageInfo(moduleGroupName);

                    }
                })
                .show();
    }

    @Override
    public void updateShop(Long storeId) {
        // The store id is saved under shop_id before loadNewData runs, so it is already in
        // preferences when the home page request is made.
        SPUtil.getInstance().saveData("shop_id", storeId);
        loadNewData();
    }

    @Override
    public void getVersionSuccess(VersionEditionBean data) {
        int version = APKVersionCodeUtils.getVersionCode(getContext());
        // The minimum version is compared as an integer version code. For example, an installed
        // version 12 with a minimum of "15" shows the dialog, and a null minimum skips the check.
        // A non-numeric string makes parseInt throw.
        if (data.getMinimumVersion() != null && version < Integer.parseInt(data.getMinimumVersion())) {
            MessageDialog.build((AppCompatActivity) getContext())
                    .setTitle("版本更新")
                    .setMessage("当前版本过低，请更新")
                    .setOkButton("确定")
                    .show();
        }

    }

    public void updateHeaderBanner(final HomePageBean data) {

        // Banner pages are built from the rolling images, and BannerViewHolder binds each page.
        banner.setPages(data.getRollingImages(), new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The clicked page index picks the image from the captured data. Type h5 opens the jump
        // URL in the web view, using the image description as the title. Type category parses the
        // jump URL as a numeric category id, selects it on the sort fragment and switches the
        // bottom bar to index 1. An empty type or any other type does nothing.
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                String jumUrl = data.getRollingImages().get(i).getJumpUrl();
                String jumpType = data.getRollingImages().get(i).getJumpType();
                if (StringUtils.isEmpty(jumpType)) {
                    return;
                }
                if (jumpType.equals("h5")) {
                    Intent webViewIntent = new Intent(getContext(), WebViewActivity.class);
                    webViewIntent.putExtra("url", jumUrl);
                    webViewIntent.putExtra("title", data.getRollingImages().get(i).getDescription());
                    startActivity(webViewIntent);
                } else if (jumpType.equals("category")) {
                    SortFragment.getInstance().setCategorySelected(Long.parseLong(jumUrl));
                    ((MainActivity) getActivity()).getBbl().setCurrentItem(1);
                }


            }
        });
    }

    //数据填入Baner
    public static class BannerViewHolder implements MZViewHolder<RollingImage> {
        /**
         * Holds the image view from the last createView so that onBind can load into it.
         */
        private PorterShapeImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局,为了一个好看的效果 采用自定义的ImageView
            View view = LayoutInflater.from(context).inflate(R.layout.top_banner_item, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, RollingImage data) {
            // The shared fragment instance is passed to the loader, with img_face_error given as
            // the fallback drawable.
            GlideLoadUtils.getInstance().glideLoad(MainFragment.getInstance(), data.getImageUrl(), mImageView, R.drawable.img_face_error);

        }
    }

    /**
     * All four buttons are routed here by the generated binding.
     */
    @OnClick({R.id.search_button, R.id.module_button, R.id.city_button, R.id.reload_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_button:
                ((BaseActivity) getActivity()).jumpToActivity(SearchActivity.class);
                break;
            case R.id.module_button:
                // The answer to this request arrives through showModuleList.
                mPresenter.getModuleGroup();
                break;
            case R.id.city_button:
                Intent intent = new Intent(getContext(), AMapSearchActivity.class);
                // Request code 1 is matched in onActivityResult to read the picked location.
                startActivityForResult(intent, 1);
                break;
            case R.id.reload_button:
                loadNewData();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result under code 1 that carries data is accepted, whatever its result code.
        if (requestCode == 1 && data != null) {
            cityTextView.setText(data.getStringExtra("title"));
            // Coordinates are stored as strings, and a missing extra is saved as "0.0".
            SPUtil.getInstance().saveData("latitude", String.valueOf(data.getDoubleExtra("latitude", 0.0)));
            SPUtil.getInstance().saveData("longitude", String.valueOf(data.getDoubleExtra("longitude", 0.0)));
            SPUtil.getInstance().saveData("city_code", data.getStringExtra("cityCode"));
            SPUtil.getInstance().saveData("ad_code", data.getStringExtra("administrativeCode"));
            Integer accountCategory = (Integer) SPUtil.getInstance().getData("accountCategory", 0);
            // Only account category 0 asks the presenter for a store near the new location;
            // updateShop is the view callback that saves a store id and reloads.
            if (accountCategory == 0) {
                mPresenter.getStoreByLocation();
            }

        }


    }

    //更新菜单
    public void updateMenuView(final HomePageBean data) {

        homeMenuAdaper.setMdatas(data.getMenuList());
        // Fixes the grid height from its row heights plus 10 dp so that all rows show inside the
        // scroll view.
        setGridViewHeight(menuGridView, 10);

        homeMenuAdaper.notifyDataSetChanged();


    }

    @Override
    public void itemClicked(View view, HomePageMenu menu, Integer position) {
        // Type 1 selects the menu's goods category on the sort fragment and switches to tab index
        // 1; types 2 and above do nothing.
        if (menu.getMenuType() == 1) {
            SortFragment.getInstance().setCategorySelected(menu.getGoodsCategoryId());

            ((MainActivity) getActivity()).getBbl().setCurrentItem(1);

        } else if (menu.getMenuType() == 2) {

        }
    }

    /**
     * Measures only the first item of each row and adds the margin in dp. For example, 10 items in
     * 5 columns measure items 0 and 5, and a 10 dp margin at density 3.0 adds 30 px. An
     * adapter-less grid is left unchanged.
     */
    public void setGridViewHeight(GridView gridView, int margin) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        // The column count sets the loop step, so each iteration measures one row.
        int col = gridView.getNumColumns();// gridView.getNumColumns()获取gridView的列数
        int totalHeight = 0;
        // 此处循环按position递增(可避免item高度不一致)
        for (int i = 0; i < adapter.getCount(); i += col) {
            // 获取listview的列表项view
            View listItem = adapter.getView(i, null, gridView);
            // 测量(调用系统函数计算该view在listview中的尺寸)
            listItem.measure(0, 0);
            // 获取子项高度
            totalHeight += listItem.getMeasuredHeight();
        }
        // 获取系统像素密度比例
        float scale = gridView.getContext()
                .getResources().getDisplayMetrics().density;
        // 获取listview的布局参数
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // 加上边距高度
        params.height = totalHeight + (int) (margin * scale);
        // 设置listview的布局参数
        gridView.setLayoutParams(params);
    }

    //更新模组
    public void updateModuleView(final HomePageBean data) {

        // The module list is sized to fit every row, with no extra margin.
        moduleAdapter.setMdatas(data.getHomepageModule().getHomepageModuleGroupList());
        initListViewHeight(moduleList,0);
        moduleAdapter.notifyDataSetChanged();

    }

    //计算listView的高度
    public static void initListViewHeight(ListView mListView,int margin) {
        Adapter mAdapter = mListView.getAdapter();
        // With no adapter or no items, the list collapses to zero height.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            ViewGroup.LayoutParams params = mListView.getLayoutParams();
            params.height = 0;
            mListView.setLayoutParams(params);
            return;
        }
        int totalHeight = 0;
        // Every item is inflated and measured with unspecified constraints, and null views add
        // nothing.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View listItem = mAdapter.getView(i, null, mListView);

            if (listItem != null) {
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
        }
        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        float scale = mListView.getContext()
                .getResources().getDisplayMetrics().density;
        // Adds one divider between each pair of items and then the margin in dp; for example, 3
        // items of 200 px with 2 px dividers give 604 px.
        params.height = totalHeight + mListView.getDividerHeight() * (mAdapter.getCount() - 1);
        params.height = (int) (params.height + margin * scale);
        mListView.setLayoutParams(params);
    }

    @Override
    public void goodsItemClicked(ModuleGoods goods, Integer position) {
        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
        intent.putExtra("goodsId", goods.getGoodsId());
        ((BaseActivity) getActivity()).jumpToActivity(intent);
    }

    @Override
    public void goodsAddClicked(ModuleGoods goods, Integer position) {
        // The adapter is refreshed first; the cart is then read from the shopping_cart map in
        // preferences and sent to the presenter as JSON.
        moduleAdapter.notifyDataSetChanged();

        Map map = SPUtil.getInstance().getMap("shopping_cart");
        mPresenter.updateShoppintCart(MapUtils.transMapToJsonObject(map));
    }

    @Override
    public void goodsMinutsClicked(ModuleGoods goods, Integer position) {
        // Same path as goodsAddClicked: refresh the list, then send the whole stored cart.
        moduleAdapter.notifyDataSetChanged();

        Map map = SPUtil.getInstance().getMap("shopping_cart");
        mPresenter.updateShoppintCart(MapUtils.transMapToJsonObject(map));
    }

    public void setCity(String city) {
        cityTextView.setText(city);
    }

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
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions bound this way are disposed at ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static MainFragment getInstance() {
        if (mainFragment == null) {
            mainFragment = new MainFragment();
        }
        return mainFragment;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }


    @Override
    public void onError(Throwable e) {
        // The error is printed to standard output, and the user sees only the generic network
        // error toast.
        System.out.println(e);
        showMsg(getString(R.string.network_error));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The GIF pauses while the fragment is stopped and restarts in onStart, whether or not the
     * loading view is still visible.
     */
    @Override
    public void onStop() {
        ((GifDrawable) gifView.getDrawable()).stop();
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((GifDrawable) gifView.getDrawable()).start();
    }

}
