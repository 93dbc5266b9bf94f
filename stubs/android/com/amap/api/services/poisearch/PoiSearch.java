// Stand-in for AMap's search SDK, whose searches need AMap's cloud: searches a local list of
// Hangzhou places instead. A keyword keeps the places whose name, business area, address or
// district contains it; a bound keeps those within its radius, nearest first. The page asked for
// (numbered from 0) reaches the listener on the main thread with code 1000, as AMap's answer would.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum;

        // Every place is in Hangzhou and has no type, so type and city narrow nothing.
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    // District, ad code, postcode.
    private static final String[] DISTRICTS = {
            "上城区|330102|310002", "拱墅区|330105|310011", "西湖区|330106|310013", "滨江区|330108|310051"};
    // Name, business area, address, district, latitude, longitude.
    private static final String[] PLACES = {
            "西湖风景名胜区|西湖|龙井路1号|西湖区|30.2459|120.1430",
            "断桥残雪|北山|北山街|西湖区|30.2590|120.1510",
            "宝石山|北山|宝石山下一弄|西湖区|30.2650|120.1460",
            "少年宫广场|北山|北山街1号|西湖区|30.2625|120.1540",
            "保俶路|黄龙|保俶路|西湖区|30.2720|120.1470",
            "曙光路|黄龙|曙光路|西湖区|30.2680|120.1430",
            "黄龙体育中心|黄龙|黄龙路1号|西湖区|30.2690|120.1380",
            "松木场|松木场|保俶北路|西湖区|30.2760|120.1480",
            "环城西路|武林|环城西路|拱墅区|30.2680|120.1560",
            "杭州市体育馆|武林|体育场路210号|拱墅区|30.2700|120.1580",
            "武林广场|武林|武林广场|拱墅区|30.2740|120.1640",
            "杭州大厦|武林|武林广场1号|拱墅区|30.2760|120.1630",
            "西湖文化广场|武林|中山北路581号|拱墅区|30.2790|120.1660",
            "凤起路|湖滨|延安路|上城区|30.2640|120.1660",
            "龙翔桥|湖滨|延安路|上城区|30.2600|120.1660",
            "湖滨银泰in77|湖滨|延安路258号|上城区|30.2570|120.1650",
            "吴山广场|吴山|延安南路|上城区|30.2460|120.1680",
            "河坊街|吴山|河坊街|上城区|30.2420|120.1690",
            "南宋御街|吴山|中山中路|上城区|30.2460|120.1700",
            "杭州站|城站|环城东路1号|上城区|30.2440|120.1830",
            "中国美术学院南山校区|南山路|南山路218号|上城区|30.2440|120.1600",
            "浙江省博物馆孤山馆区|孤山|孤山路25号|西湖区|30.2560|120.1450",
            "雷峰塔|西湖|南山路15号|西湖区|30.2310|120.1480",
            "杭州动物园|虎跑|虎跑路40号|西湖区|30.2260|120.1430",
            "六和塔|之江|之江路16号|西湖区|30.2000|120.1310",
            "灵隐寺|灵隐|法云弄1号|西湖区|30.2410|120.1010",
            "杭州植物园|植物园|桃源岭1号|西湖区|30.2560|120.1280",
            "浙江大学玉泉校区|玉泉|浙大路38号|西湖区|30.2660|120.1260",
            "文三路|文教区|文三路|西湖区|30.2790|120.1340",
            "西溪湿地|西溪|天目山路518号|西湖区|30.2700|120.0680",
            "城西银泰城|城西|丰潭路380号|拱墅区|30.2930|120.1010",
            "大关|大关|大关路|拱墅区|30.3100|120.1530",
            "拱宸桥|拱宸桥|桥弄街|拱墅区|30.3200|120.1440",
            "杭州东站|彭埠|天城路1号|上城区|30.2910|120.2130",
            "杭州来福士|钱江新城|新业路228号|上城区|30.2520|120.2120",
            "杭州图书馆|钱江新城|解放东路58号|上城区|30.2470|120.2100",
            "星光大道|滨江|江南大道228号|滨江区|30.2090|120.2110"};

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is not kept in this stub, unlike AMap's PoiSearch, which uses it to reach AMap's
     * service.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * Filters and pages at once on the calling thread and posts only the listener call to the main
     * looper, whereas AMap's searchPOIAsyn gets its results from AMap's service off the calling
     * thread.
     */
    public void searchPOIAsyn() {
        List<PoiItem> found = new ArrayList<>();
        for (String place : PLACES) {
            String[] f = place.split("\\|");
            boolean named = false;
            for (int i = 0; i < 4; i++) {
                named |= f[i].contains(query.keyword);
            }
            LatLonPoint point = new LatLonPoint(Double.parseDouble(f[4]), Double.parseDouble(f[5]));
            if (named && (bound == null || distance(bound.center, point) <= bound.radius)) {
                for (String district : DISTRICTS) {
                    String[] d = district.split("\\|");
                    if (d[0].equals(f[3])) {
                        found.add(new PoiItem(f[0], f[1], f[2], f[3], d[1], d[2], point));
                    }
                }
            }
        }
        if (bound != null) {
            found.sort(Comparator.comparingDouble(item -> distance(bound.center, item.getLatLonPoint())));
        }
        int from = Math.min(found.size(), query.pageNum * query.pageSize);
        int to = Math.min(found.size(), from + query.pageSize);
        PoiResult result = new PoiResult(query, new ArrayList<>(found.subList(from, to)));
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(result, 1000));
    }

    // Great-circle distance in metres.
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
