// Stand-in of the course servers: the table of calls that the areas (AccountApi, HomeApi, ...) register.
package standin;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Calls are found by method and path, or by method, host and path where two hosts share a path
 *. File trees are registered by path prefix and answer GET on any host.
 */
public final class Routes {
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private final Map<String, Handler> calls = new HashMap<>();
    private final Map<String, Handler> trees = new LinkedHashMap<>();

    public void get(String path, Handler handler) {
        add("GET", "", path, handler);
    }

    public void post(String path, Handler handler) {
        add("POST", "", path, handler);
    }

    public void get(String host, String path, Handler handler) {
        add("GET", host, path, handler);
    }

    public void post(String host, String path, Handler handler) {
        add("POST", host, path, handler);
    }

    /** GET of every path under prefix (which ends with '/'). */
    public void files(String prefix, Handler handler) {
        trees.put(prefix, handler);
    }

    private void add(String method, String host, String path, Handler handler) {
        if (calls.put(method + " " + host + " " + path, handler) != null) {
            throw new IllegalStateException("registered twice: " + method + " " + host + path);
        }
    }

    Handler find(Call call) {
        String method = call.method.equals("HEAD") ? "GET" : call.method;
        Handler h = calls.get(method + " " + call.host + " " + call.path);
        if (h == null) {
            h = calls.get(method + " " + " " + call.path);
        }
        if (h == null && method.equals("GET")) {
            for (Map.Entry<String, Handler> tree : trees.entrySet()) {
                if (call.path.startsWith(tree.getKey())) {
                    return tree.getValue();
                }
            }
        }
        if (h == null) {
            String other = method.equals("GET") ? "POST" : "GET";
            boolean known = calls.containsKey(other + " " + call.host + " " + call.path)
                    || calls.containsKey(other + " " + " " + call.path);
            Reply reply = known ? Reply.error(405, "method not allowed: " + call.method + " " + call.path)
                    : Reply.error(404, "no such call: " + call.host + call.path);
            return c -> reply;
        }
        return h;
    }
}
