/*
 * Stand-in for AndroidPdfViewer (served by no registry here): how a page fits the view.
 */
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
