/*
 * Plays the native side against the DBYSDK singleton to check where its entry points are routed.
 * recorder builds a dynamic proxy for a callback interface that logs each call as its method name
 * plus its arguments into calls. callEntryPoints fires the same six entry points twice: once with
 * all four callbacks set, expecting an exact ordered log, and once with all four cleared,
 * expecting no calls at all.
 */
package com.lanberio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanberio.callback.AdminCallback;
import com.lanberio.callback.DBCallback;
import com.lanberio.callback.WebCallback;
import com.lanberio.callback.WebPlaybackCallback;
import com.lanberio.util.CommonUtils;
import com.lanberio.util.Constants;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Plays the native side: it calls DBYSDK's Java entry points and watches where they arrive. */
@RunWith(RobolectricTestRunner.class)
public class DBYSDKTest {
    /**
     * Shared log for every proxy, entries like "coursewareSeek [12]"; cleared between the two
     * rounds.
     */
    private final List<String> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // The handler returns null for every method, so a called method with a primitive return
        // type would throw when the proxy unboxes it.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    calls.add(method.getName() + " " + Arrays.toString(args));
                    return null;
                });
    }

    private void callEntryPoints(DBYSDK sdk) throws Exception {
        // getDeclaredMethod plus setAccessible lets the test call clientStatusSet whatever its
        // access.
        Method statusSet = DBYSDK.class.getDeclaredMethod("clientStatusSet", String.class);
        statusSet.setAccessible(true);
        statusSet.invoke(sdk, "live");
        // A FUCFILTER name is expected at both the admin and the web callback, any other name only
        // at the web one.
        sdk.unregisteredFunCallBack(Constants.FUCFILTER, "m1");
        sdk.unregisteredFunCallBack("other", "m2");
        sdk.coursewareSeek("12");
        sdk.initClientStatusSet("play");
        sdk.studentShouldOpenVideoCallback("open");
    }

    @Test
    public void entryPointsRouteToTheCallbacksThatAreSet() throws Exception {
        DBYSDK sdk = DBYSDK.getInstance();
        sdk.setCallback(recorder(DBCallback.class));
        sdk.setWebCallback(recorder(WebCallback.class));
        sdk.setWebPlaybackCallback(recorder(WebPlaybackCallback.class));
        sdk.setAdminCallback(recorder(AdminCallback.class));
        callEntryPoints(sdk);
        // Six calls give seven entries because the FUCFILTER call reaches two callbacks;
        // clientStatusSet("live") shows as "sendclientStatusSet [live]".
        assertEquals(Arrays.asList("sendclientStatusSet [live]", "showAdminMessage [" + Constants.FUCFILTER + ", m1]",
                "sendWebMessage [" + Constants.FUCFILTER + ", m1]", "sendWebMessage [other, m2]",
                "coursewareSeek [12]", "initClientStatusSet [play]", "requestStudentOpenCamera [open]"), calls);

        // With every callback null the same calls must neither throw nor reach a recorder.
        sdk.setCallback(null);
        sdk.setWebCallback(null);
        sdk.setWebPlaybackCallback(null);
        sdk.setAdminCallback(null);
        calls.clear();
        callEntryPoints(sdk);
        assertTrue(calls.isEmpty());

        // getDevInfo must equal what CommonUtils reports, and the memory figure must be positive.
        assertTrue(sdk.getUsingMemory() > 0);
        assertEquals(CommonUtils.getDevInfo(), sdk.getDevInfo());
    }
}
