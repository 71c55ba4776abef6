/*
 * Home-screen widget provider whose update callback checks its arguments for null and hands the
 * whole batch of widget ids to SupportUtils.updateWidgets. It also exposes a palette of RGB color
 * constants and one WidgetRenderer.
 */
package com.welreren.remote_vibecoding_mobile.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.graphics.Color;

import rendering.WidgetRenderer;

import support.SupportUtils;

public final class RcodexWidgetProvider extends AppWidgetProvider {
    public static final int COLOR_PRIMARY = Color.rgb(39, 103, 241);
    public static final int COLOR_PRIMARY_BRIGHT = Color.rgb(55, 117, 255);
    public static final int COLOR_PRIMARY_DARK = Color.rgb(17, 80, 207);
    public static final int COLOR_SURFACE_DARK = Color.rgb(37, 59, 91);
    public static final int COLOR_BACKGROUND_DARK = Color.rgb(8, 21, 42);
    public static final int COLOR_LIGHT_TEXT = Color.rgb(234, 241, 255);
    public static final int COLOR_LIGHT_SURFACE = Color.rgb(232, 238, 247);
    public static final int COLOR_WARNING = Color.rgb(217, 119, 6);
    public static final int COLOR_ERROR = Color.rgb(220, 38, 38);
    /**
     * Static, so every provider instance and caller share this one renderer.
     */
    public static final WidgetRenderer renderer = new WidgetRenderer();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each getClass() call throws NullPointerException for a null argument before any widget
        // is updated.
        context.getClass();
        appWidgetManager.getClass();
        appWidgetIds.getClass();
        SupportUtils.updateWidgets(context, appWidgetManager, appWidgetIds);
    }
}
