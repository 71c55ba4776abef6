/*
 * Drives MainActivity under Robolectric from a script of calls and prints each call and its result
 * to standard output, so the app can be exercised without the Dart side. run reads the script,
 * launches the activity once, and for each line either delivers it to the activity with a printing
 * result or runs a simulated user or system action. After every line, settle runs posted work and
 * plays through services the app started, keeping one controller per service class across lines
 * until that service stops itself. Argument JSON becomes plain maps and lists through fromJson
 * before use.
 */
package com.welreren.remote_vibecoding_mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import bridge.CallContext;
import channel.MethodResult;

import com.welreren.remote_vibecoding_mobile.widget.RcodexWidgetProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * The start command (README): launches MainActivity in Robolectric, its Android host here, and plays
 * the Dart side. Each line of -Drcodex.calls is `channel method {JSON arguments}`; one line is printed
 * per reply. Lines on the channel `host` play the user and the system instead (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class RcodexStart {
    /**
     * Maps a service class name to its controller, so a later start of the same class reaches the
     * running instance instead of creating another; an entry is removed when its service stops
     * itself.
     */
    private final Map<String, ServiceController<?>> services = new HashMap<>();
    /**
     * Set once in run before any line is read; host and settle both need it.
     */
    private MainActivity activity;

    @Test
    public void run() throws Exception {
        // With the property unset the script is empty: it splits into one blank line, which is
        // skipped, so nothing runs.
        String calls = System.getProperty("rcodex.calls", "");
        // If the value names an existing file, its UTF-8 text is the script; otherwise the
        // property's own text is.
        if (new File(calls).isFile()) {
            calls = new String(Files.readAllBytes(Paths.get(calls)), StandardCharsets.UTF_8);
        }
        // setup() takes the activity through creation, start and resume, so it is on screen before
        // any call.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The device is online: Robolectric's default network lacks the internet capability.
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        shadowOf(cm.getNetworkCapabilities(cm.getActiveNetwork()))
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // trim also removes the \r that a script with Windows line endings leaves at each line
        // end.
        for (String line : calls.split("\n")) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped without output.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // At most three parts, so the JSON may contain spaces: host wait {"ms": 100} gives
            // "host", "wait" and {"ms": 100}. Every line needs at least a channel and a method.
            String[] parts = line.split("\\s+", 3);
            // No JSON means {}. $CACHE is replaced in the raw text before parsing, so it works
            // inside any string value; the top level must be a JSON object.
            String json = (parts.length > 2 ? parts[2] : "{}").replace("$CACHE", activity.getCacheDir().getPath());
            Object arguments = fromJson(new JSONObject(json));
            // The echo shows the JSON after $CACHE has been replaced.
            System.out.println("> " + parts[0] + " " + parts[1] + " " + json);
            if (parts[0].equals("host")) {
                // The cast holds because a top-level JSON object always decodes to a map.
                host(parts[1], (Map<?, ?>) arguments);
            } else {
                activity.deliver(parts[0], new CallContext(parts[1], arguments), printer());
            }
            // Runs after every line, host lines included, so work posted by one line is done
            // before the next is read.
            settle();
        }
    }

    /**
     * A success prints the value as text (null prints "null"); an error prints its code and
     * message but not its details.
     */
    private static MethodResult printer() {
        return new MethodResult() {
            @Override
            public void success(Object value) {
                System.out.println(String.valueOf(value));
            }

            @Override
            public void error(String code, String message, Object details) {
                System.out.println("error " + code + ": " + message);
            }

            @Override
            public void notImplemented() {
                System.out.println("not implemented");
            }
        };
    }

    /** Runs what the calls posted, and starts or stops the services they asked for, as Android would. */
    private void settle() throws Exception {
        Application app = activity.getApplication();
        // Each pass idles the main looper, then drains the started services. Work a service posts
        // from startCommand runs in the next pass's idle, so three passes follow chains of that
        // length; longer chains go on during the next line's settle.
        for (int pass = 0; pass < 3; pass++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            // getNextStartedService takes each intent off the queue, so every start is handled
            // once.
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                String name = intent.getComponent().getClassName();
                ServiceController<?> controller = services.get(name);
                // The component's class name must load as a Service subclass; asSubclass throws
                // otherwise.
                if (controller == null) {
                    controller = Robolectric.buildService(
                            Class.forName(name).asSubclass(android.app.Service.class), intent).create();
                    services.put(name, controller);
                }
                // Every start passes flags 0 and start id 1.
                controller.withIntent(intent).startCommand(0, 1);
                // A service that called stopSelf is destroyed and forgotten, so its next start
                // builds a fresh instance.
                if (shadowOf(controller.get()).isStoppedBySelf()) {
                    controller.destroy();
                    services.remove(name);
                }
            }
        }
    }

    /**
     * args is the decoded JSON object from the line; commands write only to the emulated device
     * state or to the output.
     */
    private void host(String command, Map<?, ?> args) throws Exception {
        Context context = activity.getApplicationContext();
        switch (command) {
            case "prefs": { // store values as the Dart side's shared_preferences would
                SharedPreferences.Editor editor =
                        context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit();
                // Booleans are stored as booleans and every other value as its text, so 5 is
                // stored as "5" and a JSON null as "null".
                for (Map.Entry<?, ?> e : args.entrySet()) {
                    Object v = e.getValue();
                    if (v instanceof Boolean) {
                        editor.putBoolean((String) e.getKey(), (Boolean) v);
                    } else {
                        editor.putString((String) e.getKey(), String.valueOf(v));
                    }
                }
                // commit writes at once, so the next line sees the values.
                editor.commit();
                break;
            }
            case "file": { // {"path": "$CACHE/...", "png"|"jpeg"|"bytes": size}
                File file = new File((String) args.get("path"));
                // Creates any missing parent directories.
                file.getParentFile().mkdirs();
                // Size comes from "bytes" and defaults to 64, so {"path": "$CACHE/a.png", "png":
                // true} writes 64 bytes.
                int size = ((Number) (args.containsKey("bytes") ? args.get("bytes") : 64)).intValue();
                byte[] data = new byte[size];
                // Only the first bytes are filled: eight for png or three for jpeg, with png
                // taking precedence if both keys are present; the rest stay zero, and sizes too
                // small for the header stay all zeros.
                if (args.containsKey("png") && size >= 8) {
                    System.arraycopy(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, 0, data, 0, 8);
                } else if (args.containsKey("jpeg") && size >= 3) {
                    data[0] = (byte) 0xFF;
                    data[1] = (byte) 0xD8;
                    data[2] = (byte) 0xFF;
                }
                // try-with-resources closes the stream even if the write fails.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                }
                System.out.println(file.getPath() + " (" + size + " bytes)");
                break;
            }
            case "grant": { // {"permission": "android.permission.X"} or {"installPackages": true}
                // The key's presence is enough, so even "installPackages": false grants install
                // permission.
                if (args.containsKey("installPackages")) {
                    shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(true);
                } else {
                    shadowOf(activity.getApplication()).grantPermissions((String) args.get("permission"));
                }
                break;
            }
            case "answerPermissions": { // the user answers the last permission dialog
                var request = shadowOf(activity).getLastRequestedPermission();
                // Only a literal true grants; a missing key or any other value denies every
                // permission in the request.
                boolean granted = Boolean.TRUE.equals(args.get("granted"));
                int[] results = new int[request.requestedPermissions.length];
                for (int i = 0; i < results.length; i++) {
                    // 0 and -1 are the platform's granted and denied results.
                    results[i] = granted ? 0 : -1;
                    if (granted) {
                        // Granting in the application's shadow too makes later permission checks
                        // agree with the answer.
                        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions[i]);
                    }
                }
                // Hands the answer to the activity, as the system does when the dialog closes.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                break;
            }
            case "widget": { // place one rCodex widget on the home screen
                // Creates a widget instance of the provider with its layout; the printed id is the
                // one "show" lists later.
                int id = shadowOf(AppWidgetManager.getInstance(context))
                        .createWidget(RcodexWidgetProvider.class, R.layout.rcodex_widget);
                System.out.println("widget " + id);
                break;
            }
            case "wait": {
                // Blocks the test thread for the given milliseconds of wall-clock time.
                Thread.sleep(((Number) args.get("ms")).longValue());
                break;
            }
            case "show": { // what the user sees: notifications, widgets, gallery entries
                // Prints each posted notification's channel, title and text.
                for (Notification n : shadowOf((NotificationManager)
                        context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                    System.out.println("notification [" + n.getChannelId() + "] "
                            + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                            + n.extras.getCharSequence(Notification.EXTRA_TEXT));
                }
                AppWidgetManager manager = AppWidgetManager.getInstance(context);
                // Prints the title and status text of every placed widget of the provider, read
                // from its current view.
                for (int id : manager.getAppWidgetIds(new ComponentName(context, RcodexWidgetProvider.class))) {
                    View view = shadowOf(manager).getViewFor(id);
                    System.out.println("widget " + id + ": "
                            + ((TextView) view.findViewById(R.id.widget_title)).getText() + " | "
                            + ((TextView) view.findViewById(R.id.widget_status)).getText());
                }
                // Lists every insert recorded so far on the content resolver, so entries from
                // earlier lines show again.
                for (var insert : shadowOf(context.getContentResolver()).getInsertStatements()) {
                    ContentValues values = insert.getContentValues();
                    System.out.println("gallery " + insert.getUri() + " " + values.get("_display_name")
                            + " " + values.get("mime_type") + " " + values.get("relative_path"));
                }
                break;
            }
            default:
                // Unknown commands are reported, and the script goes on.
                System.out.println("unknown host command " + command);
        }
    }

    /**
     * Recursively turns JSON objects into HashMaps and arrays into ArrayLists, and turns
     * JSONObject.NULL into null; strings, numbers and booleans pass through, so {"a": [1, null]}
     * becomes a map from a to [1, null].
     */
    private static Object fromJson(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(fromJson(((JSONArray) value).get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
