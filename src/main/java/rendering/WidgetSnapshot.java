package rendering;

import android.content.Context;

import org.json.JSONObject;

/**
 * The widget's data snapshot. The Dart side stores it through shared_preferences under
 * "rcodex_widget_snapshot" ("flutter.rcodex_widget_snapshot") as {"title": ..., "status": ...}.
 */
public final class WidgetSnapshot {
    public final String title;
    public final String status;

    public WidgetSnapshot(String title, String status) {
        this.title = title;
        this.status = status;
    }

    /** Null when no snapshot is stored or it can't be read. */
    public static WidgetSnapshot load(Context context) {
        try {
            String json = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                    .getString("flutter.rcodex_widget_snapshot", null);
            if (json == null) {
                return null;
            }
            JSONObject snapshot = new JSONObject(json);
            return new WidgetSnapshot(text(snapshot, "title", "rCodex"), text(snapshot, "status", ""));
        } catch (Exception e) {
            return null;
        }
    }

    private static String text(JSONObject snapshot, String key, String fallback) {
        String value = snapshot.isNull(key) ? null : snapshot.optString(key);
        return value == null || value.trim().isEmpty() ? fallback : value;
    }
}
