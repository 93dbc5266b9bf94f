/*
 * Hosts the four main tabs in a ViewPager linked to a bottom bar, and runs a high-accuracy
 * location client that repeats every five minutes. Each good fix is stored through SPUtil and, for
 * accounts of category 0, sent to the server to look up a shop id. The adapter reads mFragmentList
 * directly, so it shows the four fragments initView adds. Switching tabs tells that fragment's
 * getInstance() object to refresh. Location starts once fine-location permission is held, either
 * at once in startLocation or later from onPermissionsGranted, and onDestroy releases the client.
 */
package com.torlarex.market;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.base.BasePresenter;
import com.torlarex.market.fragment.CartFragment;
import com.torlarex.market.fragment.MainFragment;
import com.torlarex.market.fragment.MineFragment;
import com.torlarex.market.fragment.SortFragment;
import com.torlarex.market.net.RetrofitClient;
import com.torlarex.market.net.RxScheduler;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.uitils.StringUtils;
import com.torlarex.market.uitils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so that the results forwarded from
 * onRequestPermissionsResult reach onPermissionsGranted and onPermissionsDenied.
 */
public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.bbl)
    BottomBarLayout bbl;

    /**
     * Built in initListener; onPermissionsGranted, startLocation and onDestroy all call into this
     * client.
     */
    public AMapLocationClient mLocationClient;
    public AMapLocationListener mLocationListener;
    public AMapLocationClientOption mLocationOption;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    /**
     * Tab fragments in bottom-bar order, with index 0 main, 1 sort, 2 cart and 3 mine; both the
     * adapter and the position checks in the item-selected listener rely on this order.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        mFragmentList.add(MainFragment.getInstance());
        mFragmentList.add(SortFragment.getInstance());
        mFragmentList.add(CartFragment.getInstance());
        mFragmentList.add(MineFragment.getInstance());
        bbl.setSmoothScroll(true);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        // With four pages, a limit of 3 keeps every other tab alive beside the current one, so
        // switching tabs never tears a fragment down.
        vp_content.setOffscreenPageLimit(3);
        vp_content.setAdapter(new MyAdapter(getSupportFragmentManager()));
        //简单设置即可联动
        bbl.setViewPager(vp_content);

        bbl.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // Positions match the order of mFragmentList. For example, selecting position 2
                // calls loadNewData on CartFragment.getInstance().
                if (currentPosition == 0) {
                    MainFragment.getInstance().loadNewData();
                }
                if (currentPosition == 1) {
                    SortFragment.getInstance().updateView();
                }
                if (currentPosition == 2) {
                    CartFragment.getInstance().loadNewData();
                }
                if (currentPosition == 3) {
                    MineFragment.getInstance().initData();
                }
            }
        });

        // Every successful fix overwrites the stored latitude, longitude, city code and ad code, so
        // the stored values are always from the latest fix; a failed one (non-zero error code) keeps them.
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Prints every fix, failed ones included, before the error check.
                System.out.println(aMapLocation.toStr());
                // Error code 0 marks a usable fix; any other code returns before anything is
                // stored or requested.
                if (aMapLocation.getErrorCode() != 0) {
                    return;
                }
                //获取到声明的纬度
                double latitude = aMapLocation.getLatitude();
                SPUtil.getInstance().saveData("latitude", String.valueOf(aMapLocation.getLatitude()));
                SPUtil.getInstance().saveData("longitude", String.valueOf(aMapLocation.getLongitude()));
                SPUtil.getInstance().saveData("city_code", aMapLocation.getCityCode());
                SPUtil.getInstance().saveData("ad_code", aMapLocation.getAdCode());

                // An empty city is not passed on, so it never replaces the city MainFragment
                // already has.
                if (!StringUtils.isEmpty(aMapLocation.getCity())) {
                    MainFragment.getInstance().setCity(aMapLocation.getCity());
                }
                // getData falls back to 0 when no category is stored, so those accounts also get
                // the lookup. Note that longitude is passed before latitude, followed by the ad
                // code.
                if ((int) SPUtil.getInstance().getData("accountCategory", 0) == 0) {
                    //根据定位自动获取shopID
                    RetrofitClient.getInstance().getApi().getShopIdByLongandla(aMapLocation.getLongitude(), aMapLocation.getLatitude(), aMapLocation.getAdCode()).compose(RxScheduler.Flo_io_main()).subscribe(buyerShopIdBeanBaseObjectBean -> {
                        // Code 1 stores the returned shop id and code 2 shows the server's
                        // message. Any other code, and any network error, is dropped.
                        if (buyerShopIdBeanBaseObjectBean.getCode() == 1) {
                            //保存当前用户的shopID
                            SPUtil.getInstance().saveData("shop_id", buyerShopIdBeanBaseObjectBean.getData());
                        } else if (buyerShopIdBeanBaseObjectBean.getCode() == 2) {
                            //提示错误
                            UIUtils.showToast(buyerShopIdBeanBaseObjectBean.getMessage());
                        }
                    }, throwable -> {

                    });
                }
            }
        };

        // Asks for the broad permission set first; startLocation below then checks fine location
        // on its own.
        getPermissions();
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 5 * 60 * 1000 = 300000 ms, so one fix every five minutes.
        mLocationOption.setInterval(5 * 60 * 1000);
        mLocationClient.setLocationOption(mLocationOption);
        // Called after the option is set, so the first fix already uses high accuracy and the
        // five-minute interval.
        startLocation();
    }


    /**
     * Hands out the fragments straight from mFragmentList, and getCount is 4 once initView has
     * run.
     */
    class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    /**
     * @desc 获取手机权限
     */
    public void getPermissions() {
        // Besides requesting permissions, this keeps the screen on and lets the activity show
        // over, and dismiss, the lock screen while it is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Manifest.permission.JPUSH_MESSAGE comes from the app's own Manifest class; every other
        // entry comes from android.Manifest.
        String[] perms = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.INTERNET,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.REQUEST_INSTALL_PACKAGES, android.Manifest.permission.CALL_PHONE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.ACCESS_WIFI_STATE,
                android.Manifest.permission.CHANGE_WIFI_STATE, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS, android.Manifest.permission.BLUETOOTH,
                android.Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.JPUSH_MESSAGE, android.Manifest.permission.WAKE_LOCK,
        android.Manifest.permission.VIBRATE,android.Manifest.permission.CHANGE_NETWORK_STATE,android.Manifest.permission.GET_TASKS};
        // Only the missing ones are prompted for; if all are held, no dialog appears. Mounting and
        // drawing over other apps are left out: no runtime request grants them, so they would
        // bring the dialog back on every launch.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Uses request code 10001, the same code startLocation uses.
            EasyPermissions.requestPermissions(this, "\u6b64app\u9700\u8981\u8fd9\u4e9b\u6743\u9650\u4ee5\u6b63\u5e38\u4f7f\u7528", 10001, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // onPermissionsGranted ignores the request code, so a grant from either request starts the
        // client. It also runs when only part of the set was granted, and fine location is not
        // checked again here.
        mLocationClient.startLocation();
    }

    /**
     * A denial leaves the client stopped, and nothing here asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, EasyPermissions would never call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Checks only fine location. When it is missing, the client starts later through
     * onPermissionsGranted.
     */
    public void startLocation() {
        String[] perms = {android.Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            mLocationClient.startLocation();
        } else {
            EasyPermissions.requestPermissions(this, "\u83b7\u53d6\u4f4d\u7f6e\u4ee5\u63d0\u4f9b\u914d\u9001\u670d\u52a1", 10001, perms);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location client so that no more fixes reach the listener once the activity
        // is gone.
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    public BottomBarLayout getBbl() {
        return bbl;
    }

    public void setBbl(BottomBarLayout bbl) {
        this.bbl = bbl;
    }

    /**
     * Passes the checked goods ids straight to the cart fragment's shared instance; this activity
     * keeps no copy.
     */
    public void setCheckGoodsIdArray(List<Long> checkGoodsIdArray) {
        CartFragment.getInstance().setCheckGoodsIdArray(checkGoodsIdArray);
    }
}
