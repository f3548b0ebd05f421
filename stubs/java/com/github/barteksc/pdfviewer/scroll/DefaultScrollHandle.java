// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle): the stand-in
// viewer draws no scroll handle.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle implements ScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
