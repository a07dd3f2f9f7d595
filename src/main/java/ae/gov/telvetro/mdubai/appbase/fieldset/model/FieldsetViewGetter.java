package ae.gov.telvetro.mdubai.appbase.fieldset.model;

import android.view.View;
import android.view.ViewGroup;

/**
 * Tells which row (fieldset) holds a field view, for screens whose rows nest their fields deeper
 * than one level (see {@link ae.gov.telvetro.mdubai.appbase.fieldset.Fields#setFieldsetViewGetter}).
 */
public interface FieldsetViewGetter {

    ViewGroup getFieldsetView(View fieldView);
}
