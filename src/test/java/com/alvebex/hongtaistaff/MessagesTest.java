/*
 * Tests the main screen's messages tab. Staff see personal messages that page and can be deleted;
 * merchants see system notices that open a detail screen. openMessages signs in, opens the tab
 * through showMessages and waits for rows. showMessages stores the visible fragment's view in tab
 * and its ListView in list. row, tick, drag and loadMore all read those fields, so showMessages
 * must run first. Paging and refreshing are driven by touch drags dispatched to the refresh
 * layout.
 */
package com.alvebex.hongtaistaff;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.alvebex.hongtaistaff.activity.MainActivity;
import com.alvebex.hongtaistaff.activity.mer.SysInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages tab, personal messages (staff) with paging and delete, system notices (merchant). */
public class MessagesTest extends AppTest {

    private MainActivity main;
    private View tab;
    private ListView list;

    /** The main screen with the messages tab open, once its rows arrived. */
    private void openMessages(String user, int rows) throws Exception {
        signIn(user, "123456");
        showMessages();
        waitForRows(rows);
    }

    private void showMessages() {
        main = start(MainActivity.class);
        main.findViewById(R.id.tv_tab_message).performClick();
        idle();
        // Hidden fragments are skipped, because the messages fragment is the one left visible
        // after the tab click.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (!f.isHidden()) tab = f.getView();
        list = tab.findViewById(R.id.list_message);
    }

    /** Waits until the list itself counts the rows (it learns of new ones only when told). */
    private void waitForRows(final int rows) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getCount() == rows;
            }
        });
        layout(main);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A layout pass of the whole screen, as the next frame would run it. */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A fixed 720 by 1280 pass makes the ListView create child views for the rows in sight.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** The row view at the position, scrolled into sight. */
    private View row(int position) {
        list.setSelection(position);
        layout(main);
        // ListView has children only for visible rows, so the child index is the position minus
        // the first visible position.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** A finger drag over the refresh layout: up from the list's end loads more, down from its top refreshes. */
    private void drag(int fromY, int toY) {
        View refresh = tab.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        // For a drag from 500 to 100 the finger goes 500, 400, 100 and lifts at 100, at x 100,
        // with each event 20 ms after the last.
        int[] ys = {fromY, fromY + (toY - fromY) / 4, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0);
            refresh.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private void tick(int position) {
        row(position).findViewById(R.id.img_check).performClick();
    }

    private void loadMore(int rows) throws Exception {
        // Brings the last row into sight first, so the upward drag starts at the end of the list.
        row(list.getCount() - 1);
        drag(500, 100);
        waitForRows(rows);
    }

    @Test
    public void staffPagesAndDeletesMessages() throws Exception {
        openMessages("staff01", 10);
        assertEquals("新订单提醒12", text(row(0), R.id.textView));
        assertEquals("您有新的上门回收订单，请及时处理（12）。", text(row(0), R.id.tv_order_time));
        assertEquals("2024-05-12 15:00", text(row(0), R.id.tv_time));
        loadMore(12);
        assertEquals("新订单提醒3", text(row(9), R.id.textView));
        assertEquals("新订单提醒1", text(row(11), R.id.textView));

        // Rows run newest first, so ticks at 0, 11, 10 and 9 pick messages 12, 1, 2 and 3, and the
        // second tick on row 9 clears message 3 again.
        tick(0); // page 1
        tick(11); // page 2
        tick(10);
        tick(9);
        tick(9); // unticked: kept
        tab.findViewById(R.id.tv_edit).performClick();
        // Deleting messages 12, 1 and 2 leaves nine rows, from message 11 at the top to message 3
        // at the end.
        waitForRows(9);
        assertEquals("新订单提醒11", text(row(0), R.id.textView));
        assertEquals("新订单提醒3", text(row(8), R.id.textView));
    }

    @Test
    public void failedLoadsAreAskedForAgain() throws Exception {
        signIn("staff01", "123456");
        // The first page is requested while offline and fails, leaving the list empty.
        offline(this::showMessages);
        drag(500, 100); // pulled up with no rows yet: the first page
        waitForRows(10);
        offline(() -> {
            row(list.getCount() - 1);
            drag(500, 100);
        });
        // After the offline load-more failed, the next one must still bring page 2, which ends
        // with message 1.
        loadMore(12);
        assertEquals("新订单提醒1", text(row(11), R.id.textView));
    }

    @Test
    public void merchantOpensSystemNotice() throws Exception {
        openMessages("merchant01", 10);
        // Merchants have no edit control for deleting.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_edit).getVisibility());
        assertEquals("系统通知12：版本更新", text(row(0), R.id.tv_title));
        assertEquals("发布时间：2024-03-12 12:00", text(row(0), R.id.tv_date));
        loadMore(12);
        View last = row(11);
        assertEquals("系统通知1：积分规则调整", text(last, R.id.tv_title));
        // The item click passes the row's adapter id, as a real tap would.
        list.performItemClick(last, 11, list.getItemIdAtPosition(11));

        final SysInfoActivity info = next(main, SysInfoActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(info.getWindow().getDecorView(), R.id.title).equals("系统通知1：积分规则调整");
            }
        });
        assertEquals("2024-03-01 12:00", text(info.getWindow().getDecorView(), R.id.tv_date));
        WebView web = info.findViewById(R.id.web_view);
        // The notice body reaches the WebView through loadDataWithBaseURL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>系统通知第1号正文。</p>"));
    }

    @Test
    public void refusalsAreToastedAndEmptyTheList() throws Exception {
        openMessages("staff01", 10);
        freshServer();
        // A downward drag refreshes. After freshServer the refresh is refused, the refusal is
        // shown as a toast and the list is emptied.
        drag(100, 500);
        waitForToast("请重新登录");
        waitForRows(0);

        signIn("merchant01", "123456");
        // The notice screen is built directly with an unknown id. After the toast it stays open
        // with an empty title.
        Activity info = Robolectric.buildActivity(SysInfoActivity.class,
                new Intent(main, SysInfoActivity.class).putExtra("id", "999")).setup().get();
        waitForToast("通知不存在");
        assertFalse(info.isFinishing());
        assertEquals("", text(info.getWindow().getDecorView(), R.id.title));
    }
}
