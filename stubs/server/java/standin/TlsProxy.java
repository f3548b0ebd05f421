// Stand-in of the course servers: the https side. Answers CONNECT, speaks TLS with a certificate made at
// start (the JDK's keytool), and hands the decrypted requests to the plain HTTP server.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

final class TlsProxy {
    static final String PASSWORD = "standin";
    /** Names the certificate covers: the https host of the app and its neighbours. */
    private static final String SAN = "dns:static.courseware.example,dns:*.courseware.example,dns:*.courseplatform.example,dns:localhost";

    final Path trustStore;
    private final ServerSocket socket;
    private final SSLContext context;
    private final int httpPort;

    TlsProxy(int port, int httpPort) throws IOException {
        this.httpPort = httpPort;
        Path dir = Files.createTempDirectory("standin-tls");
        Path keyStore = dir.resolve("server.p12");
        trustStore = dir.resolve("truststore.p12");
        Path cert = dir.resolve("server.cer");
        keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=static.courseware.example, O=stand-in of the course servers", "-ext", "SAN=" + SAN,
                "-keystore", keyStore.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-alias", "standin", "-keystore", keyStore.toString(), "-storepass", PASSWORD,
                "-file", cert.toString());
        keytool("-importcert", "-noprompt", "-alias", "standin", "-file", cert.toString(),
                "-keystore", trustStore.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keyStore)) {
                ks.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD.toCharArray());
            context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
        } catch (Exception e) {
            throw new IOException("TLS setup failed", e);
        }
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "stand-in-connect");
        accept.setDaemon(true);
        accept.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private static void keytool(String... args) throws IOException {
        String[] cmd = new String[args.length + 1];
        cmd[0] = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        System.arraycopy(args, 0, cmd, 1, args.length);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(Call.readAll(p.getInputStream()), StandardCharsets.UTF_8);
        try {
            if (p.waitFor() != 0) {
                throw new IOException("keytool " + args[0] + " failed: " + out);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                daemon(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        try {
            String head = readHead(client.getInputStream());
            OutputStream out = client.getOutputStream();
            String[] line = head.split("\r\n", 2)[0].split(" ");
            if (line.length < 2 || !line[0].equalsIgnoreCase("CONNECT")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.close();
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            String host = line[1].replaceFirst(":\\d+$", "");
            SSLSocket tls = (SSLSocket) context.getSocketFactory().createSocket(client, host, client.getPort(), true);
            tls.setUseClientMode(false);
            tls.startHandshake();
            Socket back = new Socket(InetAddress.getLoopbackAddress(), httpPort);
            daemon(() -> pump(back, tls));
            pump(tls, back);
        } catch (IOException e) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The CONNECT request up to its blank line, read byte by byte so that no TLS byte is taken. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        for (int b; !head.toString("ISO-8859-1").endsWith("\r\n\r\n") && (b = in.read()) >= 0; ) {
            head.write(b);
        }
        return head.toString("ISO-8859-1");
    }

    private static void pump(Socket from, Socket to) {
        try (Socket a = from; Socket b = to) {
            InputStream in = a.getInputStream();
            OutputStream out = b.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stand-in-tunnel");
        t.setDaemon(true);
        t.start();
    }
}
