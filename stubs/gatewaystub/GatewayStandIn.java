// Stand-in for the rCodex Gateway server: a loopback HTTP server that answers the guard's authenticated status request.
package gatewaystub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** GET /status with "Authorization: Bearer <token>" gets 200 {"message": ...}; a bad token 401; anything else 404. */
public final class GatewayStandIn {
    private final HttpServer server;
    private final String token;
    private final String message;

    private GatewayStandIn(HttpServer server, String token, String message) {
        this.server = server;
        this.token = token;
        this.message = message;
    }

    /** Binds 127.0.0.1 on port (0 picks a free one) and starts serving. */
    public static GatewayStandIn start(int port, String token, String message) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        GatewayStandIn gateway = new GatewayStandIn(server, token, message);
        server.createContext("/", gateway::handle);
        server.start();
        return gateway;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code;
        String body;
        if (!"GET".equals(exchange.getRequestMethod()) || !"/status".equals(exchange.getRequestURI().getPath())) {
            code = 404;
            body = "{\"error\": \"not found\"}";
        } else if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            code = 401;
            body = "{\"error\": \"unauthorized\"}";
        } else {
            code = 200;
            body = "{\"message\": \"" + escape(message) + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** Usage: GatewayStandIn PORT TOKEN MESSAGE... ; serves until killed. */
    public static void main(String[] args) throws IOException {
        if (args.length < 3) {
            System.err.println("usage: GatewayStandIn PORT TOKEN MESSAGE");
            System.exit(2);
        }
        String message = String.join(" ", java.util.Arrays.copyOfRange(args, 2, args.length));
        GatewayStandIn gateway = start(Integer.parseInt(args[0]), args[1], message);
        System.out.println("http://127.0.0.1:" + gateway.port());
    }
}
