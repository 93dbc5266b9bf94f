/*
 * Lets the user pick a place from AMap point-of-interest search results and hands it back to the
 * caller as result extras. The map camera starts at a saved latitude and longitude. Each finished
 * camera move or location fix moves a single marker to that point and restarts the search, and
 * each edit of the search box does the same using its text as keywords. searchNew and searchMore
 * send asynchronous searches of ten items per page, and onPoiSearched appends the returned pages
 * to poiItemList, which the list adapter shows. Tapping a row packs that place's fields into an
 * Intent, sets RESULT_OK and finishes.
 */
package com.torlarex.market.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.torlarex.market.R;
import com.torlarex.market.adapter.AMapSearchResulltListAdapter;
import com.torlarex.market.base.BaseActivity;
import com.torlarex.market.contacts.AMapSearchContacts;
import com.torlarex.market.presenter.AMapSearchPresenter;
import com.torlarex.market.uitils.SPUtil;
import com.torlarex.market.uitils.StringUtils;
import com.torlarex.market.uitils.UIUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class AMapSearchActivity extends BaseActivity<AMapSearchContacts.View, AMapSearchPresenter> implements AMapSearchContacts.View,
        EasyPermissions.PermissionCallbacks, AMapSearchResulltListAdapter.ClickListener, AMap.OnCameraChangeListener, AMap.OnMyLocationChangeListener, PoiSearch.OnPoiSearchListener {
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.search_edit_text)
    EditText searchEditText;
    @BindView(R.id.amap_search_list_view)
    ListView listView;
    /**
     * Taken from mapView once in initData; the camera and location listeners set there both call
     * back into this activity.
     */
    private AMap aMap;
    private Marker marker;
    /**
     * Last point from a camera move or location fix; when keywords are empty the search is limited
     * to 1000 metres around it.
     */
    private LatLng latLng;
    /**
     * Shared with the adapter: searchNew empties it and onPoiSearched appends to it.
     */
    private List<PoiItem> poiItemList;
    private AMapSearchResulltListAdapter adapter;
    /**
     * Zero-based page number; searchNew resets it to 0 and each searchMore adds one, so the first
     * searchMore asks for page 1, items 11 to 20.
     */
    private int searchPageFlag = 0;
    /**
     * Current search box text; an empty value means a nearby search around latLng instead of a
     * keyword search.
     */
    private String keywords = "";
    /**
     * The latest search's query; only its results reach the list.
     */
    private PoiSearch.Query query;

    @Override
    public void initView() {
        super.initView();
        // Requests the location, storage, network and phone permissions listed in getPermissions
        // if any is missing; the grant and deny callbacks do nothing.
        getPermissions();
    }

    @Override
    public void initData() {
        super.initData();
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // The list and adapter are created before the listeners below are set, since those
        // callbacks call searchNew, which clears poiItemList.
        poiItemList = new ArrayList<>();
        adapter = new AMapSearchResulltListAdapter(poiItemList, this, this);
        listView.setAdapter(adapter);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.showMyLocation(false);//隐藏定位层
        aMap.setMyLocationStyle(myLocationStyle);
        // The saved coordinates are read as text and parsed; when none is saved the default "0.0"
        // puts the camera at latitude 0, longitude 0.
        double latitude = Double.valueOf(SPUtil.getInstance().getData("latitude", "0.0").toString());
        double longitude = Double.valueOf(SPUtil.getInstance().getData("longitude", "0.0").toString());
        LatLng location = new LatLng(latitude, longitude);
        // Zoom level 14 with no tilt and no bearing.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(location, 14, 0, 0)));
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMyLocationChangeListener(this);
        // Locating runs while the location layer stays hidden by the style above; each fix arrives
        // in onMyLocationChange.
        aMap.setMyLocationEnabled(true);                 //启用定位
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_amap_search;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The camera target, the centre of the map, becomes the search point.
        latLng = cameraPosition.target;
        // Only one marker exists: the first callback adds it and later ones move it.
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions().position(latLng)
                    .draggable(false));//显示不可拖动的marker
        } else {
            marker.setPosition(latLng);
        }
        searchNew();
    }

    @Override
    public void onMyLocationChange(Location location) {
        // A location fix replaces the search point the same way a camera move does, so whichever
        // arrives last decides where a nearby search looks.
        latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions().position(latLng)
                    .draggable(false));//显示不可拖动的marker
        } else {
            marker.setPosition(latLng);
        }
        searchNew();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // 1000 is AMap's success code; a failed search brings no result.
        if (rCode != 1000) {
            showMsg(getString(R.string.network_error));
            return;
        }
        // A search that finishes after a newer one started is dropped, so it cannot land on the
        // list the newer search cleared.
        if (!poiResult.getQuery().equals(query)) {
            return;
        }
        System.out.println(poiResult.getPois().toString());
        // Results are appended, not replaced; searchNew clears the list first, so this accumulates
        // pages from searchMore.
        poiItemList.addAll(poiResult.getPois());
        // A new adapter is set over the same list so the appended rows are shown.
        adapter = new AMapSearchResulltListAdapter(poiItemList, this, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @OnTextChanged(R.id.search_edit_text)
    public void onTextChanged(CharSequence charSequence) {
        // While there is text the map is hidden to leave room for the results; clearing the text
        // shows it again.
        if (charSequence.length() > 0) {
            mapView.setVisibility(View.GONE);
        } else {
            mapView.setVisibility(View.VISIBLE);
        }
        keywords = charSequence.toString();
        searchNew();
    }

    /**
     * Starts over from page 0: the list is emptied before the request is sent, and the new query
     * replaces the one onPoiSearched compares results against.
     */
    public void searchNew() {
        searchPageFlag = 0;
        poiItemList.removeAll(poiItemList);
        query = new PoiSearch.Query(keywords, "", "");

        query.setPageSize(10);
        query.setPageNum(searchPageFlag);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // With no keywords the search is a 1000 metre radius around latLng; with keywords no bound
        // is set.
        if (StringUtils.isEmpty(keywords)) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 1000));
        }
        poiSearch.searchPOIAsyn();
    }

    /**
     * Asks for the next page with the same keywords and bound rule but keeps the list, so
     * onPoiSearched appends the page after those already shown.
     */
    public void searchMore() {
        searchPageFlag++;
        query = new PoiSearch.Query(keywords, "", "");
        query.setPageSize(10);
        query.setPageNum(searchPageFlag);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        if (StringUtils.isEmpty(keywords)) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 1000));
        }
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void itemClicked(View view, PoiItem item, Integer position) {
        Intent intent = new Intent();
        // address joins province, city and administrative area names with dashes, for example
        // "ProvinceName-CityName-AreaName"; detail concatenates business area, snippet and title
        // with no separator.
        intent.putExtra("address", item.getProvinceName() + "-" + item.getCityName() + "-" + item.getAdName());
        intent.putExtra("detail", item.getBusinessArea() + item.getSnippet() + item.getTitle());
        intent.putExtra("zipCode", item.getPostcode());
        intent.putExtra("administrativeCode", item.getAdCode());
        // Coordinates are put as doubles, so the receiver has to read them with getDoubleExtra.
        intent.putExtra("latitude", item.getLatLonPoint().getLatitude());
        intent.putExtra("longitude", item.getLatLonPoint().getLongitude());
        intent.putExtra("cityCode", item.getCityCode());
        intent.putExtra("title", item.getTitle());
        setResult(RESULT_OK, intent);
        finishAfterTransition();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
    }

    public void getPermissions() {//所需权限
        String[] perms = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS", "android.permission.ACCESS_MEDIA_LOCATION", "android.permission.CHANGE_WIFI_STATE", "android.permission.INTERNET"};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "地图组件所需权限", 10002, perms);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The MapView receives onCreate with the saved state after the activity's own onCreate;
        // the methods below forward resume, pause, save and destroy to it the same way.
        super.onCreate(savedInstanceState);
        //地图
        mapView.onCreate(savedInstanceState);
    }

    /**
     * 同步地图生命周期
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 同步地图生命周期
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 保存地图状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 同步地图生命周期
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected AMapSearchPresenter createPresenter() {
        return new AMapSearchPresenter();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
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
    public void onError(Throwable e) {

    }
}
