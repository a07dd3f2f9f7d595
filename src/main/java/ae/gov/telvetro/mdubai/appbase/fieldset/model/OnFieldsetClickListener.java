package ae.gov.telvetro.mdubai.appbase.fieldset.model;

import android.view.View;

/**
 * Told when the row around a field (its fieldset) is tapped.
 */
public interface OnFieldsetClickListener {

    /**
     * @param fieldsetView The tapped row.
     * @param fieldView    The field's value view inside it.
     */
    void onFieldsetClick(View fieldsetView, View fieldView);
}
