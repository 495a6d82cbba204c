/*
 * Runs the staff inspection and clearance screens end to end against the stub server, signed in as
 * staff01 through the direct login call. A flow picks a community and bin by clicking rows of the
 * expected dialog, fakes a scan by answering the FindScanActivity request, submits, then reads the
 * first row of the matching DoneActivity tab. Inspection needs a location fix, supplied through a
 * shadowed LocationManager. The refusal tests check each toast that stops a submit and that the
 * screen stays open.
 */
package com.alvebex.hongtaistaff;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alvebex.hongtaistaff.activity.FindScanActivity;
import com.alvebex.hongtaistaff.activity.main.CleanWorkActivity;
import com.alvebex.hongtaistaff.activity.main.InspectionWorkActivity;
import com.alvebex.hongtaistaff.activity.mine.DoneActivity;
import com.alvebex.hongtaistaff.dialog.ChooseAddDialog;
import com.alvebex.hongtaistaff.dialog.ChooseLjtDialog;
import com.alvebex.hongtaistaff.dialog.ChooseUnitDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InspectionClearanceTest extends AppTest {

    /**
     * JUnit runs AppTest's startServer before this method, so the direct login call has a server
     * to reach.
     */
    @Before
    public void signInAsStaff() {
        signIn("staff01", "123456");
    }

    /** Waits for the dialog of that class, then taps its row at the position. */
    private void choose(final Class<? extends Dialog> cls, int position) throws Exception {
        // Dialogs may open only after an answer, so this polls until the latest dialog is of the
        // wanted class and showing.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return cls.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // Takes the first child of the dialog's content frame as its list; the row clicked below
        // must already be laid out.
        ListView list = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /**
     * Takes the pending start-for-result, asserts it targets FindScanActivity, and hands the code
     * back as the scan_result extra with result code 1.
     */
    private void scan(Activity from, String code) {
        Intent scan = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(FindScanActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(from).receiveResult(scan, 1, new Intent().putExtra("scan_result", code));
    }

    /** Opens DoneActivity on the tab and waits for its first row. */
    private View firstDoneRow(int tab) throws Exception {
        DoneActivity done = start(DoneActivity.class);
        ViewGroup tabs = done.findViewById(R.id.tl_order_manage);
        // Selects the tab by clicking the tab layout's child at that index, then checks that the
        // pager followed.
        tabs.getChildAt(tab).performClick();
        ViewPager pager = done.findViewById(R.id.vp_order_manage);
        assertEquals(tab, pager.getCurrentItem());
        final Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // One-slot array so the polling callback can hand the found list back to this method.
        final RecyclerView[] rv = new RecyclerView[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                rv[0] = page.getView() == null ? null : (RecyclerView) page.getView().findViewById(R.id.recycler_view);
                // Polls until the page has a view and its list has laid out row 0.
                return rv[0] != null && rv[0].findViewHolderForAdapterPosition(0) != null;
            }
        });
        return rv[0].findViewHolderForAdapterPosition(0).itemView;
    }

    private void setLocation() {
        // Grants both location permissions and sets a last-known GPS fix, without which inspection
        // signing is refused.
        shadowOf(App.get()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        shadowOf((LocationManager) App.get().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void inspectBinAndSeeRecord() throws Exception {
        setLocation();
        InspectionWorkActivity activity = start(InspectionWorkActivity.class);
        activity.findViewById(R.id.ll_community).performClick();
        // Row 0 of the community dialog fills the community name checked below.
        choose(ChooseAddDialog.class, 0);
        assertEquals("阳光小区物业", text(activity.getWindow().getDecorView(), R.id.tv_community_name));

        activity.findViewById(R.id.ll_location).performClick();
        scan(activity, "LJT001");
        final RecyclerView rows = activity.findViewById(R.id.rv_put);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The scanned bin loads four rows; the wait also needs row 1 laid out before it is
                // read.
                return rows.getAdapter().getItemCount() == 4 && rows.findViewHolderForAdapterPosition(1) != null;
            }
        });
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("姓名：李四", text(second, R.id.tv_name));
        // Row 1 starts selected and a click toggles it off.
        assertTrue(second.isSelected());
        second.performClick();
        assertTrue(!second.isSelected());

        activity.findViewById(R.id.tv_submit).performClick();
        // Submitting reports the count in its toast and closes the screen.
        waitForToast("巡检已提交：不合格 1 条");
        assertTrue(activity.isFinishing());
        // After the submit the server lists no pending rows for LJT001.
        assertTrue(App.get().getHttpService().xj_list(App.get().getUid(), App.get().getOpen_id(), "LJT001")
                .blockingFirst().getData().isEmpty());

        // Tab 1 of DoneActivity shows the new inspection record: bin name, the same count, and
        // today's date at the start of its time.
        View record = firstDoneRow(1);
        assertEquals("阳光小区1号桶", text(record, R.id.tv_card_id));
        assertEquals("不合格 1 条", text(record, R.id.tv_door_time));
        assertTrue(text(record, R.id.tv_time).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    }

    @Test
    public void inspectionRefusals() throws Exception {
        InspectionWorkActivity activity = start(InspectionWorkActivity.class);
        // no location fix: signing is refused before any call
        activity.findViewById(R.id.ll_location).performClick();
        scan(activity, "LJT001");
        waitForToast("定位失败！");
        // not signed in today: submit stops at is_sign
        activity.findViewById(R.id.tv_submit).performClick();
        waitForToast("请先签到");
        assertTrue(!activity.isFinishing());

        setLocation();
        activity = start(InspectionWorkActivity.class);
        activity.findViewById(R.id.ll_location).performClick();
        scan(activity, "NOSUCHBIN");
        waitForToast("垃圾桶不存在");
        // An unknown bin leaves the row list empty.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_put)).getAdapter().getItemCount());
    }

    @Test
    public void clearBinAndSeeRecord() throws Exception {
        CleanWorkActivity activity = start(CleanWorkActivity.class);
        View root = activity.getWindow().getDecorView();
        // The bin picker stays hidden until a community is chosen.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_community_ljt).getVisibility());
        activity.findViewById(R.id.ll_community).performClick();
        choose(ChooseUnitDialog.class, 0);
        assertEquals("阳光小区", text(root, R.id.tv_community_name));
        activity.findViewById(R.id.ll_community_ljt).performClick();
        // Row 1 of the bin dialog is the community's second bin.
        choose(ChooseLjtDialog.class, 1);
        assertEquals("阳光小区2号桶", text(root, R.id.tv_community_ljt));

        // Both kinds stay checked, unlike a radio group: the record lists the two, paper first,
        // though plastic was tapped first.
        activity.findViewById(R.id.rb_suliao).performClick();
        activity.findViewById(R.id.rb_zhizhang).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_zhizhang).getVisibility());
        ((EditText) activity.findViewById(R.id.et_weight)).setText("1200");
        ((EditText) activity.findViewById(R.id.et_weight_zhizhang)).setText("800");
        activity.findViewById(R.id.tv_clear_done).performClick();
        waitForToast("清运已提交");
        assertTrue(activity.isFinishing());

        // Tab 2 of DoneActivity holds clearance records.
        View record = firstDoneRow(2);
        assertEquals("阳光小区", text(record, R.id.tv_part_name));
        assertEquals("staff01", text(record, R.id.tv_person));
        // The record's 2000g is the sum of the two entered weights, 1200 and 800.
        assertEquals("2000g", text(record, R.id.tv_weight));
        // The address is the community's address, a space, then the chosen bin's name.
        assertEquals("杭州市西湖区幸福路12号 阳光小区2号桶", text(record, R.id.tv_address));
        assertEquals("纸张, 塑料", text(record, R.id.tv_lj_sort));
    }

    @Test
    public void clearanceRefusals() throws Exception {
        CleanWorkActivity activity = start(CleanWorkActivity.class);
        activity.findViewById(R.id.tv_clear_done).performClick();
        // Submitting with nothing chosen stops at the community check.
        waitForToast("请选择小区");
        activity.findViewById(R.id.ll_community).performClick();
        choose(ChooseUnitDialog.class, 0);
        activity.findViewById(R.id.ll_community_ljt).performClick();
        choose(ChooseLjtDialog.class, 0);
        // another community drops the bin chosen for the first one
        activity.findViewById(R.id.ll_community).performClick();
        choose(ChooseUnitDialog.class, 1);
        activity.findViewById(R.id.tv_clear_done).performClick();
        // The bin check now refuses and the bin text reads empty.
        waitForToast("请选择垃圾桶");
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.tv_community_ljt));
        activity.findViewById(R.id.ll_community_ljt).performClick();
        choose(ChooseLjtDialog.class, 0);
        activity.findViewById(R.id.rb_boli).performClick();
        activity.findViewById(R.id.tv_clear_done).performClick();
        // Checking glass makes its weight required; an empty field and then a non-numeric one are
        // each refused with its own toast.
        waitForToast("请输入玻璃重量");
        ((EditText) activity.findViewById(R.id.et_weight_boli)).setText("abc");
        activity.findViewById(R.id.tv_clear_done).performClick();
        waitForToast("请输入正确的玻璃重量");
        // None of these refusals closes the screen.
        assertTrue(!activity.isFinishing());
    }
}
