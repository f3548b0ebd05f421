package com.sollaro.zjzgcloud;

import org.junit.rules.ExternalResource;

import java.io.IOException;

import standin.StandInServer;

/**
 * Starts the stand-in of the course servers in this JVM (once, on free ports) and points the app's
 * hosts at it: http through http.proxyHost/Port, the https call through https.proxyHost/Port with the
 * server's certificate in javax.net.ssl.trustStore. Use as a @ClassRule, or call start() before the
 * first request (the JVM keeps its default SSL context once made).
 */
public class StandInServerRule extends ExternalResource {
    private static StandInServer server;

    public static synchronized StandInServer start() {
        if (server == null) {
            try {
                server = StandInServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            String port = String.valueOf(server.httpPort());
            String tlsPort = String.valueOf(server.httpsProxyPort());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", tlsPort);
            // only the loopback goes direct, whatever the environment set
            System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
            System.setProperty("javax.net.ssl.trustStore", server.trustStorePath());
            System.setProperty("javax.net.ssl.trustStorePassword", server.trustStorePassword());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
        return server;
    }

    @Override
    protected void before() {
        start();
    }

    public StandInServer server() {
        return start();
    }
}
