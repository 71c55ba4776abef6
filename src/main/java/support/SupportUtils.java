package support;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import app.callbacks.ChainCallback;
import app.callbacks.SwitchCallback;

import com.welreren.remote_vibecoding_mobile.widget.RcodexWidgetProvider;

import executors.BaseExecutor;

import rendering.WidgetSnapshot;

/** Widget refresh for the provider and the widget channel, and the default (direct) executor. */
public final class SupportUtils {
    private SupportUtils() {
    }

    /** Renders every id from the stored snapshot, or the empty state when there is none. */
    public static void updateWidgets(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        WidgetSnapshot data = WidgetSnapshot.load(context);
        for (int id : appWidgetIds) {
            Object views = data == null ? new ChainCallback(context, 1).invoke(id) : new SwitchCallback(context, data, 4).invoke(id);
            manager.updateAppWidget(id, (RemoteViews) views);
        }
    }

    public static void refreshAll(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) {
            return;
        }
        updateWidgets(context, manager, manager.getAppWidgetIds(new ComponentName(context, RcodexWidgetProvider.class)));
    }

    public static BaseExecutor defaultExecutor() {
        return new BaseExecutor();
    }
}
