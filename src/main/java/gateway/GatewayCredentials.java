package gateway;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the Gateway sign-in that the Dart side stores through shared_preferences, under the keys
 * "gateway_url" and "gateway_token" (stored as "flutter.gateway_url" and "flutter.gateway_token").
 */
public final class GatewayCredentials {
    private final Context context;

    public GatewayCredentials(Context context) {
        this.context = context;
    }

    /** Null when either value is missing or blank, which means "not signed in". */
    public GatewayConfig load() {
        SharedPreferences prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        String url = prefs.getString("flutter.gateway_url", null);
        String token = prefs.getString("flutter.gateway_token", null);
        if (url == null || url.trim().isEmpty() || token == null || token.trim().isEmpty()) {
            return null;
        }
        return new GatewayConfig(url.trim(), token.trim());
    }
}
