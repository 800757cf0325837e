// Stand-in for AndroidPdfViewer (its renderer is native and cannot run here): PDFView keeps the document it is given
// (read fully into memory) and the page settings, and draws nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends RelativeLayout {
    private byte[] documentBytes;
    private IOException loadError;
    private Configurator configurator;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    /** The document bytes once loaded, or null. */
    public byte[] getDocumentBytes() {
        return documentBytes;
    }

    public IOException getLoadError() {
        return loadError;
    }

    public Configurator getConfigurator() {
        return configurator;
    }

    public int getPageCount() {
        return 0;
    }

    private void load(Configurator c) {
        configurator = c;
        documentBytes = null;
        loadError = null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = c.stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            documentBytes = out.toByteArray();
        } catch (IOException e) {
            loadError = e;
        } finally {
            try {
                c.stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public class Configurator {
        final InputStream stream;
        boolean enableSwipe = true;
        boolean swipeHorizontal;
        boolean enableDoubletap = true;
        int defaultPage;
        boolean annotationRendering;
        String password;
        ScrollHandle scrollHandle;
        boolean antialiasing = true;
        int spacing;

        Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
