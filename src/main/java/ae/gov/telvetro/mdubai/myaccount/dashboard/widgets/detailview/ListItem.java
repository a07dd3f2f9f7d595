package ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.detailview;

import android.view.View;

/**
 * A row of the dashboard's lists (settings rows, detail rows): the layout it is shown in, whether
 * it is a section header, and how it fills a view of that layout.
 */
public interface ListItem {

    boolean isSection();

    int getLayoutId();

    void fillValues(View view);
}
