package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget;

import ae.gov.telvetro.mdubai.myaccount.dashboard2.BaseWidget;

/**
 * Told each time a widget's view is laid out with a new frame: its edges in its parent and its
 * size, all in pixels.
 */
public interface OnWidgetFrameUpdate {

    void onFrameSizeUpdate(BaseWidget widget, int left, int top, int right, int bottom, int width, int height);
}
