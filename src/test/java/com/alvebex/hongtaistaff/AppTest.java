package com.alvebex.hongtaistaff;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.bean.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: a fresh stand-in server on the app's address, and helpers to wait for answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(8080);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in through the app's own login call, as LoginActivity does. */
    protected void signIn(String username, String password) {
        BasicModel<UserBean> model = App.get().getHttpService().login(username, password).blockingFirst();
        UserBean user = model.getData();
        App.get().setUser(user.getUid(), user.getOpen_id(), user.getType());
    }

    /** Runs the main looper until the condition holds (answers arrive from the io thread). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Puts a fresh server in place of the running one: it knows no sign-in of this test. */
    protected void freshServer() throws Exception {
        server.stop();
        server = new StubServer(8080);
        server.start();
    }

    /** Runs the step with the server down, so that its calls fail as on a lost network, then brings the server back. */
    protected void offline(Runnable step) throws Exception {
        Thread.sleep(100); // an answer's end may still be on its way: it reaches the screen first
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        server.stop();
        step.run();
        waitForToast("网络连接失败，请稍后重试");
        server.start();
    }

    /** Scrolls the list to its end and lets it come to rest, which asks for the next page. */
    protected static void loadMore(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** Starts the activity that the given one asked for, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + cls.getSimpleName() + " but got " + intent,
                intent != null && cls.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
