// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer.PDFView), a renderer: a plain white
// surface that renders nothing. load() reads the file or stream on a worker thread; bytes without a
// "%PDF-" header, a missing file or a null stream go to the error listener; otherwise the pages are
// counted (page objects "/Type /Page", else the largest "/Count n", at least 1) and, on the main looper,
// the load listener gets the count and the page listener the default page, as in the real viewer.
// (android.graphics.pdf.PdfRenderer is native and has no Robolectric shadow, so it is not used.)
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private final Handler handler = new Handler(Looper.getMainLooper());

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
    }

    public Configurator fromFile(File file) {
        return new Configurator(() -> new FileInputStream(file));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(() -> {
            if (stream == null) throw new IOException("No PDF stream");
            return stream;
        });
    }

    private static int countPages(byte[] bytes) throws IOException {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        int header = text.indexOf("%PDF-");
        if (header < 0 || header > 1024) throw new IOException("Not a PDF document");
        int pages = 0;
        Matcher page = PAGE.matcher(text);
        while (page.find()) pages++;
        if (pages == 0) {
            Matcher count = COUNT.matcher(text);
            while (count.find()) pages = Math.max(pages, Integer.parseInt(count.group(1)));
        }
        return Math.max(pages, 1);
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    public class Configurator {
        private final Source source;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;

        private Configurator(Source source) {
            this.source = source;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onErrorListener = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public void load() {
            new Thread(() -> {
                try (InputStream in = source.open()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    int pages = countPages(out.toByteArray());
                    handler.post(() -> loaded(pages));
                } catch (IOException | RuntimeException e) {
                    handler.post(() -> {
                        if (onErrorListener != null) onErrorListener.onError(e);
                    });
                }
            }, "PDFView-load").start();
        }

        private void loaded(int pages) {
            int page = Math.max(0, Math.min(defaultPage, pages - 1));
            if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(pages);
            if (onPageChangeListener != null) onPageChangeListener.onPageChanged(page, pages);
        }
    }
}
