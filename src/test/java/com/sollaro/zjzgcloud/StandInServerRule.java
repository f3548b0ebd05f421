package com.sollaro.zjzgcloud;

import org.junit.rules.ExternalResource;

import java.util.Properties;

/**
 * Starts the stand-in of the course servers once per JVM (free ports) and points the app's hosts at it:
 * http through http.proxyHost/Port, the https call through https.proxyHost/Port with the server's
 * certificate in javax.net.ssl.trustStore. Use as a @ClassRule, or call start() before the first request
 * (the JVM keeps its default SSL context once made). The server is made in the system class loader and
 * kept in the system properties, so Robolectric's sandboxes and plain tests share the one instance.
 */
public class StandInServerRule extends ExternalResource {
    private static final String KEY = "standin.server";

    public static Object start() {
        Properties props = System.getProperties();
        synchronized (props) {
            Object server = props.get(KEY);
            if (server == null) {
                try {
                    Class<?> type = Class.forName("standin.StandInServer", true, ClassLoader.getSystemClassLoader());
                    server = type.getMethod("start", int.class).invoke(null, 0);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("stand-in server did not start", e);
                }
                props.put(KEY, server);
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", String.valueOf(call(server, "httpPort")));
                System.setProperty("https.proxyHost", "127.0.0.1");
                System.setProperty("https.proxyPort", String.valueOf(call(server, "httpsProxyPort")));
                // only the loopback goes direct, whatever the environment set
                System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
                System.setProperty("javax.net.ssl.trustStore", (String) call(server, "trustStorePath"));
                System.setProperty("javax.net.ssl.trustStorePassword", (String) call(server, "trustStorePassword"));
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            }
            return server;
        }
    }

    /** The last SMS code the server sent to phone (its log shows it too). */
    public static String sentSms(String phone) {
        return (String) call(start(), "sentSms", phone);
    }

    @Override
    protected void before() {
        start();
        freeMainThreadEvents();
        freeFileProviderRoots();
    }

    /** FileProvider keeps the roots it resolved in a static cache, but every test has new files folders. */
    public static void freeFileProviderRoots() {
        try {
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Events posted from io threads reach the main thread through EventBus's main poster. A test that
     * ended with such a delivery pending leaves the poster marked busy (the looper was reset under it),
     * and no later test would get a main-thread event.
     */
    public static void freeMainThreadEvents() {
        try {
            // the default instance only once the app made it (made earlier, it would lack the main thread)
            java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            Object bus = instance.get(null);
            if (bus == null) {
                return;
            }
            java.lang.reflect.Field poster = org.greenrobot.eventbus.EventBus.class.getDeclaredField("mainThreadPoster");
            poster.setAccessible(true);
            Object mainPoster = poster.get(bus);
            java.lang.reflect.Field busy = mainPoster.getClass().getDeclaredField("handlerActive");
            busy.setAccessible(true);
            busy.setBoolean(mainPoster, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(Object server, String method, String... args) {
        try {
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            return server.getClass().getMethod(method, types).invoke(server, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
