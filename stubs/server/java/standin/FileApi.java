// Stand-in of the course servers: the files the app fetches: images, videos, subtitles,
// PDF, the update apk and web pages, on any host.
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * /files/... : uploads first, then data/files/..., then made on request by kind: /files/img/*.png (a
 * picture coloured after its name), /files/video/*.mp4 (an mp4 file box), /files/apk/*.apk (a zip).
 * /privacy/... : the agreement pages in data/files/privacy (index.html for the folder).
 */
final class FileApi {
    static void register(Routes r) {
        r.files("/files/", FileApi::file);
        r.files("/privacy/", c -> fromData(c, c.path.endsWith("/") ? c.path + "index.html" : c.path));
    }

    private static Reply file(Call c) throws IOException {
        byte[] uploaded = c.store.files.get(c.path);
        if (uploaded != null) {
            return Reply.bytes(200, type(c.path), uploaded);
        }
        Reply stored = fromData(c, c.path.substring("/files".length()));
        if (stored.httpStatus == 200) {
            return stored;
        }
        String name = c.path.substring(c.path.lastIndexOf('/') + 1);
        if (c.path.startsWith("/files/img/") && name.endsWith(".png")) {
            return Reply.bytes(200, "image/png", png(name));
        }
        if (c.path.startsWith("/files/video/") && name.endsWith(".mp4")) {
            return Reply.bytes(200, "video/mp4", mp4(name));
        }
        if (c.path.startsWith("/files/apk/") && name.endsWith(".apk")) {
            return Reply.bytes(200, "application/vnd.android.package-archive", apk(name));
        }
        return stored;
    }

    private static Reply fromData(Call c, String relative) throws IOException {
        Path root = c.store.dataDir.resolve("files").normalize();
        Path file = root.resolve(relative.replaceFirst("^/+", "")).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            return Reply.error(404, "no such file: " + c.path);
        }
        return Reply.bytes(200, type(file.toString()), Files.readAllBytes(file));
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".html")) return "text/html;charset=UTF-8";
        if (n.endsWith(".srt")) return "text/plain;charset=UTF-8";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".json")) return "application/json;charset=UTF-8";
        return "application/octet-stream";
    }

    private static byte[] png(String name) throws IOException {
        boolean square = name.startsWith("avatar") || name.startsWith("logo") || name.startsWith("icon");
        BufferedImage image = new BufferedImage(square ? 96 : 320, square ? 96 : 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        g.setColor(color);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(color.brighter());
        g.fillOval(image.getWidth() / 4, image.getHeight() / 4, image.getWidth() / 2, image.getHeight() / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** An ISO base media file: ftyp box, then an mdat box of 64 KB (enough to page and resume through). */
    private static byte[] mp4(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0, 0, 0, 24});
        out.write("ftypisom\0\0\2\0isommp41".getBytes(StandardCharsets.ISO_8859_1));
        byte[] media = new byte[64 * 1024];
        new Random(name.hashCode()).nextBytes(media);
        int size = media.length + 8;
        out.write(new byte[]{(byte) (size >>> 24), (byte) (size >>> 16), (byte) (size >>> 8), (byte) size});
        out.write("mdat".getBytes(StandardCharsets.ISO_8859_1));
        out.write(media);
        return out.toByteArray();
    }

    private static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<!-- " + name + ": update package of the stand-in course servers -->\n").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write("dex\n035\0".getBytes(StandardCharsets.ISO_8859_1));
        }
        return out.toByteArray();
    }
}
