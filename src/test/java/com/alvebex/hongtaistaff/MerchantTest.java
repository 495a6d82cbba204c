/*
 * Drives the merchant's home screen under Robolectric, signed in as merchant01. Each test opens
 * the main activity through home(), taps one tile, then checks the screen that tile opens, its
 * toasts and what later screens show. The helpers chain together: tile clicks a home tile and
 * returns the started activity, deduct walks the scan screen from the tile through the scanner
 * result to submit, and balance reads the point count from a newly opened exchange screen.
 * Balances carry across the steps of one test, so a test that starts at 800 reads 900 after a
 * deduction of 100 and 500 after a withdrawal of 300. The field main holds the activity started by
 * home(), and it must be set before tile or balance is called.
 */
package com.alvebex.hongtaistaff;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alvebex.hongtaistaff.activity.FindScanActivity;
import com.alvebex.hongtaistaff.activity.MainActivity;
import com.alvebex.hongtaistaff.activity.main.NewInfoActivity;
import com.alvebex.hongtaistaff.activity.mer.CommunityNewsActivity;
import com.alvebex.hongtaistaff.activity.mer.FeedbackActivity;
import com.alvebex.hongtaistaff.activity.mer.FixActivity;
import com.alvebex.hongtaistaff.activity.mer.HistoryActivity;
import com.alvebex.hongtaistaff.activity.mer.IntegralExchangeActivity;
import com.alvebex.hongtaistaff.activity.mer.IntegralScanActivity;
import com.alvebex.hongtaistaff.activity.mer.NewsDetailActivity;
import com.alvebex.hongtaistaff.activity.mer.PropertyNoticeActivity;
import com.alvebex.hongtaistaff.activity.mer.WithdrawActivity;
import com.alvebex.hongtaistaff.fragment.HistoryWithdrawFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant home (HomeMerChantFragment): every tile against the stand-in server, as merchant01. */
public class MerchantTest extends AppTest {
    private MainActivity main;

    /**
     * Every test calls this first. It signs in before starting MainActivity and keeps that
     * activity in main for tile and balance.
     */
    private void home() {
        signIn("merchant01", "123456");
        main = start(MainActivity.class);
    }

