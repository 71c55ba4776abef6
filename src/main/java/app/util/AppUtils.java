/*
 * Static helpers that tie the app's pieces together. They register handlers on named message
 * channels for the recorder, fallback strategy and SSL certificate proxy objects, each with the
 * proxy's own codec. They start the background guard service and report its status from shared
 * preferences, saved gateway credentials and the service's static running flag. They build and
 * attach focus-notification extras, and provide tag-aware logging gated by the static logLevel.
 * The rest are smaller tools: camera option and metadata helpers, recursive equality over arrays,
 * lists and maps, future wiring and texture-matrix transforms.
 */
package app.util;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.net.Uri;
import android.opengl.Matrix;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.Rational;

import cameraconfig.ConfigOption;
import cameraconfig.OptionBundle;

import cameraimpl.CameraCharacteristicsHolder;

import camerainterop.CameraMetadataLookup;

import camerapipe.CameraIdCheck;
import camerapipe.CameraInfoSource;
import camerapipe.DoNotDisturbException;

import camerax.FallbackStrategyHandler;
import camerax.FallbackStrategyProxyApi;
import camerax.RecorderHandler;
import camerax.RecorderProxyApi;

import channels.StreamSink;

import com.welreren.remote_vibecoding_mobile.R;
import com.welreren.remote_vibecoding_mobile.background.BackgroundGuardService;

import androidx.core.content.ContextCompat;

import errors.ChannelError;

import future.CompleterFutureHandle;
import future.CompleterResolver;
import future.FutureCompleter;
import future.SettableFuture;

import gateway.GatewayCredentials;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import plugincommon.Codec;
import plugincommon.FallbackCodec;
import plugincommon.Messenger;

import registrar.ProxyRegistrar;

import sorting.EntryComparator;

import webviewapi.SslCertificateHandler;
import webviewapi.SslCertificateProxyApi;

/**
 * Holds only static members and shared static state (logLevel); nothing in it needs an instance.
 */
public abstract class AppUtils {
    // Lowest level that is always logged, whatever Log.isLoggable says.
    public static int logLevel = 3;

