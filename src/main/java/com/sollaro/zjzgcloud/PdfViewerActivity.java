/*
 * Shows a PDF whose title and location come from the "pdfName" and "pdfPath" intent extras. Paths
 * starting with http are downloaded on a background AsyncTask and given to the viewer as a stream;
 * anything else opens as a local file. Both routes register this activity for page changes, load
 * completion and errors. A page change updates the "n / total" label, completion hides the loading
 * indicator shown in initView, and an error shows a toast and closes the screen.
 */
package com.sollaro.zjzgcloud;

import android.os.AsyncTask;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.jieyuebook.common.base.BaseActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfViewerActivity extends BaseActivity implements
        OnPageChangeListener, OnLoadCompleteListener, OnErrorListener {

    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.page_num)
    TextView pageNum;
    /**
     * Zero-based current page. It is updated on every page change and used as the starting page
     * when a document loads.
     */
    private Integer pageNumber = 0;
    private String pdfName;
    private String pdfPath;

    @Override
    protected void initView() {
        showLoading();
        initImmersionDarkFontBar(false);
        pdfName = getIntent().getStringExtra("pdfName");
        pdfPath = getIntent().getStringExtra("pdfPath");
        tvHeader.setText(pdfName);
        // Remote addresses go through the background download; every other value is treated as a
        // file system path.
        if (pdfPath.startsWith("http") || pdfPath.startsWith("https")) {
            displayFromUri(pdfPath);
        } else {
            displayFromFile(pdfPath);
        }


    }


    private void displayFromFile(String pdfPath) {
        File file = new File(pdfPath);
        // Horizontal swiping is turned on only for local files. The stream route keeps the
        // viewer's default scroll direction.
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onError(this)
                .onLoad(this)
                .swipeHorizontal(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .load();
    }

    private void displayFromUri(String uri) {
        new RetrivePDFStream().execute(uri);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // page is zero-based, so the first of 12 pages shows "1 / 12".
        pageNum.setText(String.format("%s / %s", page + 1, pageCount));
    }

    @Override
    public void loadComplete(int nbPages) {
        // Hides the loading indicator that initView showed before either loading route began.
        dismissLoading();
        Log.i("loadComplete: ", "loadComplete: " + nbPages);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_pdfview;
    }



    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled like the header back button, so the caller gets RESULT_OK either
        // way. Returning true stops the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onError(Throwable t) {
        Toast.makeText(this, R.string.open_pdf_error, Toast.LENGTH_SHORT).show();
        // Closes the screen after any load failure, including a null stream from a failed
        // download.
        finish();
    }

    /**
     * Opens the connection on a worker thread and hands the open stream, or null, to onPostExecute
     * on the UI thread.
     */
    class RetrivePDFStream extends AsyncTask<String, Void, InputStream> {

        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(strings[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                // Only status 200 produces a stream. Any other status disconnects and leaves the
                // result null.
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                } else {
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                // An IOException also ends with a null stream, after the connection is dropped if
                // it was opened.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                return inputStream;
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // pdfView is nulled by unbind, so a download that finishes after unbinding is dropped.
            if (pdfView != null) {
                pdfView.fromStream(inputStream)
                        .defaultPage(pageNumber)
                        .onPageChange(PdfViewerActivity.this)
                        .onError(PdfViewerActivity.this)
                        .enableAnnotationRendering(true)
                        .onLoad(PdfViewerActivity.this)
                        .scrollHandle(new DefaultScrollHandle(PdfViewerActivity.this))
                        .load();
            }
        }
    }

}
