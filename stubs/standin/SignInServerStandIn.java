/*
 * Stand-in for the TS sign-in server, which cannot be had here: an HTTP server on this machine that
 * takes the sign-in form post (email, password, lat, lng). For the email and password that it was
 * started with it answers 200 with the headers that TsAuthentication reads, a new Token each time;
 * anything else gets 401. Started by new SignInServerStandIn(...) on a free port;
 * getUrl() is the value for the AuthUrl setting.
 */
package standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SignInServerStandIn implements Closeable {
    /** The forms received, in order. */
    public final List<Map<String, String>> forms = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;
    private final String anonymousId = UUID.randomUUID().toString();

    public SignInServerStandIn(String email, String password, String routingAgentUrl, int routingAgentPort,
                               String serviceAreaName, int serviceAreaId) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] field = pair.split("=", 2);
                form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
                        field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
            }
            forms.add(form);
            int status = 401;
            if (email.equals(form.get("email")) && password.equals(form.get("password"))) {
                Headers headers = exchange.getResponseHeaders();
                headers.add("RoutingAgentUrl", routingAgentUrl);
                headers.add("RoutingAgentPort", String.valueOf(routingAgentPort));
                headers.add("Token", UUID.randomUUID().toString());
                headers.add("AnonymousId", anonymousId);
                headers.add("ValidUntil", String.valueOf(System.currentTimeMillis() + 24 * 60 * 60 * 1000L));
                headers.add("ServiceAreaBroughtBy", serviceAreaName);
                headers.add("ServiceAreaID", String.valueOf(serviceAreaId));
                status = 200;
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    public String getUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/login";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