    /** Clicks and lets the main looper run, so ButterKnife's click debouncing is released again. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Clicks a home tile and returns the activity that next reports as started from main, typed as
     * cls.
     */
    private <T extends Activity> T tile(int id, Class<T> cls) {
        click(main, id);
        return next(main, cls);
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Each call opens a new exchange screen. It waits until the name field reads merchant01 before
     * reading tv_integral, so the count is read only after the account data has arrived.
     */
    private String balance() throws Exception {
        final IntegralExchangeActivity a = tile(R.id.ll_points_convert, IntegralExchangeActivity.class);
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_name).equals("merchant01"));
        return text(a.getWindow().getDecorView(), R.id.tv_integral);
    }

    /** Waits for rows in the list and returns its first row. */
    private View firstRow(final RecyclerView rv) throws Exception {
        // RecyclerView has a holder only after its adapter has rows and a layout has placed them,
        // so the wait ends once position 0 is bound and the second lookup then finds it.
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Scans the card on IntegralScanActivity through the scanner's result, then fills goods and points. */
    private IntegralScanActivity deduct(String card, String points) {
        IntegralScanActivity scan = tile(R.id.ll_points_scan, IntegralScanActivity.class);
        click(scan, R.id.iv_scan);
        // The scan button is expected to start FindScanActivity. Its answer is supplied here with
        // result code 1 and the card number in the scan_result extra, the same code the scanner
        // returns in RecyclingTest.
        Intent asked = shadowOf(scan).getNextStartedActivity();
        assertEquals(FindScanActivity.class.getName(), asked.getComponent().getClassName());
        shadowOf(scan).receiveResult(asked, 1, new Intent().putExtra("scan_result", card));
        assertEquals(card, text(scan.getWindow().getDecorView(), R.id.et_account));
        type(scan, R.id.et_goods, "大米");
        type(scan, R.id.et_cut_integral, points);
        click(scan, R.id.tv_submit);
        return scan;
    }

    @Test
    public void deductPointsRaisesBalanceAndExchangeHistory() throws Exception {
        home();
        // Worked example: the account starts at 800, and deducting 100 from card HT10003 credits
        // the merchant, so the exchange screen then reads 900.
        assertEquals("800", balance());
        IntegralScanActivity scan = deduct("HT10003", "100");
        waitForToast("扣除100积分成功");
        // A successful deduction closes the scan screen.
        assertTrue(scan.isFinishing());
        assertEquals("900", balance());
        // The first row of the exchange record is expected to be this deduction: the card, the
        // goods typed in deduct, and the points with 个 appended.
        HistoryActivity history = tile(R.id.ll_history_record, HistoryActivity.class);
        View row = firstRow((RecyclerView) history.findViewById(R.id.recycler_view));
        assertEquals("HT10003", text(row, R.id.tv_card_id));
        assertEquals("大米", text(row, R.id.tv_goods));
        assertEquals("100个", text(row, R.id.tv_integral));
    }

    @Test
    public void deductionRefusals() throws Exception {
        home();
        IntegralScanActivity scan = tile(R.id.ll_points_scan, IntegralScanActivity.class);
        // Submitting before any scan is refused at once, so the latest toast can be read without
        // waiting.
        click(scan, R.id.tv_submit);
        assertEquals("请扫描卡片上二维码", ShadowToast.getTextOfLatestToast());
        // Card HT10002 holds 45 points, so a request for 100 is refused and the screen stays open.
        scan = deduct("HT10002", "100");
        waitForToast("卡内积分不足，剩余45分");
        assertFalse(scan.isFinishing());
        // Each retry calls deduct again, which opens a new scan screen from the home tile.
        scan = deduct("HT10002", "abc");
        waitForToast("应扣积分须为正整数");
        scan = deduct("NOPE", "1");
        waitForToast("卡号不存在");
        // None of the three refused deductions changed the merchant's 800 points.
        assertEquals("800", balance());
    }

    @Test
    public void withdrawLowersBalanceAndAddsWithdrawalRecord() throws Exception {
        home();
        WithdrawActivity w = tile(R.id.ll_points_withdraw, WithdrawActivity.class);
        // The first empty field is reported right away through the latest toast.
        click(w, R.id.btn_withdraw);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(w, R.id.et_true_name, "商户一");
        type(w, R.id.et_convert_number, "merchant01@example.com");
        type(w, R.id.et_convert_money, "300");
        // 300 points show as 3.0, one unit for every 100 points.
        assertEquals("3.0", text(w.getWindow().getDecorView(), R.id.tv_convert_money));
        click(w, R.id.rb_zfb);
        click(w, R.id.btn_withdraw);
        waitForToast("提现完成");
        assertTrue(w.isFinishing());
        // 800 minus the 300 withdrawn leaves 500.
        assertEquals("500", balance());
        HistoryActivity history = tile(R.id.ll_history_record, HistoryActivity.class);
        ViewGroup tabs = history.findViewById(R.id.tl_order_manage);
        // Tab 1 holds withdrawals. Clicking it must move the pager to page 1 before the fragment
        // is looked up.
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) history.findViewById(R.id.vp_order_manage)).getCurrentItem());
        Fragment withdrawals = null;
        // The fragments are searched by type because the withdrawal list lives in
        // HistoryWithdrawFragment; if several match, the last one wins.
        for (Fragment f : history.getSupportFragmentManager().getFragments())
            if (f instanceof HistoryWithdrawFragment) withdrawals = f;
        View row = firstRow((RecyclerView) withdrawals.getView().findViewById(R.id.recycler_view));
        assertEquals("300个", text(row, R.id.tv_integral));
    }

    @Test
    public void historyTabsAskAgainForAPageWhoseLoadFailed() throws Exception {
        home();
        HistoryActivity history = tile(R.id.ll_history_record, HistoryActivity.class);
        ViewPager pager = history.findViewById(R.id.vp_order_manage);
        // Both history tabs get the same check. A first page of 10 loads, then an offline
        // load-more fails, then the next load-more must ask for that page again and bring the
        // count to 12.
        for (int tab = 0; tab < 2; tab++) {
            ((ViewGroup) history.findViewById(R.id.tl_order_manage)).getChildAt(tab).performClick();
            shadowOf(getMainLooper()).idle();
            // The list is reached through the adapter's item for the tab, after idle() lets the
            // pager attach the fragment.
            final RecyclerView rv = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler_view);
            waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
            offline(() -> loadMore(rv));
            loadMore(rv);
            waitFor(() -> rv.getAdapter().getItemCount() == 12);
        }
    }

    @Test
    public void withdrawBeyondBalanceRefused() throws Exception {
        home();
        WithdrawActivity w = tile(R.id.ll_points_withdraw, WithdrawActivity.class);
        type(w, R.id.et_true_name, "商户一");
        type(w, R.id.et_convert_number, "merchant01@example.com");
        // 900 is more than the 800 balance, so the withdrawal is refused and the balance is
        // unchanged.
        type(w, R.id.et_convert_money, "900");
        click(w, R.id.rb_wx);
        click(w, R.id.btn_withdraw);
        waitForToast("积分余额不足");
        assertFalse(w.isFinishing());
        assertEquals("800", balance());
    }

    @Test
    public void propertyNoticesLoadMoreAndOpenDetail() throws Exception {
        home();
        PropertyNoticeActivity p = tile(R.id.ll_property_notice, PropertyNoticeActivity.class);
        final RecyclerView rv = p.findViewById(R.id.recycler_view);
        // Notices are listed newest first, so notice 12 heads the first page of 10.
        assertEquals("物业通知12：停水检修", text(firstRow(rv), R.id.tv_title));
        assertEquals(10, rv.getAdapter().getItemCount());
        offline(() -> loadMore(rv));
        loadMore(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        // Scrolling back to the top gives position 0 a bound holder again for firstRow after the
        // load-more.
        rv.scrollToPosition(0);
        firstRow(rv).performClick();
        NewsDetailActivity d = next(p, NewsDetailActivity.class);
        // The detail screen shows the same title as the tapped row.
        assertEquals("物业通知12：停水检修", text(d.getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void communityNewsListsAndOpensItem() throws Exception {
        home();
        CommunityNewsActivity c = tile(R.id.ll_community_news, CommunityNewsActivity.class);
        View row = firstRow((RecyclerView) c.findViewById(R.id.recycler_view));
        // The title is read from the list rather than hard-coded, and the detail screen is waited
        // on until it shows the same text.
        final String title = text(row, R.id.tv_title);
        assertTrue(title.startsWith("社区新闻"));
        row.performClick();
        final NewInfoActivity n = next(c, NewInfoActivity.class);
        waitFor(() -> text(n.getWindow().getDecorView(), R.id.title).equals(title));
    }

    @Test
    public void repairReportWithPhotoReachesServer() throws Exception {
        home();
        FixActivity fix = tile(R.id.ll_repair, FixActivity.class);
        click(fix, R.id.btn_fix);
        // Submitting without a picture is refused at once.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        // Camera and storage permissions are granted before the picture tap that is expected to
        // start the picker.
        shadowOf(App.get()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        final ImageView pic = fix.findViewById(R.id.iv_pic);
        // Keeps the layout's own drawable so the wait below can tell when the chosen photo has
        // replaced it.
        final Object placeholder = pic.getDrawable();
        click(fix, R.id.iv_pic);
        Intent picker = shadowOf(fix).getNextStartedActivity();
        assertEquals(ISListActivity.class.getName(), picker.getComponent().getClassName());
        // A real 64 by 64 PNG is written to the app's external files dir, and its path is returned
        // as a one-item string list under result with RESULT_OK.
        File photo = new File(App.get().getExternalFilesDir(null), "leak.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(fix).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        waitFor(() -> pic.getDrawable() != null && pic.getDrawable() != placeholder);
        type(fix, R.id.et_remark, "楼道灯坏了");
        click(fix, R.id.btn_fix);
        waitForToast("报修成功");
        // A successful report closes the form.
        assertTrue(fix.isFinishing());
    }

    @Test
    public void complaintReachesServerAndEmptyOneRefused() throws Exception {
        home();
        FeedbackActivity f = tile(R.id.ll_complain, FeedbackActivity.class);
        // An empty complaint is refused at once and leaves the screen open.
        click(f, R.id.btn_submit);
        assertEquals("请输入吐槽内容", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
        type(f, R.id.et_content, "垃圾桶太少");
        click(f, R.id.btn_submit);
        waitForToast("投诉已提交");
        assertTrue(f.isFinishing());
    }

    @Test
    public void comingSoonTilesToastAndRefreshEnds() throws Exception {
        home();
        for (int id : new int[]{R.id.ll_machine_clean, R.id.ll_tunnel_clean, R.id.ll_home_clean, R.id.ll_nearby_express}) {
            // Resetting before each tile means the assertion reads this tile's toast, not the one
            // left by the previous tile.
            ShadowToast.reset();
            click(main, id);
            assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
            // Coming-soon tiles start no activity.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // The banner's first child is taken as its ViewPager, which shows three pages once the
        // banner data has arrived.
        final ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_home_merchant)).getChildAt(0);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        // The adapter instance is kept so a refresh can be detected when a new adapter replaces
        // it.
        final Object shown = banner.getAdapter();
        SmartRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        assertTrue(refresh.autoRefresh());
        waitFor(() -> banner.getAdapter() != shown && banner.getAdapter().getCount() == 3);
        // SmartRefreshLayout.autoRefresh returns false while a refresh is still running, so a
        // second true means the first refresh has finished.
        assertTrue("the first refresh ended", refresh.autoRefresh());
    }
}
