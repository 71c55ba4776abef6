/*
 * Robolectric tests drive a freshly set-up MainActivity through deliver on several channels and
 * record every MethodResult callback in a list. Each test asserts the first reply, and for
 * deferred replies it asserts how many arrived. The sound cue channel is checked for vibration
 * patterns per cue type, the notification permission status and its request and answer flow, and
 * the cue notification's id, text, channel and tap target per type. It also checks the focus
 * diagnostics map. A system setting plus the nested Focus provider decide whether island
 * parameters are attached to a posted notification.
 */
package com.welreren.remote_vibecoding_mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.Cursor;
import android.net.Uri;
import android.os.*;
import android.provider.Settings;
import bridge.CallContext;
import channel.MethodResult;
import java.util.*;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SoundCueTest {
    /**
     * P is the notification permission the tests grant or deny, and S is the sound cue channel
     * that most calls use.
     */
    static final String P = "android.permission.POST_NOTIFICATIONS", S = "rcodex/sound_cue";
    MainActivity a;
    /**
     * Holds the reply list of the latest call, so a test can still see replies that arrive after
     * call has returned.
     */
    List<Object> out;

    @Before
    public void start() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * kv is read as alternating key and value pairs, so an odd count throws
     * ArrayIndexOutOfBoundsException. The result is the first reply, or null when the handler
     * deferred it. Errors are recorded as "error " plus the code, and notImplemented is recorded
     * as "ni".
     */
    Object call(String ch, String m, Object... kv) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) args.put((String) kv[i], kv[i + 1]);
        // r and out name the same list, so a reply delivered later by a permission callback lands
        // where the test reads it through out.
        List<Object> r = out = new ArrayList<>();
        a.deliver(ch, new CallContext(m, args), new MethodResult() {
            public void success(Object v) { r.add(v); }
            public void error(String c, String s, Object d) { r.add("error " + c); }
            public void notImplemented() { r.add("ni"); }
        });
        // Runs any work posted to the main looper, so replies sent through the main thread arrive
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return r.isEmpty() ? null : r.get(0);
    }

    NotificationManager nm() {
        return a.getSystemService(NotificationManager.class);
    }

    /**
     * Both the setting value and the registered provider authority are needed;
     * islandOnlyAtProtocol2WithPermission removes one at a time.
     */
    void focus(int protocol, boolean provider) {
        Settings.System.putInt(a.getContentResolver(), "notification_focus_protocol", protocol);
        if (provider) Robolectric.setupContentProvider(Focus.class, "miui.statusbar.notification.public");
    }

    /**
     * playCue must answer true first. The result is the last pattern recorded by the shadow
     * Vibrator, so each call reflects only the latest cue.
     */
    long[] pattern(String type) {
        assertEquals(true, call(S, "playCue", "type", type));
        return shadowOf(a.getSystemService(Vibrator.class)).getPattern();
    }

    @Test
    public void eachChannelAnswers() {
        assertTrue(((Map<?, ?>) call(S, "getNotificationPermissionStatus")).containsKey("required"));
        // An unknown method on a known channel falls through to notImplemented.
        assertEquals("ni", call(S, "nope"));
        assertEquals(true, call("rcodex/widget", "refreshWidgets"));
        assertTrue(((Map<?, ?>) call("rcodex/background_guard", "getStatus")).containsKey("running"));
        assertTrue(((String) call("rcodex/app_update", "getApkCacheDirectory")).endsWith("updates"));
        assertTrue(((String) call("rcodex/image_gallery", "getSaveCacheDirectory")).endsWith("image-save"));
    }

    @Test
    public void playCueVibratesByType() {
        // Every pattern starts with a zero delay. A completed session gives one 120 ms pulse; the
        // other two types give two pulses separated by a pause.
        assertArrayEquals(new long[] {0, 120}, pattern("sessionCompleted"));
        assertArrayEquals(new long[] {0, 140, 90, 180}, pattern("sessionFailed"));
        assertArrayEquals(new long[] {0, 110, 70, 130}, pattern("approvalRequested"));
    }

    @Test
    public void permissionListenerAnsweredOnce() {
        // With the permission denied, status reports required true and granted false. ensure then
        // requests the permission and holds its reply, so call returns null.
        shadowOf(a.getApplication()).denyPermissions(P);
        Map<?, ?> denied = (Map<?, ?>) call(S, "getNotificationPermissionStatus");
        assertEquals(true, denied.get("required"));
        assertEquals(false, denied.get("granted"));
        assertNull(call(S, "ensureNotificationPermission"));
        var req = shadowOf(a).getLastRequestedPermission();
        assertEquals(42130, req.requestCode);
        assertEquals(P, req.requestedPermissions[0]);
        shadowOf(a.getApplication()).grantPermissions(P);
        // Delivering the same grant twice still leaves exactly one reply in out, so the pending
        // result is answered once and then dropped.
        a.onRequestPermissionsResult(42130, new String[] {P}, new int[] {0});
        a.onRequestPermissionsResult(42130, new String[] {P}, new int[] {0});
        assertEquals(1, out.size());
        assertEquals(true, ((Map<?, ?>) out.get(0)).get("granted"));
        // Once the permission is held, ensure answers right away without a new request.
        assertEquals(true, ((Map<?, ?>) call(S, "ensureNotificationPermission")).get("granted"));
    }

    @Test
    public void showCueNotificationByType() {
        shadowOf(a.getApplication()).grantPermissions(P);
        // Each row holds the type, the expected notification id, the title and the text. The
        // unknown type "x" gets the third row's id and wording.
        String[][] cases = {{"sessionCompleted", "42132", "rCodex 已完成", "当前会话已经处理完成"},
            {"sessionFailed", "42133", "rCodex 执行失败", "当前会话执行失败，请打开 App 查看"},
            {"x", "42131", "rCodex 需要授权", "有新的授权请求等待处理"}};
        for (String[] c : cases) {
            assertEquals(true, call(S, "showCueNotification", "type", c[0]));
            Notification n = shadowOf(nm()).getNotification(Integer.parseInt(c[1]));
            assertEquals(c[2], n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(c[3], n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals("rcodex_status_cards", n.getChannelId());
            assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        // Without the permission, showCueNotification answers false and posts nothing, as the
        // empty shadow manager shows.
        shadowOf(a.getApplication()).denyPermissions(P);
        nm().cancelAll();
        assertEquals(false, call(S, "showCueNotification", "type", "sessionFailed"));
        assertEquals(0, shadowOf(nm()).size());
    }

    @Test
    public void focusDiagnostics() throws Exception {
        // With no setting and no provider, protocol reads 0 and both flags are false. A sample
        // param JSON is still built, and its orderId carries the input-requested prefix.
        Map<?, ?> d = (Map<?, ?>) call(S, "getXiaomiFocusDiagnostics");
        assertEquals(List.of(0, false, false), List.of(d.get("protocol"), d.get("canShowFocus"), d.get("canUseFocus")));
        String orderId = new JSONObject((String) d.get("sampleParam")).getJSONObject("param_v2").getString("orderId");
        assertTrue(orderId.startsWith("rcodex_inputRequested_"));
        // The Focus provider answers true here because the caller's package extra matches the app
        // package, so both flags turn true.
        focus(2, true);
        d = (Map<?, ?>) call(S, "getXiaomiFocusDiagnostics");
        assertEquals(List.of(2, true, true), List.of(d.get("protocol"), d.get("canShowFocus"), d.get("canUseFocus")));
    }

    /**
     * Posts a failed-session cue with the given title and island requested, then reads the focus
     * param extra from notification 42133; it returns null when none was attached.
     */
    String island(String title) {
        call(S, "showCueNotification", "type", "sessionFailed", "title", title, "island", true);
        return shadowOf(nm()).getNotification(42133).extras.getString("miui.focus.param");
    }

    @Test
    public void islandOnlyAtProtocol2WithPermission() throws Exception {
        shadowOf(a.getApplication()).grantPermissions(P);
        // Protocol 2 without the provider, or the provider with protocol 1, each leave the extra
        // out.
        focus(2, false);
        assertNull(island("t"));
        focus(1, true);
        assertNull(island("t"));
        focus(2, true);
        // Expected trace: the title is trimmed and runs of spaces collapse to one, giving "a very
        // long title that keeps going on and on". That is cut to its first 27 characters, "a very
        // long title that keep", and an ellipsis is appended.
        String title = "  a   very long   title that keeps going on and on ";
        JSONObject p = new JSONObject(island(title)).getJSONObject("param_v2");
        String t = p.getJSONObject("baseInfo").getString("title");
        assertEquals("a very long title that keep\u2026", t);
        // The same title yields the same orderId twice, and a different title yields a different
        // one.
        assertEquals(p.getString("orderId"), new JSONObject(island(title)).getJSONObject("param_v2").getString("orderId"));
        assertNotEquals(p.getString("orderId"), new JSONObject(island("b")).getJSONObject("param_v2").getString("orderId"));
    }

    /**
     * Answers any call with a Bundle holding one boolean keyed by the method name. The value is
     * true only when the extras' "package" equals this app's package name. The query, insert,
     * update and delete methods do nothing.
     */
    public static class Focus extends ContentProvider {
        public Bundle call(String m, String arg, Bundle extras) {
            Bundle b = new Bundle();
            b.putBoolean(m, a().equals(extras.getString("package")));
            return b;
        }
        String a() { return getContext().getPackageName(); }
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
