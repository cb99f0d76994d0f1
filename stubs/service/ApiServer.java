// Stand-in for the legal-consultation service's HTTP API, which can't be had here: a small
// working replacement on 127.0.0.1 for the three addresses that RequestAPI names.
// Run on its own: java stubs/service/ApiServer.java 8080
package service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers form POSTs with {"code", "msg", "data"} (code 1 success, 0 refused), and HTTP 401 to a
 * request without a token header. It keeps each order's service state and the document-fee
 * orders it made.
 */
public class ApiServer {
    public static final String START = "/api/v1/633d51cfade02";
    public static final String END = "/api/v1/633d52077bac8";
    public static final String ORDER_NO = "/api/v1/633e7f4a1bff1";

    /** Service state by order number: "started" or "ended"; absent means not started. */
    public final Map<String, String> services = new ConcurrentHashMap<>();
    /** Document-fee orders made: new order number to "order_sn,money". */
    public final Map<String, String> feeOrders = new ConcurrentHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger();
    private final HttpServer server;

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address the app's API fields point at in place of the service's host. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) {
            answer(exchange, 401, 401, "请登录后操作", null);
            return;
        }
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String orderSn = form.getOrDefault("order_sn", "");
        String path = exchange.getRequestURI().getPath();
        if (!path.equals(START) && !path.equals(END) && !path.equals(ORDER_NO)) {
            answer(exchange, 404, 0, "接口不存在", null);
        } else if (orderSn.isEmpty()) {
            answer(exchange, 200, 0, "缺少订单号", null);
        } else if (path.equals(START)) {
            if (services.putIfAbsent(orderSn, "started") != null) {
                answer(exchange, 200, 0, "服务不能重复开始", null);
            } else {
                answer(exchange, 200, 1, "服务已开始", null);
            }
        } else if (path.equals(END)) {
            if (!services.replace(orderSn, "started", "ended")) {
                answer(exchange, 200, 0, "服务尚未开始", null);
            } else {
                answer(exchange, 200, 1, "服务已结束", null);
            }
        } else {
            String money = form.getOrDefault("money", "");
            if (!money.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(money) <= 0) {
                answer(exchange, 200, 0, "请输入正确的金额", null);
                return;
            }
            String feeOrder = "WS" + orderSn + String.format("%04d", sequence.incrementAndGet());
            feeOrders.put(feeOrder, orderSn + "," + money);
            answer(exchange, 200, 1, "ok", "{\"order_sn\":" + quote(feeOrder) + ",\"money\":" + quote(money) + "}");
        }
    }

    private static void answer(HttpExchange exchange, int status, int code, String msg, String data) throws IOException {
        byte[] body = ("{\"code\":" + code + ",\"msg\":" + quote(msg) + ",\"data\":" + data + "}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API replacement listening on " + server.url());
    }
}
