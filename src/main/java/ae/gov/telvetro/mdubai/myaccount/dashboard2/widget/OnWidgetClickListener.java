package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget;

import ae.gov.telvetro.mdubai.myaccount.dashboard2.BaseWidget;

/**
 * Told when the user taps a widget as a whole (its header), to open what the widget stands for.
 */
public interface OnWidgetClickListener {

    void onWidgetClick(BaseWidget widget);
}
