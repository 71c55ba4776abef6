/*
 * Robolectric tests for the background guard. They cover the channel's start, stop and status
 * replies through MainActivity, and the foreground card that BackgroundGuardService fills from a
 * local gateway. They also cover the conditions under which the restart receiver or activity
 * resume start the service, the priority of status messages, and the retry count that leads to the
 * unstable-connection card. Tests share the FlutterSharedPreferences file holding the gateway url,
 * token and enabled flag, and the static BackgroundGuardService.isRunning flag. setUp resets that
 * flag and points the prefs at a GatewayStandIn that accepts token "tok" and reports "gw ok".
 */
package com.welreren.remote_vibecoding_mobile.background;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import app.dispatch.DispatchRunnable;
import app.util.AppUtils;
import bridge.CallContext;
import channel.MethodResult;
import com.welreren.remote_vibecoding_mobile.MainActivity;
import gateway.GatewayConfig;
import gatewaystub.GatewayStandIn;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class BackgroundGuardTest {
    /**
     * START is the intent action that starts the guard service, and ON is the preference key for
     * the enabled flag.
     */
    static final String START = "com.example.remote_vibecoding_mobile.background.START", ON = "flutter.background_guard_enabled";
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = app.getSharedPreferences("FlutterSharedPreferences", 0);
    GatewayStandIn gw;

    @Before
    public void setUp() throws Exception {
        // isRunning is static and survives between tests, and the receiver skips a restart while
        // it is true, so each test starts from false.
        BackgroundGuardService.isRunning = false;
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Marks the shadow active network as having internet capability before any gateway
        // traffic.
        shadowOf(cm.getNetworkCapabilities(cm.getActiveNetwork())).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        gw = GatewayStandIn.start(0, "tok", "gw ok");
        signIn("tok");
    }

    @After
    public void tearDown() {
        gw.stop();
    }

    void signIn(String token) {
        // commit writes synchronously, so the service or receiver sees the new url and token at
        // once.
        prefs.edit().putString("flutter.gateway_url", url()).putString("flutter.gateway_token", token).commit();
    }

    String url() {
        return "http://127.0.0.1:" + gw.port();
    }

    void enable(boolean on) {
        prefs.edit().putBoolean(ON, on).commit();
    }

    /**
     * Pops one started-service intent from the shadow queue and formats it as short class name
     * plus action, or returns null. Each call consumes the entry it reports.
     */
    String started() {
        Intent i = shadowOf(app).getNextStartedService();
        return i == null ? null : i.getComponent().getShortClassName() + " " + i.getAction();
    }

    /**
     * The main looper is not idled, so only replies sent during deliver itself are captured. An
     * error reply is recorded as its code.
     */
    Object call(MainActivity a, String method) {
        Object[] r = {null};
        a.deliver("rcodex/background_guard", new CallContext(method, new HashMap<>()), new MethodResult() {
            public void success(Object v) { r[0] = v; }
            public void error(String c, String m, Object d) { r[0] = c; }
            public void notImplemented() { r[0] = "notImplemented"; }
        });
        return r[0];
    }

    Notification card() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(42140);
    }

    static String show(Notification n) {
        return n.extras.get(Notification.EXTRA_TITLE) + "|" + n.extras.get(Notification.EXTRA_SUB_TEXT) + "|" + n.extras.get(Notification.EXTRA_TEXT);
    }

    static void waitFor(BooleanSupplier c) throws InterruptedException {
        // Polls up to 200 times at 50 ms intervals, about ten seconds, then asserts so a timeout
        // fails the test.
        for (int i = 0; i < 200 && !c.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(c.getAsBoolean());
    }

    @Test
    public void channelStartGetStatusStop() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // start persists the enabled flag, sends START to the service and replies with the same
        // status map that getStatus returns.
        Object s = call(a, "start");
        assertTrue(prefs.getBoolean(ON, false));
        assertEquals(".background.BackgroundGuardService " + START, started());
        assertEquals("{supported=true, enabled=true, running=true, message=后台守候运行中，锁屏后会继续同步任务状态。}", s.toString());
        assertEquals(s, call(a, "getStatus"));
        s = call(a, "stop");
        assertFalse(prefs.getBoolean(ON, true));
        assertEquals(".background.BackgroundGuardService com.example.remote_vibecoding_mobile.background.STOP", started());
        assertEquals("{supported=true, enabled=false, running=false, message=未开启。开启后通知栏会常驻 rCodex 状态卡。}", s.toString());
        assertEquals("notImplemented", call(a, "pause"));
    }

    @Test
    public void serviceCardFollowsGatewayAndStopEndsLoop() throws Exception {
        ServiceController<BackgroundGuardService> c = Robolectric.buildService(BackgroundGuardService.class, new Intent(START)).create();
        BackgroundGuardService s = c.get();
        // Presetting a nonzero count makes the reset to 0 after a successful gateway pass
        // observable.
        s.retryState.count = 2;
        c.startCommand(0, 1);
        assertTrue(BackgroundGuardService.isRunning);
        // Before the loop's first reply, the foreground card shows the default running message
        // with no sub text.
        assertEquals("rCodex 后台守候|null|后台守候运行中，锁屏后会继续同步任务状态。", show(shadowOf(s).getLastForegroundNotification()));
        waitFor(() -> s.retryState.count == 0);
        assertEquals("rCodex 后台守候|null|gw ok", show(card()));
        // The loop thread is found by its name so the test can confirm it ends after STOP.
        Thread loop = Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("rcodex-background-guard")).findFirst().get();
        // STOP must end the loop within five seconds, clear isRunning, stop the service itself and
        // remove card 42140.
        c.withIntent(new Intent("com.example.remote_vibecoding_mobile.background.STOP")).startCommand(0, 2);
        loop.join(5000);
        assertFalse(loop.isAlive());
        assertFalse(BackgroundGuardService.isRunning);
        assertTrue(shadowOf(s).isStoppedBySelf());
        assertNull(card());
    }

    @Test
    public void bootActionsAndResumeRestartEnabledGuard() {
        enable(true);
        for (String a : new String[] {Intent.ACTION_BOOT_COMPLETED, "android.intent.action.QUICKBOOT_POWERON", Intent.ACTION_MY_PACKAGE_REPLACED}) {
            // Reset for every action, because a guard already marked running is not restarted.
            BackgroundGuardService.isRunning = false;
            new BackgroundGuardRestartReceiver().onReceive(app, new Intent(a));
            assertEquals(".background.BackgroundGuardService " + START, started());
        }
        BackgroundGuardService.isRunning = false;
        // Resuming MainActivity with the guard enabled but not running starts the service too.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(".background.BackgroundGuardService " + START, started());
    }

    @Test
    public void receiverIgnoresOtherActionsAndUnneededRestarts() {
        BackgroundGuardRestartReceiver r = new BackgroundGuardRestartReceiver();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // Each of these cases must start nothing: a disabled guard, a null intent, an unrelated
        // action, a guard already running, and a blank token. Since started is checked only once
        // at the end, any start along the way would fail it.
        r.onReceive(app, boot);
        enable(true);
        r.onReceive(app, null);
        r.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        BackgroundGuardService.isRunning = true;
        r.onReceive(app, boot);
        BackgroundGuardService.isRunning = false;
        signIn(" ");
        r.onReceive(app, boot);
        assertNull(started());
    }

    String status(Context c) {
        Map<?, ?> m = AppUtils.getBackgroundGuardStatus(c);
        return m.get("running") + " " + m.get("message");
    }

    @Test
    public void statusMessagesFollowPriority() {
        // Makes startForegroundService throw. The status then reports not running with the "will
        // resume when needed" message instead of propagating the exception.
        Context failing = new ContextWrapper(app) {
            @Override
            public ComponentName startForegroundService(Intent i) {
                throw new IllegalStateException("not allowed");
            }
        };
        assertEquals("false 未开启。开启后通知栏会常驻 rCodex 状态卡。", status(app));
        enable(true);
        assertEquals("false 后台守候已开启，服务将在需要时恢复。", status(failing));
        assertEquals("true 后台守候运行中，锁屏后会继续同步任务状态。", status(app));
        // The not-connected message wins over the running message, while running stays true from
        // the earlier call.
        signIn("");
        assertEquals("true 未连接 Gateway，登录后可开启后台守候。", status(app));
    }

    /**
     * Runs one DispatchRunnable pass on its own thread against the given config and starting retry
     * count. Notifications are cancelled first so the returned card reflects only this pass. The
     * wait also requires TIMED_WAITING, which happens once the thread is waiting. running false
     * plus interrupt then ends that wait, and exactly one increment is asserted.
     */
    Notification failingPass(int count, GatewayConfig config) throws Exception {
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        BackgroundGuardService s = Robolectric.buildService(BackgroundGuardService.class).create().get();
        s.gatewayConfig = config;
        s.retryState.count = count;
        s.running.set(true);
        Thread t = new Thread(new DispatchRunnable(s, 11));
        t.start();
        waitFor(() -> s.retryState.count > count && t.getState() == Thread.State.TIMED_WAITING);
        s.running.set(false);
        t.interrupt();
        t.join(5000);
        assertFalse(t.isAlive());
        assertEquals(count + 1, s.retryState.count);
        return card();
    }

    GatewayConfig badToken(String message) {
        GatewayConfig c = new GatewayConfig(url(), "bad");
        c.message = message;
        return c;
    }

    @Test
    public void thirdFailureInARowShowsUnstableNotice() throws Exception {
        // Going from 1 to 2 failures posts no card, and the third failure in a row does. A
        // non-blank config message becomes the sub text. A blank message or a null config falls
        // back to the generic retrying sub text.
        assertNull(failingPass(1, badToken("gw down")));
        assertEquals("rCodex 连接不稳定|gw down|暂时无法同步，后台会自动重试", show(failingPass(2, badToken("gw down"))));
        assertEquals("rCodex 连接不稳定|正在重试 Gateway|暂时无法同步，后台会自动重试", show(failingPass(2, badToken(" "))));
        assertEquals("rCodex 连接不稳定|正在重试 Gateway|暂时无法同步，后台会自动重试", show(failingPass(5, null)));
    }
}
