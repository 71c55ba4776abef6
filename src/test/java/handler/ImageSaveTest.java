/*
 * Robolectric tests for the image gallery channel. saveImage takes a file under the app cache,
 * validates its path, size and MIME type, and records a gallery insert with a sanitized display
 * name. The tests inspect that insert through the shadow content resolver. With SDK_INT forced to
 * 28, the same call first needs the write storage permission: the reply is deferred through the
 * request and answer, and the image is written into the public Pictures/rCodex folder.
 */
package handler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import bridge.CallContext;
import channel.MethodResult;
import com.welreren.remote_vibecoding_mobile.MainActivity;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ImageSaveTest {
    /**
     * The permission that the SDK 28 path requests before writing into public storage.
     */
    private static final String W = "android.permission.WRITE_EXTERNAL_STORAGE";
    private final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    private String reply;

    /**
     * setLength makes a file of exactly size bytes without writing content, which is enough for
     * the size limit checks.
     */
    private File file(String path, long size) throws Exception {
        File f = new File(a.getCacheDir(), path);
        f.getParentFile().mkdirs();
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) { r.setLength(size); }
        return f;
    }

    private String call(String method, Map<String, ?> args) {
        reply = null;
        a.deliver("rcodex/image_gallery", new CallContext(method, args), new MethodResult() {
            public void success(Object v) { reply = String.valueOf(v); }
            public void error(String c, String m, Object d) { reply = c; }
            public void notImplemented() { reply = "none"; }
        });
        return reply;
    }

    private String save(String path, String mime, String name) {
        return call("saveImage", Map.of("path", path, "mimeType", mime, "fileName", name));
    }

    /**
     * Reads the display name from the most recent insert, so each save can be checked in turn.
     */
    private String lastName() {
        var s = shadowOf(a.getContentResolver()).getInsertStatements();
        return s.get(s.size() - 1).getContentValues().getAsString("_display_name");
    }

    @Test
    public void saveImagePutsImageIntoGallery() throws Exception {
        String dir = "" + a.getCacheDir();
        // The reply is the canonical path of image-save under the cache directory.
        assertEquals(new File(dir, "image-save").getCanonicalPath(), call("getSaveCacheDirectory", null));
        assertEquals("true", save(file("image-save/a.png", 64).getPath(), "image/png", "shot"));
        var v = shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("shot.png", v.get("_display_name"));
        assertEquals("image/png", v.get("mime_type"));
        // The display name gets the extension that matches the MIME type, and the image goes under
        // Pictures/rCodex.
        assertEquals("Pictures/rCodex", v.get("relative_path"));
    }

    @Test
    public void saveImageChecksPathSizeAndType() throws Exception {
        String p = file("a.png", 64).getPath(), dir = "" + a.getCacheDir();
        assertEquals("invalid_path", save(" ", "image/png", "x"));
        assertEquals("invalid_path", save(dir + "/../a.png", "image/png", "x"));
        assertEquals("invalid_path", save(new File(dir + "-x/a.png").getPath(), "image/bmp", "x"));
        assertEquals("image_unavailable", save(dir + "/none.png", "image/png", "x"));
        // An empty file is unavailable, the same as a missing one.
        assertEquals("image_unavailable", save(file("e.png", 0).getPath(), "image/png", "x"));
        // The limit is 26214400 bytes, which is 25 × 1024 × 1024. One byte more is rejected, while
        // exactly the limit passes.
        assertEquals("image_too_large", save(file("b.png", 26214401).getPath(), "image/png", "x"));
        assertEquals("true", save(file("b.png", 26214400).getPath(), "image/png", "x"));
        assertEquals("invalid_image", save(p, "image/bmp", "x"));
        // The MIME type is trimmed and matched without regard to case, and image/heif gets the
        // .heic extension.
        assertEquals("true", save(p, " IMAGE/HEIF ", "x"));
        assertEquals("x.heic", lastName());
        // Trace: " ../a:b.JPG " is trimmed, then "/" and ":" each become "_" to give ".._a_b.JPG".
        // The .JPG extension does not match image/png, so it is replaced, giving ".._a_b.png".
        save(p, "image/png", " ../a:b.JPG ");
        assertEquals(".._a_b.png", lastName());
        // An extension that already matches the type is kept with its own case.
        save(p, "image/jpeg", "photo.JPG");
        assertEquals("photo.JPG", lastName());
        // A name that trims to ".." falls back to rCodex-image plus the type's extension.
        save(p, "image/webp", " .. ");
        assertEquals("rCodex-image.webp", lastName());
        // 118 characters plus ".png" would make 122, but the full name comes back capped at 120.
        save(p, "image/png", "n".repeat(118));
        assertEquals(120, lastName().length());
    }

    /**
     * Replies to the permission-request activity with RESULT_OK (-1), carrying the permission name
     * and the given results, where 0 means granted and -1 means denied. With no results, the
     * request counts as unanswered.
     */
    private void answer(int... results) {
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, -1, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {W})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void storagePermissionRequestedAndAnswered() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field shared across tests, so it is restored in finally even if an
        // assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            storagePermissionFlowBeforeAndroid10();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    private void storagePermissionFlowBeforeAndroid10() throws Exception {
        String p = file("a.png", 64).getPath();
        // The first save requests the permission with code 42131 and defers its reply. A second
        // save while that request is pending gets save_in_progress at once.
        assertNull(save(p, "image/png", "x"));
        assertEquals(42131, shadowOf(a).getLastRequestedPermission().requestCode);
        assertEquals("save_in_progress", save(p, "image/png", "y"));
        // Denied with no rationale to show means permanently denied.
        answer(-1);
        assertEquals("permission_permanently_denied", reply);
        reply = "again";
        // A late second result, after the request was answered, leaves reply untouched.
        a.onRequestPermissionsResult(42131, new String[] {W}, new int[] {-1});
        assertEquals("again", reply);
        save(p, "image/png", "x");
        // When a rationale should be shown, an unanswered request gives a plain permission_denied.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(W, true);
        answer();
        assertEquals("permission_denied", reply);
        save(p, "image/png", "x");
        shadowOf(a.getApplication()).grantPermissions(W);
        // Once granted, the file is written under public Pictures/rCodex. A later save with the
        // permission already held answers true at once and picks "x (1).png" rather than overwrite
        // x.png.
        answer(0);
        assertEquals("true", reply);
        File dir = new File(Environment.getExternalStoragePublicDirectory("Pictures"), "rCodex");
        assertTrue(new File(dir, "x.png").isFile());
        assertEquals("true", save(p, "image/png", "x"));
        assertTrue(new File(dir, "x (1).png").isFile());
    }
}
