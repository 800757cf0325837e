// Stand-in for AndroidPdfViewer: a scroll handle attached to a PDFView.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
