// Stand-in for the rCodex Gateway server: a loopback HTTP server that answers the guard's authenticated status request.
package gatewaystub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** GET /status with "Authorization: Bearer <token>" gets 200 {"message": ...}; a bad token 401. */
public final class GatewayStandIn {
    private final HttpServer server;

    private GatewayStandIn(HttpServer server) {
        this.server = server;
    }

    /** Binds 127.0.0.1 on port (0 picks a free one) and starts serving. */
    public static GatewayStandIn start(int port, String token, String message) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        byte[] body = ("{\"message\": \"" + escape(message) + "\"}").getBytes(StandardCharsets.UTF_8);
        server.createContext("/status", exchange -> {
            if (("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(401, -1);
            }
            exchange.close();
        });
        server.start();
        return new GatewayStandIn(server);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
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
