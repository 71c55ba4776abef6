package gateway;

/**
 * The Gateway the background guard talks to: its base URL, the bearer token, and the last status
 * message it reported (null until the first answer; may be blank).
 */
public final class GatewayConfig {
    public final String url;
    public final String token;
    public volatile String message;

    public GatewayConfig(String url, String token) {
        this.url = url;
        this.token = token;
    }
}
