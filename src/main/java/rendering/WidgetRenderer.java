package rendering;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.welreren.remote_vibecoding_mobile.MainActivity;
import com.welreren.remote_vibecoding_mobile.R;
import com.welreren.remote_vibecoding_mobile.widget.RcodexWidgetProvider;

/** Renders the rCodex home-screen widget: light text on the dark background, a tap opens the app. */
public final class WidgetRenderer {
    public WidgetRenderer() {
    }

    /** The empty state: no snapshot stored yet. */
    public static RemoteViews renderPlaceholder(Context context, int appWidgetId) {
        return render(context, appWidgetId, "rCodex", "打开 rCodex 同步状态");
    }

    /** The stored snapshot; extra is unused (null at the only call). */
    public static RemoteViews renderSnapshot(Context context, WidgetSnapshot data, int appWidgetId, Object extra) {
        return render(context, appWidgetId, data.title, data.status);
    }

    private static RemoteViews render(Context context, int appWidgetId, String title, String status) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.rcodex_widget);
        views.setInt(R.id.widget_root, "setBackgroundColor", RcodexWidgetProvider.COLOR_BACKGROUND_DARK);
        views.setTextViewText(R.id.widget_title, title);
        views.setTextColor(R.id.widget_title, RcodexWidgetProvider.COLOR_LIGHT_TEXT);
        views.setTextViewText(R.id.widget_status, status);
        views.setTextColor(R.id.widget_status, RcodexWidgetProvider.COLOR_LIGHT_SURFACE);
        Intent intent = new Intent(context, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, appWidgetId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return views;
    }
}
