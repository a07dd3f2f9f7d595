package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget;

import ae.gov.telvetro.mdubai.myaccount.dashboard2.BaseWidget;

/**
 * Told each time a widget's view gets a new size, in pixels, so the dashboard can place it again.
 */
public interface OnWidgetLayoutListener {

    void onWidgetLayoutListener(BaseWidget widget, int width, int height);
}
