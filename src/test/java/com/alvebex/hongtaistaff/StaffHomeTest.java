/*
 * Each test signs in as staff01 against the server that AppTest starts, opens the main screen
 * through home() and waits for its answers, which arrive on the io thread and reach the views only
 * when the main looper runs. The tests then click screens, wait for toasts and row counts, and
 * check the rows' text. Rows are built straight from the adapters rather than taken from laid-out
 * children. takeAsStaff02 grabs orders on the server as a second staff member, so the app's next
 * grab or refresh meets an order that someone else has already taken. Counts checked later in a
 * test depend on the grabs made earlier in it.
 */
package com.alvebex.hongtaistaff;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.alvebex.hongtaistaff.activity.MainActivity;
import com.alvebex.hongtaistaff.activity.main.BannerDetailActivity;
import com.alvebex.hongtaistaff.activity.main.DoorRecoveryActivity;
import com.alvebex.hongtaistaff.activity.main.FlttInfoActivity;
import com.alvebex.hongtaistaff.activity.main.NewInfoActivity;
import com.alvebex.hongtaistaff.activity.mine.DoneActivity;
import com.alvebex.hongtaistaff.activity.mine.OrderActivity;
import com.alvebex.hongtaistaff.activity.mine.OrderDoneActivity;
import com.alvebex.hongtaistaff.bean.UserBean;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Staff home (banner, headline, order hall) and the order screens reached from it and from the Mine tab. */
public class StaffHomeTest extends AppTest {

    /**
     * Sign-in must come first, because setUser is what gives the screen's calls a user. The three
     * loads finish separately, so the wait checks all of them: the hall's 11 open orders, the
     * banner's adapter and the headline text. The tests count down from 11.
     */
    private MainActivity home() throws Exception {
        signIn("staff01", "123456");
        final MainActivity main = start(MainActivity.class);
        waitFor(() -> count(main.findViewById(R.id.nslv_grab_order)) == 11 && banner(main).getAdapter() != null
                && !text(main, R.id.tv_home_notice_info).isEmpty());
        return main;
    }

    /**
     * The Banner's first child is its ViewPager, and the tests count and click the banner pages
     * through that pager's adapter.
     */
    private static ViewPager banner(Activity main) {
        return (ViewPager) ((Banner) main.findViewById(R.id.banner_home)).getChildAt(0);
    }

    /**
     * Before the first answer sets an adapter, this gives -1, so a wait on a count stays false
     * instead of failing on a null adapter.
     */
    private static int count(View list) {
        return ((ListView) list).getAdapter() == null ? -1 : ((ListView) list).getAdapter().getCount();
    }

    /**
     * Looks the id up in the whole window, so views outside the content layout are found too.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Builds a new row from the adapter without a recycled view, so the row exists whether or not
     * the list has laid it out. Clicks on it reach whatever listeners the adapter set in getView.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * Creates and binds a holder by hand, so the row at position i exists even when the
     * RecyclerView has not laid it out; the holder is never attached to the list.
     */
    private static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    /** Opens a Mine tab entry of the main screen. */
    private <T extends Activity> T mine(MainActivity main, int entry, Class<T> cls) {
        // The Mine tab must be shown before its entry is clicked, and idling the looper lets the
        // tab switch finish first.
        main.findViewById(R.id.tv_tab_mine).performClick();
        shadowOf(getMainLooper()).idle();
        main.findViewById(entry).performClick();
        // next() fails the test unless the click started exactly cls.
        return next(main, cls);
    }

    /**
     * Clicks the grab button on a new row for position i, which sends a grab of that row's order.
     */
    private void grab(ListView list, int i) {
        row(list, i).findViewById(R.id.ll_grab_order_now).performClick();
    }

    /**
     * Logs in as staff02 and grabs the order by its id, blocking until the server answers. It
     * never calls App.setUser, so the app stays signed in as staff01 and afterwards meets the
     * order as one that is already taken.
     */
    private void takeAsStaff02(String orderId) {
        UserBean other = App.get().getHttpService().login("staff02", "123456").blockingFirst().getData();
        App.get().getHttpService().robOrder(other.getUid(), other.getOpen_id(), orderId).blockingFirst();
    }