    /**
     * Registers five recorder channels on the messenger. A null recorder installs null handlers on
     * the same names, which clears any handler bound earlier.
     */
    public static void setUpRecorder(Messenger binaryMessenger, RecorderProxyApi recorder) {
        Codec messageChannelCodec;
        // The codec comes from the recorder's registrar when there is a recorder; otherwise a
        // FallbackCodec is used, since no registrar exists to supply one.
        if (recorder != null) {
            messageChannelCodec = recorder.pigeonRegistrar.getCodec();
        } else {
            messageChannelCodec = new FallbackCodec(1);
        }
        // Each handler gets the same recorder plus a distinct index, 0 to 4 in channel order, so
        // renaming or reordering a channel must keep its index paired with it.
        new StreamSink(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.pigeon_defaultConstructor", messageChannelCodec, null).setMessageHandler(recorder != null ? new RecorderHandler(recorder, 0) : null);
        new StreamSink(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.getAspectRatio", messageChannelCodec, null).setMessageHandler(recorder != null ? new RecorderHandler(recorder, 1) : null);
        new StreamSink(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.getTargetVideoEncodingBitRate", messageChannelCodec, null).setMessageHandler(recorder != null ? new RecorderHandler(recorder, 2) : null);
        new StreamSink(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.getQualitySelector", messageChannelCodec, null).setMessageHandler(recorder != null ? new RecorderHandler(recorder, 3) : null);
        new StreamSink(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recorder.prepareRecording", messageChannelCodec, null).setMessageHandler(recorder != null ? new RecorderHandler(recorder, 4) : null);
    }

    /**
     * Works like setUpRecorder, but the codec check also covers a certificate object whose
     * pigeonRegistrar field is null, not just a null certificate.
     */
    public static void setUpSslCertificate(Messenger binaryMessenger, SslCertificateProxyApi sslCertificate) {
        Codec messageChannelCodec;
        ProxyRegistrar pigeonRegistrar = sslCertificate != null ? sslCertificate.pigeonRegistrar : null;
        if (pigeonRegistrar != null) {
            messageChannelCodec = pigeonRegistrar.getCodec();
        } else {
            messageChannelCodec = new FallbackCodec(3);
        }
        new StreamSink(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getIssuedBy", messageChannelCodec, null).setMessageHandler(sslCertificate != null ? new SslCertificateHandler(sslCertificate, 0) : null);
        new StreamSink(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getIssuedTo", messageChannelCodec, null).setMessageHandler(sslCertificate != null ? new SslCertificateHandler(sslCertificate, 1) : null);
        new StreamSink(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getValidNotAfterMsSinceEpoch", messageChannelCodec, null).setMessageHandler(sslCertificate != null ? new SslCertificateHandler(sslCertificate, 2) : null);
        new StreamSink(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getValidNotBeforeMsSinceEpoch", messageChannelCodec, null).setMessageHandler(sslCertificate != null ? new SslCertificateHandler(sslCertificate, 3) : null);
        new StreamSink(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getX509Certificate", messageChannelCodec, null).setMessageHandler(sslCertificate != null ? new SslCertificateHandler(sslCertificate, 4) : null);
    }

    /**
     * Starts BackgroundGuardService with the START action and records the outcome in the static
     * isRunning flag that the status and restart helpers read.
     */
    public static void startBackgroundGuard(Context context) {
        Intent intent = new Intent(context, BackgroundGuardService.class);
        intent.setAction("com.example.remote_vibecoding_mobile.background.START");
        try {
            // From API 26 (O) the start goes through ContextCompat.startForegroundService; older
            // releases use plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, intent);
            } else {
                context.startService(intent);
            }
            // The flag is set as soon as the start call returns without throwing, not when the
            // service actually runs; any exception leaves it false.
            BackgroundGuardService.isRunning = true;
        } catch (Exception e) {
            BackgroundGuardService.isRunning = false;
        }
    }

    /**
     * Builds the status map for the guard, and may start it as a side effect. Preferences are read
     * from the FlutterSharedPreferences file with the flutter.-prefixed key.
     */
    public static Map getBackgroundGuardStatus(Context context) {
        boolean enabled = context.getSharedPreferences("FlutterSharedPreferences", 0).getBoolean("flutter.background_guard_enabled", false);
        Context applicationContext = context.getApplicationContext();
        boolean z = new GatewayCredentials(applicationContext).load() != null;
        // When the guard is enabled, credentials exist and the flag says it is not running, the
        // service is started. The flag read below therefore already reflects that attempt.
        if (enabled && z && !BackgroundGuardService.isRunning) {
            startBackgroundGuard(context);
        }
        // The message is picked by priority: missing credentials wins over everything, then a
        // running service, then the enabled setting, otherwise the off message. Example: enabled
        // but no credentials gives the first text, whatever the flag says.
        String guardStateCopy = !z ? "未连接 Gateway，登录后可开启后台守候。" : BackgroundGuardService.isRunning ? "后台守候运行中，锁屏后会继续同步任务状态。" : enabled ? "后台守候已开启，服务将在需要时恢复。" : "未开启。开启后通知栏会常驻 rCodex 状态卡。";
        // Always holds four keys; supported is always TRUE.
        return MapsKt.mapOf(new Pair[]{
            new Pair("supported", Boolean.TRUE),
            new Pair("enabled", Boolean.valueOf(enabled)),
            new Pair("running", Boolean.valueOf(BackgroundGuardService.isRunning)),
            new Pair("message", guardStateCopy)
        });
    }

    /**
     * Collects the options whose token is a CaptureRequest.Key and whose stored value is non-null,
     * keyed by that Key. The LinkedHashMap keeps the order in which listOptions yields them.
     */
    public static final LinkedHashMap captureRequestOptions(OptionBundle config) {
        LinkedHashMap map = new LinkedHashMap<>();
        for (ConfigOption option : (Set<ConfigOption>) config.listOptions()) {
            Object token = option.token;
            CaptureRequest.Key key;
            // Options built by captureRequestOption carry their CaptureRequest.Key as the token,
            // so they pass this check; options with any other token are skipped.
            if (token instanceof CaptureRequest.Key) {
                key = (CaptureRequest.Key) token;
            } else {
                key = null;
            }
            if (key == null) {
                continue;
            }
            // A null value is left out rather than stored, so the map never holds null values.
            Object value = config.retrieveOption(option);
            if (value == null) {
                continue;
            }
            map.put(key, value);
        }
        return map;
    }

    // Tags longer than 23 characters are rejected on API 25 and below.
    public static String truncateTag(String tag) {
        // Example: a 30-character tag on API 25 becomes its first 23 characters; on API 26 or
        // later it is returned unchanged.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && 23 < tag.length() ? tag.substring(0, 23) : tag;
    }

    public static void logWarn(String tag, String message) {
        String safeTag = truncateTag(tag);
        // Level 5 is WARN. With logLevel at 3 this passes without consulting Log.isLoggable.
        if (isLoggable(safeTag, 5)) {
            Log.w(safeTag, message);
        }
    }

    public static void logWarnThrowable(String tag, String message, Throwable cause) {
        String safeTag = truncateTag(tag);
        if (isLoggable(safeTag, 5)) {
            Log.w(safeTag, message, cause);
        }
    }

    /**
     * Returns a three-element list. For a ChannelError it holds the error's code, message and null
     * details; for any other throwable it holds toString, the simple class name and a
     * cause-plus-stack-trace string.
     */
    public static ArrayList wrapError(Throwable exception) {
        ArrayList list = new ArrayList<>(3);
        if (exception instanceof ChannelError) {
            ChannelError error = (ChannelError) exception;
            list.add(error.code);
            list.add(error.getMessage());
            list.add(null);
            return list;
        }
        // The order here puts toString first and the simple class name second, the reverse of
        // describeThrowable.
        list.add(exception.toString());
        list.add(exception.getClass().getSimpleName());
        list.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        return list;
    }

    /**
     * Three strings: simple class name, toString, then the cause followed by the full stack trace
     * from Log.getStackTraceString.
     */
    public static final List describeThrowable(Throwable exception) {
        return CollectionsKt.listOf(new String[]{exception.getClass().getSimpleName(), exception.toString(),
                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception)});
    }

    /**
     * Appends one titled section to the builder, with one indented line per map entry.
     */
    public static void appendMetadata(StringBuilder builder, String title, Map map) {
        // An empty map still writes its title, followed by ": (None)", so every section appears in
        // the output.
        if (map.isEmpty()) {
            builder.append(title.concat(": (None)\n"));
            return;
        }
        builder.append(title.concat("\n"));
        ArrayList list = new ArrayList<>(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            String name;
            // Camera2 keys are shown by their getName; any other key falls back to String.valueOf.
            if (key instanceof CameraCharacteristics.Key) {
                name = ((CameraCharacteristics.Key) key).getName();
            } else if (key instanceof CaptureRequest.Key) {
                name = ((CaptureRequest.Key) key).getName();
            } else if (key instanceof CaptureResult.Key) {
                name = ((CaptureResult.Key) key).getName();
            } else {
                name = String.valueOf(key);
            }
            Object value = entry.getValue();
            String valueText;
            // Only object arrays are joined as "[a, b]". Primitive arrays such as int[] are not
            // Object[], so they go through String.valueOf instead.
            if (value instanceof Object[]) {
                Object[] values = (Object[]) value;
                Function1<Object, CharSequence> transform = String::valueOf;
                StringBuilder joined = new StringBuilder();
                joined.append("[");
                int count = 0;
                for (Object element : values) {
                    if (++count > 1) {
                        joined.append(", ");
                    }
                    StringsKt.appendElement(joined, element, transform);
                }
                joined.append("]");
                valueText = joined.toString();
            } else {
                valueText = String.valueOf(value);
            }
            list.add(new Pair(name, valueText));
        }
        // Entries are sorted with EntryComparator after formatting, so the order does not depend
        // on the map's iteration order.
        for (Pair pair : (List<Pair>) CollectionsKt.sortedWith(list, new EntryComparator())) {
            // Names are padded with spaces to 50 characters but never cut. Example:
            // "android.lens.facing" with value 1 becomes two spaces, the name padded to 50, a
            // space and "1".
            builder.append("  " + StringsKt.padEnd((String) pair.getFirst(), 50, ' ') + " " + (String) pair.getSecond() + "\n");
        }
    }

    // Builds the MIUI focus notification payload (param_v2) for a task event.
    public static String buildFocusParam(String eventType, String title, String content) throws JSONException {
        // Title and content are cut to 28 and 72 characters before they feed both the JSON fields
        // and the orderId hash.
        String shortTitle = normalizeText(title, 28);
        String shortContent = normalizeText(content, 72);
        String label;
        switch (eventType) {
            case "inputRequested":
                label = "\u9700\u8981\u56de\u590d";
                break;
            case "sessionFailed":
                label = "\u6267\u884c\u5931\u8d25";
                break;
            case "sessionCompleted":
                label = "\u5df2\u5b8c\u6210";
                break;
            case "approvalRequested":
                label = "\u9700\u8981\u786e\u8ba4";
                break;
            default:
                label = "\u72b6\u6001\u66f4\u65b0";
                break;
        }
        JSONObject baseInfo = new JSONObject().put("title", shortTitle).put("content", shortContent).put("colorTitle", "#2563EB")
                .put("type", 2);
        JSONObject hintInfo = new JSONObject().put("type", 1).put("title", label);
        // The id is deterministic for the same event, title and content. The mask clears the sign
        // bit so the number is never negative: a hash of -5 becomes 2147483643.
        String orderId = "rcodex_" + eventType + "_" + ((eventType + "|" + shortTitle + "|" + shortContent).hashCode() & 0x7fffffff);
        JSONObject island = new JSONObject().put("protocol", 1).put("business", "rcodex_task").put("orderId", orderId)
                .put("sequence", 1).put("enableFloat", true).put("updatable", true).put("ticker", label)
                .put("aodTitle", label).put("baseInfo", baseInfo).put("hintInfo", hintInfo);
        JSONObject leftText = new JSONObject().put("frontTitle", label).put("title", shortTitle).put("content", shortContent)
                .put("useHighLight", false);
        JSONObject rightText = new JSONObject().put("frontTitle", label).put("title", label).put("content", shortTitle)
                .put("useHighLight", false);
        // The pic name here matches the key under which applyFocusNotification stores the icon in
        // the pics bundle, so the two must stay equal.
        JSONObject picInfo = new JSONObject().put("pic", "miui.focus.pic_imageText");
        JSONObject leftArea = new JSONObject().put("type", 1).put("miui.focus.paramtextInfo", leftText)
                .put("miui.focus.picInfo", picInfo);
        JSONObject rightArea = new JSONObject().put("type", 1).put("miui.focus.paramtextInfo", rightText)
                .put("miui.focus.picInfo", picInfo);
        JSONObject islandParam = new JSONObject().put("islandProperty", 1)
                .put("bigIslandArea",
                new JSONObject().put("imageTextInfoLeft", leftArea).put("imageTextInfoRight", rightArea))
                .put("smallIslandArea", new JSONObject().put("miui.focus.picInfo", picInfo));
        // JSONObject.put returns the same object, so param is island itself, now holding
        // param_island, and it is nested under param_v2.
        JSONObject param = island.put("param_island", islandParam);
        return new JSONObject().put("param_v2", param).toString();
    }

    // Collapses whitespace and shortens the text to maxLength with an ellipsis.
    public static String normalizeText(String text, int maxLength) {
        String trimmed = StringsKt.trim(text).toString();
        Pattern pattern = Pattern.compile("\\s+");
        // Any run of whitespace, including newlines, becomes one space. Example: "a\n\n  b"
        // becomes "a b".
        String collapsed = pattern.matcher(trimmed).replaceAll(" ");
        // Blank input, such as an empty string or only spaces, is replaced with "rCodex", so the
        // result is never empty.
        if (StringsKt.isBlank(collapsed)) {
            collapsed = "rCodex";
        }
        if (collapsed.length() <= maxLength) {
            return collapsed;
        }
        // Keeps maxLength - 1 characters plus one ellipsis, so the result is exactly maxLength
        // long. Example: "hello world" with 5 becomes "hell…".
        return StringsKt.take(collapsed, maxLength - 1).concat("\u2026");
    }

    /**
     * Wraps a CaptureRequest.Key as a ConfigOption whose id is the prefix plus the key's name and
     * whose token is the key itself. captureRequestOptions relies on that token to recover the
     * key.
     */
    public static final ConfigOption captureRequestOption(CaptureRequest.Key key) {
        String id = "camera2.captureRequest.option." + key.getName();
        return new ConfigOption(id, Object.class, key);
    }

    public static void logDebug(String tag, String message) {
        String safeTag = truncateTag(tag);
        if (isLoggable(safeTag, 3)) {
            Log.d(safeTag, message);
        }
    }

    /**
     * Returns a camera id to skip, or null. It reads LENS_FACING from one fixed camera id and
     * compares it with the Camera2 constants, where LENS_FACING_FRONT is 0 and LENS_FACING_BACK is
     * 1.
     */
    public static String cameraIdToSkip(CameraMetadataLookup lookup, Integer lensFacing) {
        if (lensFacing != null) {
            try {
                // Example: with lensFacing 1, camera "0" is checked; if it reports back (1), "1"
                // is returned. With lensFacing 0, camera "1" is checked; if it reports front (0),
                // "0" is returned.
                if (lensFacing.intValue() == 1) {
                    CameraIdCheck.check("0");
                    CameraInfoSource info = CameraMetadataLookup.get("0", lookup);
                    CameraCharacteristics.Key<Integer> key = CameraCharacteristics.LENS_FACING;
                    Integer facing = (Integer) ((CameraCharacteristicsHolder) info).get(key);
                    // A null facing or any other value falls through to return null.
                    if (facing != null && facing.intValue() == CameraCharacteristics.LENS_FACING_BACK) {
                        return "1";
                    }
                } else if (lensFacing.intValue() == 0) {
                    CameraIdCheck.check("1");
                    CameraInfoSource info = CameraMetadataLookup.get("1", lookup);
                    CameraCharacteristics.Key<Integer> key = CameraCharacteristics.LENS_FACING;
                    Integer facing = (Integer) ((CameraCharacteristicsHolder) info).get(key);
                    if (facing != null && facing.intValue() == CameraCharacteristics.LENS_FACING_FRONT) {
                        return "0";
                    }
                }
            } catch (DoNotDisturbException exception) {
                // Only a DoNotDisturbException is caught here; it is logged when CXCP error
                // logging is enabled, and the method then returns null. Other exceptions reach the
                // caller.
                if (isCameraErrorLoggable()) {
                    Log.e("CXCP",
                            "Received Do Not Disturb exception while deciding camera id to skip. Please turn off Do Not Disturb mode");
                }
            }
        }
        return null;
    }

    /**
     * Adds focus extras to an existing notification only when the system setting reports protocol
     * 2 or higher and the status-bar provider allows this package. Otherwise the notification is
     * left unchanged.
     */
    public static void applyFocusNotification(Context context, Notification notification, String eventType, String title, String content) {
        int protocolVersion = 0;
        try {
            // A missing setting gives the default 0, and a thrown exception also leaves 0, so
            // either case skips focus extras.
            protocolVersion = Settings.System.getInt(context.getContentResolver(), "notification_focus_protocol", 0);
        } catch (Exception e) {}
        // The && stops before canShowFocus when the protocol check fails, so the content provider
        // is only queried on devices reporting protocol 2 or higher.
        if (protocolVersion >= 2 && canShowFocus(context)) {
            String focusParam;
            try {
                // If the JSON cannot be built, the method returns before touching extras, so a
                // notification never gets a param without its icon.
                focusParam = buildFocusParam(eventType, title, content);
            } catch (Exception e) {
                return;
            }
            notification.extras.putString("miui.focus.param", focusParam);
            // An existing pics bundle is reused, so entries already in it survive; a new bundle is
            // made only when none is present.
            Bundle pics = notification.extras.getBundle("miui.focus.pics");
            if (pics == null) {
                pics = new Bundle();
            }
            pics.putParcelable("miui.focus.pic_imageText",
                    Icon.createWithResource(context, R.drawable.ic_stat_rcodex));
            notification.extras.putBundle("miui.focus.pics", pics);
        }
    }

    /**
     * Compares values structurally. Byte, int, long and double arrays use Arrays.equals; object
     * arrays and lists are compared element by element through recursion; maps are compared by
     * size, keys and recursively compared values; anything else uses null-safe equals.
     */
    public static final boolean deepEquals(Object first, Object second) {
        if (first instanceof byte[] && second instanceof byte[]) {
            return Arrays.equals((byte[]) first, (byte[]) second);
        }
        if (first instanceof int[] && second instanceof int[]) {
            return Arrays.equals((int[]) first, (int[]) second);
        }
        if (first instanceof long[] && second instanceof long[]) {
            return Arrays.equals((long[]) first, (long[]) second);
        }
        if (first instanceof double[] && second instanceof double[]) {
            return Arrays.equals((double[]) first, (double[]) second);
        }
        // Mixed pairs, such as an int[] against a long[] or a List against an Object[], match none
        // of the typed branches and end in areEqual, which returns false for them.
        if (first instanceof Object[] && second instanceof Object[]) {
            Object[] firstArray = (Object[]) first;
            int length = firstArray.length;
            Object[] secondArray = (Object[]) second;
            if (length != secondArray.length) {
                return false;
            }
            // Both possible paths give true for two empty arrays: an empty range either skips the
            // block and reaches the final return, or yields no index and returns true inside the
            // loop.
            IntRange range = new IntRange(0, firstArray.length - 1);
            if (!((Object) range instanceof Collection) || !((Collection) (Object) range).isEmpty()) {
                Iterator iterator = range.iterator();
                int index;
                do {
                    IntIterator rangeIterator = (IntIterator) iterator;
                    if (!rangeIterator.hasNext()) {
                        return true;
                    }
                    index = rangeIterator.nextInt();
                } while (deepEquals(firstArray[index], secondArray[index]));
                return false;
            }
        } else if (first instanceof List && second instanceof List) {
            // Lists are compared by index after the size check, so the order of elements matters.
            List firstList = (List) first;
            int size = firstList.size();
            List secondList = (List) second;
            if (size != secondList.size()) {
                return false;
            }
            Collection collection = (Collection) first;
            IntRange range = new IntRange(0, collection.size() - 1);
            if (!((Object) range instanceof Collection) || !((Collection) (Object) range).isEmpty()) {
                Iterator iterator = range.iterator();
                int index;
                do {
                    IntIterator rangeIterator = (IntIterator) iterator;
                    if (!rangeIterator.hasNext()) {
                        return true;
                    }
                    index = rangeIterator.nextInt();
                } while (deepEquals(firstList.get(index), secondList.get(index)));
                return false;
            }
        } else {
            // Non-container values, and float[] or other array types not listed above, end here.
            // Arrays then compare by reference and null equals only null.
            if (!(first instanceof Map) || !(second instanceof Map)) {
                return Intrinsics.areEqual(first, second);
            }
            Map firstMap = (Map) first;
            int size = firstMap.size();
            Map secondMap = (Map) second;
            if (size != secondMap.size()) {
                return false;
            }
            // Each key must exist in the second map and its values must be deep-equal. Key lookup
            // itself uses the key's own equals, not deepEquals.
            if (!firstMap.isEmpty()) {
                for (Map.Entry entry : (Set<Map.Entry>) firstMap.entrySet()) {
                    if (secondMap.containsKey(entry.getKey()) && deepEquals(entry.getValue(), secondMap.get(entry.getKey()))) {
                        continue;
                    }
                    return false;
                }
            }
        }
        return true;
    }

    public static void logError(String tag, String message) {
        String safeTag = truncateTag(tag);
        if (isLoggable(safeTag, 6)) {
            Log.e(safeTag, message);
        }
    }

    public static void errorWithCause(String tag, String message, Throwable cause) {
        String safeTag = truncateTag(tag);
        if (isLoggable(safeTag, 6)) {
            Log.e(safeTag, message, cause);
        }
    }

    /**
     * Wraps a resolver as a future. A FutureCompleter, backed by a new SettableFuture, is linked
     * both ways with the CompleterFutureHandle before resolve runs, so the resolver receives a
     * completer already tied to the handle returned here.
     */
    public static CompleterFutureHandle toFuture(CompleterResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        completer.delegate = new SettableFuture();
        CompleterFutureHandle future = new CompleterFutureHandle(completer);
        completer.handle = future;
        completer.tag = resolver.getClass();
        try {
            // The tag defaults to the resolver's class and is replaced only when resolve
            // returns a non-null tag.
            Object tag = resolver.resolve(completer);
            if (tag != null) {
                completer.tag = tag;
                return future;
            }
            return future;
        } catch (Exception e) {
            // A failure inside resolve fails the returned future instead of being thrown
            // to the caller.
            future.fail(e);
            return future;
        }
    }

    /**
     * Returns the last element in three ways: by index for a List, by last() for a SortedSet, and
     * otherwise by walking the iterator to its end.
     */
    public static Object lastElement(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            // An empty List throws NoSuchElementException instead of IndexOutOfBoundsException
            // from get(-1).
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        if (iterable instanceof SortedSet) {
            return ((SortedSet) iterable).last();
        }
        // For an empty iterable of any other kind, the first next() throws NoSuchElementException
        // under the Iterator contract.
        Iterator iterator = iterable.iterator();
        Object element;
        do {
            element = iterator.next();
        } while (iterator.hasNext());
        return element;
    }

    // Asks the MIUI status bar whether this package may show focus notifications.
    public static boolean canShowFocus(Context context) {
        // Passes the package name to the provider's canShowFocus method and reads a boolean back.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("package", context.getPackageName());
            BaseBundle result = context.getContentResolver()
                    .call(Uri.parse("content://miui.statusbar.notification.public"), "canShowFocus", null, bundle);
            // A null result, a missing key or false all give false, and so does any exception from
            // the call.
            if (result != null && result.getBoolean("canShowFocus", false)) {
                return true;
            }
        } catch (Exception e) {}
        return false;
    }

    public static void info(String tag, String message) {
        String safeTag = truncateTag(tag);
        if (isLoggable(safeTag, 4)) {
            Log.i(safeTag, message);
        }
    }

    public static boolean isDebugLoggable(String tag) {
        return isLoggable(truncateTag(tag), 3);
    }

    public static boolean isCameraErrorLoggable() {
        return isLoggable(truncateTag("CXCP"), 6);
    }

    public static boolean isCameraInfoLoggable() {
        return isLoggable(truncateTag("CXCP"), 4);
    }

    public static final boolean isInvalidRational(Rational rational) {
        return Intrinsics.areEqual(rational, Rational.NaN) || Intrinsics.areEqual(rational, Rational.ZERO)
                || Intrinsics.areEqual(rational, Rational.NEGATIVE_INFINITY) || Intrinsics.areEqual(rational, Rational.POSITIVE_INFINITY);
    }

    /**
     * Logging passes when the level is at or above logLevel, or when the platform enables the tag
     * for that level. Example: with logLevel 3, a DEBUG (3) call passes at once, while VERBOSE (2)
     * depends on Log.isLoggable.
     */
    public static boolean isLoggable(String tag, int level) {
        return logLevel <= level || Log.isLoggable(tag, level);
    }

    /**
     * True only when the manufacturer or the brand matches case-insensitively and Build.DEVICE
     * starts with "m55xq" (case-sensitive, since ignoreCase is false).
     */
    public static boolean isSamsungM55() {
        String manufacturer = Build.MANUFACTURER;
        if (!manufacturer.equalsIgnoreCase("Samsung")) {
            String brand = Build.BRAND;
            if (!brand.equalsIgnoreCase("Samsung")) {
                return false;
            }
        }
        if (StringsKt.startsWith(Build.DEVICE, "m55xq", false)) {
            return true;
        }
        return false;
    }

    public static boolean isCameraWarnLoggable() {
        return isLoggable(truncateTag("CXCP"), 5);
    }

    // Rotates a texture matrix around the center of the unit square.
    public static void rotateAroundCenter(float[] matrix, float degrees) {
        // Matrix calls multiply on the right, so points are shifted by -0.5 first, rotated, then
        // shifted back. Example: 90 degrees moves (1, 0.5) to (0.5, 1) while (0.5, 0.5) stays
        // fixed.
        Matrix.translateM(matrix, 0, 0.5F, 0.5F, 0.0F);
        Matrix.rotateM(matrix, 0, degrees, 0.0F, 0.0F, 1.0F);
        Matrix.translateM(matrix, 0, -0.5F, -0.5F, 0.0F);
    }

    // Mirrors a texture matrix vertically around y = 0.5.
    public static void flipVertically(float[] matrix) {
        // The same right-multiply order maps y to 1 - y: y = 0 becomes 1 and y = 0.25 becomes
        // 0.75, while x is unchanged.
        Matrix.translateM(matrix, 0, 0.0F, 0.5F, 0.0F);
        Matrix.scaleM(matrix, 0, 1.0F, -1.0F, 1.0F);
        Matrix.translateM(matrix, 0, -0.0F, -0.5F, 0.0F);
    }

    /**
     * Restarts the guard under the same conditions that getBackgroundGuardStatus uses, without
     * building a status map.
     */
    public static void restartBackgroundGuardIfEnabled(Context context) {
        // The preference and flag are checked first, so credentials are only loaded when a restart
        // could actually happen.
        if (context.getSharedPreferences("FlutterSharedPreferences", 0).getBoolean("flutter.background_guard_enabled", false) && !BackgroundGuardService.isRunning) {
            Context applicationContext = context.getApplicationContext();
            if (new GatewayCredentials(applicationContext).load() != null) {
                startBackgroundGuard(context);
            }
        }
    }

    /**
     * Same pattern as setUpRecorder for four strategy channels. The handler indexes 0 to 3 follow
     * channel order, and a null strategy clears all four handlers.
     */
    public static void setUpFallbackStrategy(Messenger binaryMessenger, FallbackStrategyProxyApi fallbackStrategy) {
        Codec messageChannelCodec;
        if (fallbackStrategy != null) {
            messageChannelCodec = fallbackStrategy.pigeonRegistrar.getCodec();
        } else {
            messageChannelCodec = new FallbackCodec(1);
        }
        new StreamSink(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.higherQualityOrLowerThan", messageChannelCodec, null).setMessageHandler(fallbackStrategy != null ? new FallbackStrategyHandler(fallbackStrategy, 0) : null);
        new StreamSink(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.higherQualityThan", messageChannelCodec, null).setMessageHandler(fallbackStrategy != null ? new FallbackStrategyHandler(fallbackStrategy, 1) : null);
        new StreamSink(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.lowerQualityOrHigherThan", messageChannelCodec, null).setMessageHandler(fallbackStrategy != null ? new FallbackStrategyHandler(fallbackStrategy, 2) : null);
        new StreamSink(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.lowerQualityThan", messageChannelCodec, null).setMessageHandler(fallbackStrategy != null ? new FallbackStrategyHandler(fallbackStrategy, 3) : null);
    }
}
