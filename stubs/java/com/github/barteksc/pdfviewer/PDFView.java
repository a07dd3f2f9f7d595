/*
 * Stand-in for AndroidPdfViewer's PDFView (served by no registry here): a plain view that opens a
 * PDF file with Android's PdfRenderer when loaded, keeps its page count and the page on show, and
 * draws the page on show scaled to the view's width. Its display options are kept, not applied.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.IOException;

public class PDFView extends View {

    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private Bitmap page;
    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Shows the page at index (kept within the document). */
    public void jumpTo(int index) {
        if (renderer == null || pageCount == 0) return;
        currentPage = Math.max(0, Math.min(index, pageCount - 1));
        try (PdfRenderer.Page shown = renderer.openPage(currentPage)) {
            int width = getWidth() > 0 ? getWidth() : shown.getWidth();
            int height = Math.max(1, width * shown.getHeight() / Math.max(1, shown.getWidth()));
            page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            page.eraseColor(Color.WHITE);
            shown.render(page, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        }
        invalidate();
    }

    /** Closes the document. */
    public void recycle() {
        try {
            if (renderer != null) renderer.close();
            if (descriptor != null) descriptor.close();
        } catch (IOException ignored) {
            // closing only
        }
        renderer = null;
        descriptor = null;
        page = null;
        pageCount = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (page != null) canvas.drawBitmap(page, 0, 0, null);
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnLoadCompleteListener onLoad;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipe) {
            return this;
        }

        public Configurator pageSnap(boolean snap) {
            return this;
        }

        public Configurator autoSpacing(boolean spacing) {
            return this;
        }

        public Configurator pageFling(boolean fling) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotations) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        /** Opens the file; a file that is no PDF leaves the view empty, with no page. */
        public void load() {
            recycle();
            try {
                descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(descriptor);
                pageCount = renderer.getPageCount();
                jumpTo(defaultPage);
                if (onLoad != null) onLoad.loadComplete(pageCount);
            } catch (IOException | RuntimeException e) {
                recycle();
            }
        }
    }
}
