/* Stand-in for AndroidPdfViewer's load listener (served by no registry here): told once a document is open. */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
