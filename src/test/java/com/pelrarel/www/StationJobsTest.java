/*
 * Exercises station finding under Robolectric against the test server's stations: the nearby list
 * on the find tab, the clustered map, search, station details with prices and navigation, and
 * favourites. A @Before step grants fine location and places the device by GPS. Tests that need
 * another place call moveDevice again, which pushes a new fix to the registered location
 * listeners. The config qualifiers fix the screen size, so marker positions, scrolling and
 * clustering are the same on every run. Map markers appear as children of the MapView and are
 * driven with raw touch events: single taps open clusters or cards, and each double tap raises the
 * zoom by one.
 */
package com.pelrarel.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.pelrarel.www.activity.ChargingMapActivity;
import com.pelrarel.www.activity.LoginActivity;
import com.pelrarel.www.activity.MainActivity;
import com.pelrarel.www.activity.MyFavoriteActivity;
import com.pelrarel.www.activity.SearchActivity;
import com.pelrarel.www.bean.ChargingStationBean;
import com.pelrarel.www.fragment.MimeFragment;
import com.pelrarel.www.fragment.NearbyChargingPilesFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Finding stations: the nearby list, the map, search, details, navigation, favourites. The device stands between
 * the Chaoyang Park and Guomao stations of the shipped data.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StationJobsTest extends AppTestCase {

    @Before
    public void deviceLocation() {
        // The permission is granted before any screen starts, so the app can register for location
        // updates as soon as it launches.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        moveDevice(39.92, 116.47);
    }

    @Test
    public void nearbyListShowsStationsByDistanceAndRefreshes() {
        RecyclerView list = nearby(startApp());
        // the first fix comes after the first query: a pull brings the distances from the device
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        // Rows come sorted nearest first. Each row gives name, distance, rating, address, parking
        // price, and the slow and fast pile counts.
        waitUntil("the list by distance", () -> texts(list.getChildAt(0)).contains("国贸地下充电站"));
        assertEquals(Arrays.asList("国贸地下充电站", "1.4km", "4.0分", "北京市朝阳区建国门外大街1号", "10元/小时，以实际收取为准",
                "交流桩(慢)：2/2", "直流桩(快)：0/0"), texts(list.getChildAt(0)));
        assertEquals(Arrays.asList("朝阳公园充电站", "1.6km", "4.5分", "北京市朝阳区朝阳公园南路1号", "5元/小时，以实际收取为准",
                "交流桩(慢)：1/1", "直流桩(快)：2/2"), texts(list.getChildAt(1)));
        // The third row, 8.5 km away, is the Wangjing station that the device moves to next.
        assertEquals("8.5km", texts(list.getChildAt(2)).get(1));

        // These are the Wangjing station's own coordinates, so after the pull it lists first at
        // 0.0km.
        moveDevice(39.9965, 116.4808);
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        waitUntil("the list from the new place", () -> texts(list.getChildAt(0)).contains("望京科技园充电站"));
        assertEquals("0.0km", texts(list.getChildAt(0)).get(1));
        assertEquals(Arrays.asList("朝阳公园充电站", "6.9km"), texts(list.getChildAt(1)).subList(0, 2));
    }

    // the first launch's location: started at the start and again on agreeing, it stops when the app is left
    @Test
    public void leavingTheAppStopsItsLocationUpdates() {
        MainActivity main = startApp();
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Starting the app registers at least one location listener.
        assertFalse(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        main.finish();
        // finish alone does not run onDestroy here, so the instrumentation calls it, after which
        // every listener must be removed.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        assertEquals(Arrays.asList(), shadowOf(manager).getLocationUpdateListeners());
    }

    @Test
    public void aServerErrorShowsTheLoadErrorAndItsToastUntilAGoodPull() throws IOException {
        // a station without piles makes the server fail on the list
        serveWith(data -> data.getAsJsonArray("stations").get(0).getAsJsonObject().remove("piles"));
        MainActivity main = startApp();
        click(main, R.id.ll_find);
        TextView error = main.findViewById(R.id.tv_load_error);
        waitUntil("the error", () -> error.getVisibility() == View.VISIBLE);
        // Both the inline error text and a toast report the failed query.
        assertEquals("服务器异常，请稍后下拉刷新", error.getText().toString());
        assertToast("查询附近电站失败");

        // The data is served with no change, so the next pull succeeds, the four stations come
        // back and the error view is hidden.
        serveWith(data -> { });
        RecyclerView list = main.findViewById(R.id.recycler_view);
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        waitUntil("the stations", () -> list.getChildCount() == 4);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void theMapAndStationDetailsNeedALogin() {
        MainActivity main = startApp();
        click(main, R.id.ll_charge_map);
        // While logged out, the map tab, the map button on the find tab and a tap on a nearby
        // station each open the login screen.
        assertEquals(LoginActivity.class, next().getClass());
        RecyclerView list = nearby(main);
        click(main, R.id.iv_map);
        assertEquals(LoginActivity.class, next().getClass());
        list.getChildAt(0).performClick();
        assertEquals(LoginActivity.class, next().getClass());
    }

    @Test
    public void mapClustersCloseStationsAndACardShowsTheTappedOne() {
        MainActivity main = login();
        click(main, R.id.ll_charge_map);
        ChargingMapActivity map = (ChargingMapActivity) next();
        MapView mapView = map.findViewById(R.id.bmapView);
        BaiduMap baiduMap = mapView.getMap();
        // At the start zoom of 5 the map is centred on the device's latitude and shows two
        // markers: the three Beijing stations as one cluster, and the Shanghai station.
        waitUntil("the markers", () -> mapView.getChildCount() == 2);
        assertEquals(5, baiduMap.getMapStatus().zoom, 0);
        assertEquals(39.92, baiduMap.getMapStatus().target.latitude, 1e-9);

        tap(mapView.getChildAt(0)); // the three Beijing stations
        // Tapping a cluster zooms in to 10 on it.
        assertEquals(10, baiduMap.getMapStatus().zoom, 0);
        assertEquals(3, mapView.getChildCount()); // Chaoyang Park with Guomao, Wangjing, Shanghai
        tap(mapView.getChildAt(1));
        View card = map.findViewById(R.id.mark_pile);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(Arrays.asList("望京科技园充电站", "×", "3.5分", "北京市朝阳区望京街10号", "0元/小时，以实际收取为准",
                "交流桩(慢)：0/0", "直流桩(快)：1/1", "导航", "收藏"), texts(card));

        // Each tap toggles the favourite. Each reply changes the heart icon and shows its own
        // toast.
        click(map, R.id.ll_collect);
        waitUntil("favourited", () -> drawable(map, R.id.iv_favorite) == R.drawable.collect);
        assertToast("收藏成功");
        click(map, R.id.ll_collect);
        waitUntil("unfavourited", () -> drawable(map, R.id.iv_favorite) == R.drawable.not_collect);
        assertToast("已取消收藏");

        click(map, R.id.ll_locate);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_gaode_navigation).performClick();
        // The navigation option starts an androidamap URI carrying the station address and its
        // point shifted by 0.006 in latitude and 0.0065 in longitude, compared within 0.001.
        Uri uri = startedIntent().getData();
        assertEquals("androidamap", uri.getScheme());
        assertEquals("北京市朝阳区望京街10号", uri.getQueryParameter("dname"));
        assertEquals(39.9965 - 0.006, Double.parseDouble(uri.getQueryParameter("dlat")), 0.001);
        assertEquals(116.4808 - 0.0065, Double.parseDouble(uri.getQueryParameter("dlon")), 0.001);
        popup.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(popup.isShowing());

        // Closing the card hides it. The list button swaps the map for a list of all four
        // stations, and a second press swaps back.
        click(map, R.id.iv_close);
        assertEquals(View.GONE, card.getVisibility());
        click(map, R.id.iv_list);
        assertEquals(View.GONE, map.findViewById(R.id.rl_map).getVisibility());
        RecyclerView list = map.findViewById(R.id.list);
        assertEquals(View.VISIBLE, ((View) list.getParent()).getVisibility());
        assertEquals(4, list.getAdapter().getItemCount());
        click(map, R.id.iv_list);
        assertEquals(View.VISIBLE, map.findViewById(R.id.rl_map).getVisibility());

        // A new fix leaves the map where it is. Only the locate button recentres it on the device,
        // and that resets the zoom to 5.
        LatLng shown = baiduMap.getMapStatus().target;
        moveDevice(31.1979, 121.3206);
        assertEquals(shown, baiduMap.getMapStatus().target);
        click(map, R.id.iv_locate);
        assertEquals(31.1979, baiduMap.getMapStatus().target.latitude, 1e-9);
        assertEquals(5, baiduMap.getMapStatus().zoom, 0);
    }

    @Test
    public void doubleTapsZoomInUntilCloseStationsSplitSoEveryCardOpens() {
        MainActivity main = login();
        click(main, R.id.ll_charge_map);
        ChargingMapActivity map = (ChargingMapActivity) next();
        MapView mapView = map.findViewById(R.id.bmapView);
        waitUntil("the markers", () -> mapView.getChildCount() == 2);
        // Each card's station name is collected, so the order of openings is checked in one
        // assertion.
        List<String> opened = new ArrayList<>();
        opened.add(card(map, mapView.getChildAt(1))); // Shanghai at zoom 5
        tap(mapView.getChildAt(0)); // the Beijing cluster: zoom 10
        opened.add(card(map, mapView.getChildAt(1))); // Wangjing
        // Four double taps take the zoom from 10 to 14, where the Chaoyang Park and Guomao markers
        // finally separate, making four markers in all.
        for (int i = 0; i < 4; i++) {
            assertEquals(3, mapView.getChildCount()); // Chaoyang Park and Guomao stay one cluster up to zoom 13
            doubleTap(mapView);
        }
        assertEquals(14, mapView.getMap().getMapStatus().zoom, 0);
        assertEquals(4, mapView.getChildCount());
        // At zoom 14, children 0 and 1 are the two stations that had been clustered.
        opened.add(card(map, mapView.getChildAt(0)));
        opened.add(card(map, mapView.getChildAt(1)));
        assertEquals(Arrays.asList("上海虹桥充电站", "望京科技园充电站", "朝阳公园充电站", "国贸地下充电站"), opened);
    }

    @Test
    public void searchListsTheStationsWhoseNameMatches() {
        MainActivity main = startApp();
        nearby(main);
        tab(main, NearbyChargingPilesFragment.class).findViewById(R.id.fl_search).performClick();
        SearchActivity search = (SearchActivity) next();
        RecyclerView list = search.findViewById(R.id.list);
        // The result list stays empty until a search is made.
        assertEquals(0, list.getAdapter().getItemCount());

        // The one hit shows its distance from the device, and tapping it while logged out asks for
        // a login.
        search(search, "望京");
        waitUntil("the result", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("望京科技园充电站", "8.5km"), texts(list.getChildAt(0)).subList(0, 2));
        list.getChildAt(0).performClick();
        assertEquals(LoginActivity.class, next().getClass());

        search(search, "广州");
        waitUntil("no result", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals("没有找到相关电站", text(search, R.id.tv_no_data));

        // An empty query matches every station.
        search(search, "");
        waitUntil("every station", () -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void detailsShowPilesCommentsPricesAndDialTheStation() {
        // Row 1 of the nearby list is the Chaoyang Park station, second nearest from the starting
        // place.
        Activity details = details(login(), 1);
        assertEquals("朝阳公园充电站", text(details, R.id.tv_station_name));
        assertEquals("4.5分", text(details, R.id.tv_rate));
        assertEquals("交流桩(慢)：1/1", text(details, R.id.tv_communication_pile));
        assertEquals("直流桩(快)：2/2", text(details, R.id.tv_dc_pile));
        assertEquals("5元/小时，以实际收取为准", text(details, R.id.tv_park_desc));
        assertEquals("优惠：满减券", text(details, R.id.tv_discount_desc));
        assertEquals("城市充电", text(details, R.id.tv_operator));
        RecyclerView piles = details.findViewById(R.id.rv_pile_list);
        // Each pile row gives type, number, power and state, with a fast pile first.
        waitUntil("the piles", () -> piles.getChildCount() == 3);
        assertEquals(Arrays.asList("直流快充桩", "编号：10001", "DC-60kW", "空闲"), texts(piles.getChildAt(0)));
        assertEquals("交流慢充桩", texts(piles.getChildAt(2)).get(0));
        RecyclerView comments = details.findViewById(R.id.rv_comment_list);
        assertEquals(Arrays.asList("李四", "2026-11-20", "5分", "充电很快，车位充足"), texts(comments.getChildAt(0)));

        NestedScrollView scroll = details.findViewById(R.id.nest_scroll_view);
        click(details, R.id.rl_piles);
        // The piles tab scrolls the pile list to the top, limited to the furthest scroll the
        // content allows, which is its height minus the scroll view's height. The tab text then
        // turns the highlight colour, and the all tab scrolls back to 0.
        assertEquals(Math.min(piles.getTop(), scroll.getChildAt(0).getHeight() - scroll.getHeight()), scroll.getScrollY());
        assertTrue(scroll.getScrollY() > 0);
        assertEquals(Color.parseColor("#7edcff"), ((TextView) details.findViewById(R.id.tv_piles)).getCurrentTextColor());
        click(details, R.id.rl_all);
        assertEquals(0, scroll.getScrollY());

        click(details, R.id.iv_station_tel);
        assertEquals("tel:01088880001", dialed());

        // The details screen names the current period. On the prices screen only that period's row
        // may show its current-period marker.
        String current = text(details, R.id.tv_current_period).replace("当前时段 ", "");
        click(details, R.id.tv_price_details);
        Activity prices = next();
        RecyclerView periods = prices.findViewById(R.id.rec_view);
        List<String> durations = new ArrayList<>(), marked = new ArrayList<>();
        for (int i = 0; i < periods.getChildCount(); i++) {
            View row = periods.getChildAt(i);
            durations.add(((TextView) row.findViewById(R.id.tv_time_frame)).getText().toString());
            if (row.findViewById(R.id.tv_period).getVisibility() == View.VISIBLE) marked.add(durations.get(i));
        }
        assertEquals(Arrays.asList("00:00-08:00", "08:00-12:00", "12:00-18:00", "18:00-22:00", "22:00-24:00"), durations);
        assertEquals(Arrays.asList(current), marked);
        // Row 1 is the peak period 08:00-12:00, whose total of 1.60 is electricity at 1.00 plus
        // service at 0.60 per kWh. The marker text is filtered out because only the current row
        // carries it.
        assertEquals(Arrays.asList("峰", "08:00-12:00", "电费：1.00元/度", "服务费：0.60元/度", "合计(元/度)：", "1.60"),
                texts(periods.getChildAt(1)).stream().filter(t -> !t.equals("当前时段")).collect(Collectors.toList()));
    }

    @Test
    public void navigationHandsThePlaceToTheChosenMapApp() {
        Activity details = details(login(), 1);
        click(details, R.id.iv_nav);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup dims the screen to 0.7 alpha, and cancelling restores full alpha.
        assertEquals(0.7f, details.getWindow().getAttributes().alpha, 0);
        popup.getContentView().findViewById(R.id.tv_baidu_navigation).performClick();
        Uri uri = startedIntent().getData();
        assertEquals("baidumap", uri.getScheme());
        // The Baidu option sends the coordinates and the address together in one destination
        // parameter.
        assertEquals("latlng:39.9336,116.4787|name:北京市朝阳区朝阳公园南路1号", uri.getQueryParameter("destination"));

        // without the map app a toast says so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        popup.getContentView().findViewById(R.id.tv_baidu_navigation).performClick();
        assertToast("未安装百度地图");
        popup.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1f, details.getWindow().getAttributes().alpha, 0);
    }

    @Test
    public void favouriteInDetailsReloadsTheListsAndUnfavourites() {
        MainActivity main = login();
        // Row 0 is Guomao, the nearest station, which starts out not favourited.
        Activity details = details(main, 0);
        assertEquals(R.drawable.not_collect, drawable(details, R.id.iv_favorite));
        click(details, R.id.iv_favorite);
        waitUntil("favourited", () -> drawable(details, R.id.iv_favorite) == R.drawable.collect);
        assertToast("收藏成功");

        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Favouriting makes the nearby list reload. Each row's tag is its station bean, whose
        // stored flag turns to 1.
        waitUntil("the nearby list reloaded", () -> "1".equals(((ChargingStationBean) list.getChildAt(0).getTag()).getStored()));
        list.getChildAt(0).performClick();
        Activity again = next();
        // A details screen opened from the reloaded list shows the favourite and can undo it.
        assertEquals(R.drawable.collect, drawable(again, R.id.iv_favorite));
        click(again, R.id.iv_favorite);
        waitUntil("unfavourited", () -> drawable(again, R.id.iv_favorite) == R.drawable.not_collect);
        assertToast("已取消收藏");
    }

    @Test
    public void aFavouriteMadeOnTheMapIsRefusedAgainFromAStaleList() {
        MainActivity main = login();
        RecyclerView list = nearby(main);
        click(main, R.id.iv_map);
        ChargingMapActivity map = (ChargingMapActivity) next();
        MapView mapView = map.findViewById(R.id.bmapView);
        waitUntil("the markers", () -> mapView.getChildCount() == 2);
        tap(mapView.getChildAt(0)); // the Beijing cluster
        tap(mapView.getChildAt(1)); // Wangjing
        click(map, R.id.ll_collect);
        waitUntil("favourited", () -> drawable(map, R.id.iv_favorite) == R.drawable.collect);

        // the map sends no favorite_action, so the nearby list still has Wangjing as not favourited
        map.finish();
        // Child 2 is still Wangjing. Its details believe it is not favourited, so the tap asks the
        // server to favourite it again.
        list.getChildAt(2).performClick();
        Activity details = next();
        assertEquals("望京科技园充电站", text(details, R.id.tv_station_name));
        click(details, R.id.iv_favorite);
        // The server refuses the second favourite with 已收藏, the app shows 收藏失败, and the heart
        // stays empty.
        waitForToast("收藏失败");
        assertTrue(ShadowToast.showedToast("已收藏"));
        assertEquals(R.drawable.not_collect, drawable(details, R.id.iv_favorite));
    }

    @Test
    public void myFavouritesListsThemAndTheHeartRemovesOne() {
        MainActivity main = login();
        Activity details = details(main, 0);
        click(details, R.id.iv_favorite);
        waitUntil("favourited", () -> drawable(details, R.id.iv_favorite) == R.drawable.collect);
        details.finish();

        click(main, R.id.ll_mime);
        tab(main, MimeFragment.class).findViewById(R.id.ll_my_favorite).performClick();
        MyFavoriteActivity favourites = (MyFavoriteActivity) next();
        RecyclerView list = favourites.findViewById(R.id.list);
        // The favourites list is fetched and holds only the station favourited above.
        waitUntil("the favourites", () -> list.getChildCount() == 1);
        assertEquals("国贸地下充电站", texts(list.getChildAt(0)).get(0));
        ImageView heart = list.getChildAt(0).findViewById(R.id.iv_nav);
        assertEquals(R.drawable.collect, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // Tapping the heart unfavourites the station and reloads the list, which then shows its
        // empty text.
        heart.performClick();
        TextView empty = favourites.findViewById(R.id.tv_no_data);
        waitUntil("the list reloaded empty", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertToast("已取消收藏");
    }

    // ---- helpers ----

    /** The device's GPS reports this place (the last known fix and an update). */
    private static void moveDevice(double lat, double lng) {
        // The fix is stamped with the current time. simulateLocation makes it the last known
        // location and delivers it to registered listeners, and idle runs the app's reaction.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
        idle();
    }

    /** The find tab's list once the server's stations are shown. */
    private RecyclerView nearby(MainActivity main) {
        click(main, R.id.ll_find);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The server has four stations, so the list counts as loaded once all four rows are laid
        // out.
        waitUntil("the nearby stations", () -> list.getChildCount() == 4);
        return list;
    }

    /** Opens the details of a nearby station as a logged-in user does. */
    private Activity details(MainActivity main, int row) {
        // Row indexes follow the distance order from the device's current place.
        nearby(main).getChildAt(row).performClick();
        return next();
    }

    /** A finger tap on a marker: down and up at its centre, dispatched to the map. */
    private static void tap(View marker) {
        View map = (View) marker.getParent();
        // Marker bounds are relative to the map view, so the centre is computed there and the
        // events go to the map, not to the marker.
        float x = marker.getLeft() + marker.getWidth() / 2f, y = marker.getTop() + marker.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events share one down time, with the up 50 ms later, so the map reads them as a
        // single tap.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps a marker shown on the map and gives the name on the card it opens. */
    private static String card(ChargingMapActivity map, View marker) {
        View mapView = (View) marker.getParent();
        // The tap could miss unless the marker lies fully inside the map's bounds, so this is
        // checked before tapping.
        assertTrue(marker.getLeft() >= 0 && marker.getRight() <= mapView.getWidth()
                && marker.getTop() >= 0 && marker.getBottom() <= mapView.getHeight());
        tap(marker);
        assertEquals(View.VISIBLE, map.findViewById(R.id.mark_pile).getVisibility());
        return text(map, R.id.tv_mark_pile_name);
    }

    /** Two quick finger taps on an empty corner of the map. */
    private static void doubleTap(View map) {
        long t = SystemClock.uptimeMillis();
        // The second tap comes 150 ms after the first, each with its up 50 ms after its down, both
        // at point (5, 5).
        for (long at : new long[] {t, t + 150}) {
            map.dispatchTouchEvent(MotionEvent.obtain(t, at, MotionEvent.ACTION_DOWN, 5, 5, 0));
            map.dispatchTouchEvent(MotionEvent.obtain(t, at + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        idle();
    }

    private static int drawable(Activity activity, int id) {
        // Gives the resource id the ImageView's drawable was made from, so icons are compared as
        // R.drawable values.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
