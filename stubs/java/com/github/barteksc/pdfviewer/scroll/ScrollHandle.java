// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer.scroll.ScrollHandle): only the type the
// viewer's configurator takes.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
