package com.quatavex.onlinekid;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.quatavex.onlinekid.api.HttpUtil;
import com.quatavex.onlinekid.config.SPConfig;
import com.quatavex.onlinekid.server.SchoolServer;
import com.quatavex.onlinekid.uitil.DialogUtil;
import com.quatavex.onlinekid.uitil.MySharedPreferencesUtils;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the job tests: a fresh stand-in server per test with the app pointed at it, the app's
 * singletons bound to this test's application, and the steps a user takes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "abc123";
    protected SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start(0);
        System.setProperty(HttpUtil.SERVER, server.url());
        // Singletons outlive a test's application: bind them to this one.
        setStatic(MySharedPreferencesUtils.class, "utils", new MySharedPreferencesUtils(RuntimeEnvironment.getApplication()));
        setStatic(DialogUtil.class, "dialogUtil", null);
        setStatic(EventBus.class, "defaultInstance", null);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty(HttpUtil.SERVER);
        // The next test's MyApplication.onCreate then reads its own preferences (the language).
        setStatic(MySharedPreferencesUtils.class, "utils", null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Stores the demo parent's login and details as a login through the screens does.
     */
    protected void loginAsParent() {
        String user = server.login(PHONE);
        MySharedPreferencesUtils utils = MySharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        utils.setString(SPConfig.USER, user);
        String details = server.call("getCustomerInfo", JSON.parseObject(user).getString("api_token"),
                "{\"customer_id\":\"" + JSON.parseObject(user).getString("customer_id") + "\"}");
        utils.setString("user_details", JSON.parseObject(details).getString("data"));
    }

    /**
     * Runs the main looper, its clock moving on as time passes, until the condition holds, as
     * replies from the server arrive.
     */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the app as its launcher does; returns the launcher screen. */
    protected static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app with the demo parent's login stored; returns the tabs. */
    protected MainActivity startLoggedIn() {
        loginAsParent();
        launch();
        return next(MainActivity.class);
    }

    /**
     * The intent of the screen that the last step started, once the replies it waits for have come,
     * which must be of the given type. The system's own screens (a permission request) are passed over.
     */
    protected static Intent started(Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        if (!type.getName().equals(started[0].getComponent().getClassName())) {
            fail("started " + started[0].getComponent().getClassName());
        }
        return started[0];
    }

    /** Opens the screen that the last step started (see {@link #started}). */
    protected static <T extends Activity> T next(Class<T> type) {
        return open(type, started(type));
    }

    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void type(TextView view, String text) {
        view.setText(text);
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row at the position, scrolled into view; null until it is there. */
    protected static View row(RecyclerView list, int position) {
        if (list.getAdapter().getItemCount() > position) {
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