    /**
     * The grabbed first row (the Renmin Road order) leaves the hall (11 to 10) and shows up as the
     * fourth and last row of the user's own orders.
     */
    @Test
    public void homeShowsBannerHeadlineAndHall_grabMovesOrderToOwnOrders() throws Exception {
        MainActivity main = home();
        assertEquals(3, banner(main).getAdapter().getCount());
        assertEquals("六月回收周：纸张积分翻倍", text(main, R.id.tv_home_notice_info));
        final ListView hall = main.findViewById(R.id.nslv_grab_order);
        assertEquals("详情地址：杭州市拱墅区人民路100号6栋303", text(row(hall, 0), R.id.tv_order_address));

        grab(hall, 0);
        waitForToast("抢单成功");
        waitFor(() -> count(hall) == 10);
        assertEquals("详情地址：杭州市上城区文化路7号4单元601", text(row(hall, 0), R.id.tv_order_address));

        OrderDoneActivity own = mine(main, R.id.tv_order, OrderDoneActivity.class);
        final ListView list = own.findViewById(R.id.list_message);
        waitFor(() -> count(list) == 4);
        assertEquals("详情地址：杭州市拱墅区人民路100号6栋303", text(row(list, 3), R.id.tv_order_address));
        assertEquals("电话号码：13800000001", text(row(list, 3), R.id.tv_phone));
        // Opened as a list, not as the picker: a tap chooses nothing.
        list.performItemClick(row(list, 0), 0, 0);
        assertFalse(own.isFinishing());
    }

