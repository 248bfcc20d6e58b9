// Stand-in for the faculty's schedule server (AppConfig.baseUrl), which can't be had here. It
// serves GET /schedule/{department}/{year} on this machine's loopback as a JSON list of that
// department and year's lectures, read from schedule.json beside this file (keyed
// "department/year"), and a 404 for a department and year it has none for.
package scheduleserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ScheduleServer {
    private final HttpServer server;
    private final JsonObject lectures;

    public ScheduleServer() throws IOException {
        try (InputStreamReader data = new InputStreamReader(
                ScheduleServer.class.getResourceAsStream("schedule.json"), StandardCharsets.UTF_8)) {
            lectures = new Gson().fromJson(data, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/schedule/", this::answer);
        server.start();
    }

    /** The base URL to give AppConfig.baseUrl. */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        JsonElement list = parts.length == 4 ? lectures.get(parts[2] + "/" + parts[3]) : null;
        byte[] body = (list == null ? "[]" : list.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(list == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
