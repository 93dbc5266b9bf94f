// Stand-in for AMap's search SDK, whose searches need AMap's cloud: one place found by PoiSearch.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String businessArea;
    private final String snippet;
    private final String adName;
    private final String adCode;
    private final String postcode;
    private final LatLonPoint latLonPoint;

    public PoiItem(String title, String businessArea, String snippet, String adName, String adCode, String postcode,
                   LatLonPoint latLonPoint) {
        this.title = title;
        this.businessArea = businessArea;
        this.snippet = snippet;
        this.adName = adName;
        this.adCode = adCode;
        this.postcode = postcode;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getPostcode() {
        return postcode;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    // Every place of the local list lies in Hangzhou.
    public String getProvinceName() {
        // Fixed in this stub for every item, unlike AMap's PoiItem, whose province name, city name
        // and city code come from each place found.
        return "浙江省";
    }

    public String getCityName() {
        return "杭州市";
    }

    public String getCityCode() {
        return "0571";
    }

    @Override
    public String toString() {
        return title;
    }
}