    /**
     * Once staff02 has taken order 4, a pull to refresh shows 10 rows. Order 5 is then taken
     * without a refresh, so grabbing row 0 is refused, and the hall reloads to 9 rows.
     */
    @Test
    public void hallRefreshesAndTakenOrderIsRefused() throws Exception {
        MainActivity main = home();
        final ListView hall = main.findViewById(R.id.nslv_grab_order);
        takeAsStaff02("4");
        ((SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor(() -> count(hall) == 10);

        takeAsStaff02("5");
        grab(hall, 0);
        waitForToast("订单已被抢");
        waitFor(() -> count(hall) == 9);
    }

    /**
     * instantiateItem gives the page view that the banner wired for clicks. Page 0 opens a web
     * page with its url, and page 1 opens a news item, which is fetched, hence the wait on its
     * title.
     */
    @Test
    public void bannerTapsOpenThePageAndTheNewsItem() throws Exception {
        MainActivity main = home();
        ViewPager pager = banner(main);
        ((View) pager.getAdapter().instantiateItem(pager, 0)).performClick();
        BannerDetailActivity page = next(main, BannerDetailActivity.class);
        assertEquals("详情", text(page, R.id.tv_top_title));
        assertEquals("https://www.example.com/recycling-week",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        ((View) pager.getAdapter().instantiateItem(pager, 1)).performClick();
        final NewInfoActivity news = next(main, NewInfoActivity.class);
        waitFor(() -> !text(news, R.id.title).isEmpty());
        assertEquals("垃圾分类宣传周启动", text(news, R.id.title));
        assertTrue(shadowOf((WebView) news.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data
                .contains("宣传周期间各小区设咨询点。"));
    }

    /**
     * The detail screen fetches the headline after it starts, so the test waits for the title
     * before checking the date (shown as yyyy-MM-dd HH:mm) and the body.
     */
    @Test
    public void headlineOpensTheNewestHeadline() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.ll_fltt).performClick();
        final FlttInfoActivity info = next(main, FlttInfoActivity.class);
        waitFor(() -> !text(info, R.id.title).isEmpty());
        assertEquals("六月回收周：纸张积分翻倍", text(info, R.id.title));
        assertEquals("2024-06-15 08:00", text(info, R.id.tv_date));
        assertTrue(shadowOf((WebView) info.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data
                .contains("纸张类回收积分翻倍"));
    }

    /**
     * Grabbing the last of 11 rows leaves 10, with the Jiefang Road order now last. After order 4
     * is taken elsewhere, grabbing row 0 is refused and the list reloads to 9.
     */
    @Test
    public void orderScreenListsOpenOrdersGrabsAndReloadsAfterRefusal() throws Exception {
        MainActivity main = home();
        OrderActivity orders = mine(main, R.id.tv_wait_order, OrderActivity.class);
        final ListView list = orders.findViewById(R.id.list_message);
        waitFor(() -> count(list) == 11);
        grab(list, 10);
        waitForToast("抢单成功");
        waitFor(() -> count(list) == 10);
        assertEquals("详情地址：杭州市拱墅区解放路77号4栋101", text(row(list, 9), R.id.tv_order_address));

        takeAsStaff02("4");
        grab(list, 0);
        waitForToast("订单已被抢");
        waitFor(() -> count(list) == 9);
        assertEquals("详情地址：杭州市上城区文化路7号4单元601", text(row(list, 0), R.id.tv_order_address));

        // a refresh that fails on the network ends, so the next pull reloads
        SmartRefreshLayout refresh = orders.findViewById(R.id.refresh_layout);
        offline(() -> assertTrue(refresh.autoRefresh()));
        // Order 5 is taken while the app is not looking, so only a real reload can bring the count
        // from 9 to 8.
        takeAsStaff02("5");
        assertTrue(refresh.autoRefresh());
        waitFor(() -> count(list) == 8);
    }

    @Test
    public void ownOrderPickerReturnsResult101ToDoorRecovery() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.ll_home_recycle).performClick();
        DoorRecoveryActivity door = next(main, DoorRecoveryActivity.class);
        door.findViewById(R.id.ll_order_id).performClick();
        // peek leaves the intent queued for next(), which consumes it. The request is kept so the
        // result can be handed back to it further on.
        Intent request = shadowOf(door).peekNextStartedActivityForResult().intent;
        OrderDoneActivity picker = next(door, OrderDoneActivity.class);
        final ListView list = picker.findViewById(R.id.list_message);
        waitFor(() -> count(list) == 3);
        // a refresh that fails on the network or is refused ends, so the next pull starts
        SmartRefreshLayout refresh = picker.findViewById(R.id.refresh_layout);
        offline(() -> assertTrue(refresh.autoRefresh()));
        // The new server knows no sign-in, so the refresh after it is refused with the sign-in
        // toast rather than failing on the network.
        freshServer();
        assertTrue(refresh.autoRefresh());
        waitForToast("请重新登录");
        assertTrue(refresh.autoRefresh());

        // In picker mode, a tap returns the order of that row with result code 101 and finishes
        // the screen. Row 1 is order id 2, with order number HT2024060002.
        list.performItemClick(row(list, 1), 1, 1);
        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(101, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("2", result.getStringExtra("order_id"));
        assertEquals("HT2024060002", result.getStringExtra("order_sn"));
        // receiveResult passes the result to DoorRecoveryActivity's onActivityResult, which then
        // shows that order's address in the order field.
        shadowOf(door).receiveResult(request, 101, result);
        assertEquals("杭州市上城区建设路88号1单元502", text(door, R.id.tv_order_id));
    }

    /**
     * Each tab's first page holds 10 records, and page 2 adds 2 more, giving 12. firstAndLast[tab]
     * holds the text of row 0 and row 11 in that tab's shown[tab] view. For tab 0 these are the
     * points 30分 and 28分.
     */
    @Test
    public void doneTabsListRecordsNewestFirstAndLoadMoreBringsPage2() throws Exception {
        DoneActivity done = mine(home(), R.id.tv_complete, DoneActivity.class);
        String[][] firstAndLast = {{"30分", "28分"}, {"阳光小区1号桶", "阳光小区2号桶"}, {"阳光小区", "绿城花园"}};
        int[] shown = {R.id.tv_time, R.id.tv_card_id, R.id.tv_part_name};
        for (int tab = 0; tab < 3; tab++) {
            final LRecyclerView rv = openTab(done, tab);
            waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
            assertEquals(firstAndLast[tab][0], text(row(rv, 0), shown[tab]));
            loadMore(rv);
            waitFor(() -> rv.getAdapter().getItemCount() == 12);
            assertEquals(firstAndLast[tab][1], text(row(rv, 11), shown[tab]));
        }
    }

    /**
     * The second loadMore asks past the last page. After 500 ms of idling, the count is still 12,
     * so that page added nothing. A refresh then goes back to page 1's 10 rows, newest first.
     */
    @Test
    public void doneLoadMorePastTheEndAddsNothingAndRefreshStartsAgainAtPage1() throws Exception {
        DoneActivity done = mine(home(), R.id.tv_complete, DoneActivity.class);
        final LRecyclerView rv = openTab(done, 1);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        loadMore(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        loadMore(rv);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        rv.refresh();
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("2024-05-12 08:30", text(row(rv, 0), R.id.tv_time));
    }

    /**
     * The page-2 load fails while the server is down. The following loadMore must ask for page 2
     * again rather than skip it, which brings the count to 12.
     */
    @Test
    public void doneTabsAskAgainForAPageWhoseLoadFailed() throws Exception {
        DoneActivity done = mine(home(), R.id.tv_complete, DoneActivity.class);
        for (int tab = 0; tab < 3; tab++) {
            final LRecyclerView rv = openTab(done, tab);
            waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
            offline(() -> loadMore(rv));
            loadMore(rv);
            waitFor(() -> rv.getAdapter().getItemCount() == 12);
        }
    }

    /**
     * Clicking the tab title switches the pager, and idling lets the switch finish. getItem
     * returns the fragment instance held by the tab layout, so its view is the one on screen.
     */
    private static LRecyclerView openTab(DoneActivity done, int tab) {
        ((ViewGroup) done.findViewById(R.id.tl_order_manage)).getChildAt(tab).performClick();
        shadowOf(getMainLooper()).idle();
        ViewPager vp = done.findViewById(R.id.vp_order_manage);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler_view);
    }
}
