/*
 * Robolectric tests for the home screen widget. RcodexWidgetProvider reads a JSON snapshot from
 * the flutter.rcodex_widget_snapshot preference and renders its title and status. A missing or
 * unparsable snapshot gives the default title and status. The tests also check the light text
 * colour and that a tap on the root opens MainActivity. The refreshWidgets channel method must
 * re-render every placed widget.
 */
package com.welreren.remote_vibecoding_mobile.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;
import bridge.CallContext;
import channel.MethodResult;
import com.welreren.remote_vibecoding_mobile.MainActivity;
import com.welreren.remote_vibecoding_mobile.R;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RcodexWidgetTest {
    Application app = RuntimeEnvironment.getApplication();
    AppWidgetManager manager = AppWidgetManager.getInstance(app);

    void snapshot(String json) {
        app.getSharedPreferences("FlutterSharedPreferences", 0).edit().putString("flutter.rcodex_widget_snapshot", json).commit();
    }

    /**
     * Compares title and status in one string so a failure shows both. Each call clicks the root
     * and consumes one started-activity entry from the shadow application.
     */
    void assertShows(int id, String title, String status) {
        View v = shadowOf(manager).getViewFor(id);
        TextView t = v.findViewById(R.id.widget_title);
        assertEquals(title + "|" + status, t.getText() + "|" + ((TextView) v.findViewById(R.id.widget_status)).getText());
        assertEquals(RcodexWidgetProvider.COLOR_LIGHT_TEXT, t.getCurrentTextColor());
        v.findViewById(R.id.widget_root).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The main looper is not idled, so only a reply sent during deliver is captured.
     */
    Object refresh(MainActivity a) {
        Object[] r = {null};
        a.deliver("rcodex/widget", new CallContext("refreshWidgets", new HashMap<>()), new MethodResult() {
            public void success(Object v) { r[0] = v; }
            public void error(String c, String m, Object d) { r[0] = c; }
            public void notImplemented() { r[0] = "notImplemented"; }
        });
        return r[0];
    }

    @Test
    public void providerRendersEmptyStateThenSnapshot() {
        int id = shadowOf(manager).createWidget(RcodexWidgetProvider.class, R.layout.rcodex_widget);
        // Before any snapshot is stored, the default title and status are shown.
        assertShows(id, "rCodex", "打开 rCodex 同步状态");
        snapshot("{\"title\":\"Fix build\",\"status\":\"Done\"}");
        new RcodexWidgetProvider().onUpdate(app, manager, new int[] {id});
        assertShows(id, "Fix build", "Done");
    }

    @Test
    public void refreshWidgetsRendersEveryPlacedWidget() {
        int[] ids = shadowOf(manager).createWidgets(RcodexWidgetProvider.class, R.layout.rcodex_widget, 2);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A snapshot without a title keeps the default title while the status comes from the JSON.
        snapshot("{\"status\":\"Running\"}");
        assertEquals(true, refresh(a));
        for (int id : ids) assertShows(id, "rCodex", "Running");
        // Unparsable JSON still answers true and puts both widgets back to the empty state.
        snapshot("not json");
        assertEquals(true, refresh(a));
        for (int id : ids) assertShows(id, "rCodex", "打开 rCodex 同步状态");
    }
}
