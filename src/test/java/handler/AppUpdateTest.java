/*
 * Robolectric tests for the app update channel. Replies are flattened to strings: a success
 * becomes its String.valueOf, an error becomes its code and notImplemented becomes "none". They
 * cover the updates cache directory, installApk launching the package installer through a
 * FileProvider content URI, the install permission check running before any path check, and the
 * rejection of missing, absent or out-of-bounds APK paths.
 */
package handler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.core.content.FileProvider;
import bridge.CallContext;
import channel.MethodResult;
import com.welreren.remote_vibecoding_mobile.MainActivity;
import java.io.File;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    private String reply;

    /**
     * reply is reset on every call, so a handler that never answers shows as null.
     */
    private String call(String method, Map<String, ?> args) {
        reply = null;
        a.deliver("rcodex/app_update", new CallContext(method, args), new MethodResult() {
            public void success(Object v) { reply = String.valueOf(v); }
            public void error(String c, String m, Object d) { reply = c; }
            public void notImplemented() { reply = "none"; }
        });
        return reply;
    }

    /**
     * Creates an empty file at f, with its parent directories, and asks installApk to install it.
     */
    private String install(File f) throws Exception {
        f.getParentFile().mkdirs();
        f.createNewFile();
        return call("installApk", Map.of("path", f.getPath()));
    }

    @Test
    public void installApkOpensInstallerThroughFileProvider() throws Exception {
        // FileProvider keeps its roots in a static cache; each Robolectric test has a new data dir.
        var cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Granting install permission lets the calls reach the path checks that this test
        // exercises.
        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(true);
        String dir = call("getApkCacheDirectory", Map.of());
        assertEquals(new File(a.getCacheDir(), "updates").getAbsolutePath(), dir);
        assertTrue(new File(dir).isDirectory());
        assertEquals("true", install(new File(dir, "app.apk")));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // The content URI is built from the fileprovider authority, the updates root name and the
        // file name.
        assertEquals("content://com.welreren.remote_vibecoding_mobile.fileprovider/updates/app.apk",
                i.getData().toString());
        assertEquals("application/vnd.android.package-archive", i.getType());
        // Exactly these two flags are expected, no more.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags());
        // Inside app storage but outside the provider's updates/ path.
        assertEquals("install_failed", install(new File(a.getFilesDir(), "a.apk")));
    }

    @Test
    public void installPermissionIsCheckedFirstAndSettingsOpen() {
        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(false);
        assertEquals("false", call("canRequestPackageInstalls", Map.of()));
        // Even with no path argument the reply is install_permission_required, so the permission
        // is checked before the path.
        assertEquals("install_permission_required", call("installApk", Map.of()));
        assertEquals("true", call("openInstallPermissionSettings", Map.of()));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", i.getAction());
        assertEquals("package:" + a.getPackageName(), i.getData().toString());
        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(true);
        assertEquals("true", call("canRequestPackageInstalls", Map.of()));
    }

    @Test
    public void installApkRejectsBadPaths() throws Exception {
        shadowOf(a.getPackageManager()).setCanRequestPackageInstalls(true);
        File cache = a.getCacheDir();
        assertEquals("apk_path_missing", call("installApk", Map.of()));
        assertEquals("apk_path_missing", call("installApk", Map.of("path", " ")));
        assertEquals("apk_not_found", call("installApk", Map.of("path", cache + "/updates/no.apk")));
        // A directory is reported as not found, like a path that does not exist.
        assertEquals("apk_not_found", call("installApk", Map.of("path", cache.getPath())));
        // A sibling directory whose name only starts with the cache path, and a path that climbs
        // out through "..", are both forbidden. So the check compares resolved directories, not
        // string prefixes.
        assertEquals("apk_path_forbidden", install(new File(cache.getPath() + "-x/a.apk")));
        assertEquals("apk_path_forbidden", install(new File(cache, "../out/a.apk")));
        // None of the rejected calls started an installer activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
