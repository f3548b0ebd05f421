// Stand-in of the course servers: one process answering every host the app names (plain HTTP in proxy
// form, and the one https call through CONNECT), with an in-memory store seeded from stubs/server/data.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    private static final boolean LOG = Boolean.getBoolean("standin.log");

    private final Store store;
    private final Routes routes = new Routes();
    private final HttpServer http;
    private final ExecutorService pool;
    private final TlsProxy tls;

    /** Every area registers its calls here. */
    private static void registerAreas(Routes routes) {
        AccountApi.register(routes);
        HomeApi.register(routes);
        CourseApi.register(routes);
        SchoolApi.register(routes);
        MessageApi.register(routes);
        ProfileApi.register(routes);
        LearningApi.register(routes);
        SpocApi.register(routes);
        ProfileEditApi.register(routes);
        FileApi.register(routes);
        DiscussApi.register(routes);
        MyApi.register(routes);
    }

    private StandInServer(int port, int httpsProxyPort, Path dataDir) throws IOException {
        store = new Store(dataDir);
        registerAreas(routes);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        http.createContext("/", this::dispatch);
        http.setExecutor(pool);
        http.start();
        tls = new TlsProxy(httpsProxyPort, http.getAddress().getPort());
    }

    /** Starts on port (0 = a free one), CONNECT on a free port. Data: -Dstandin.data or stubs/server/data. */
    public static StandInServer start(int port) throws IOException {
        return start(port, 0);
    }

    public static StandInServer start(int port, int httpsProxyPort) throws IOException {
        return new StandInServer(port, httpsProxyPort, Paths.get(System.getProperty("standin.data", "stubs/server/data")));
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int httpsProxyPort() {
        return tls.port();
    }

    public String trustStorePath() {
        return tls.trustStore.toString();
    }

    public String trustStorePassword() {
        return TlsProxy.PASSWORD;
    }

    /** The last SMS code sent to phone, as a gateway's outbox shows it (null if none). */
    public String sentSms(String phone) {
        synchronized (store) {
            return AccountApi.lastCode(store, phone);
        }
    }

    public void stop() {
        tls.close();
        http.stop(0);
        pool.shutdownNow();
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange, store);
            Routes.Handler handler = routes.find(call);
            synchronized (store) {
                reply = handler.handle(call);
            }
            if (LOG) {
                System.out.println("[stand-in] " + call.method + " " + call.host + call.path + " -> " + reply.httpStatus);
            }
        } catch (Reply.Halt halt) {
            reply = halt.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e));
        }
        send(exchange, reply);
    }

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        byte[] body = reply.body;
        int status = reply.httpStatus;
        int from = 0;
        int to = body.length - 1;
        Matcher range = RANGE.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
        if (status == 200 && !reply.contentType.startsWith("application/json") && range.matches()) {
            if (!range.group(1).isEmpty()) {
                from = Integer.parseInt(range.group(1));
                if (!range.group(2).isEmpty()) {
                    to = Math.min(to, Integer.parseInt(range.group(2)));
                }
            } else if (!range.group(2).isEmpty()) {
                from = Math.max(0, body.length - Integer.parseInt(range.group(2)));
            }
            if (from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                exchange.sendResponseHeaders(416, -1);
                exchange.close();
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        int length = to - from + 1;
        boolean head = exchange.getRequestMethod().equalsIgnoreCase("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : length == 0 ? -1 : length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(body, from, length);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("[stand-in] course servers on http://127.0.0.1:" + server.httpPort()
                + " (http.proxyPort), CONNECT on " + server.httpsProxyPort()
                + " (https.proxyPort), trust store " + server.trustStorePath()
                + " password " + server.trustStorePassword());
    }
}
