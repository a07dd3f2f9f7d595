package ae.gov.telvetro.mdubai.appbase.fieldset.model;

import android.view.View;

/**
 * Told when the user picks a value in a lookup or spinner field built by the field builders, or
 * goes back to its blank value. It is registered once for the screen through
 * {@link ae.gov.telvetro.mdubai.appbase.fieldset.Fields#setFieldItemSelectListener}.
 */
public interface OnFieldItemSelectListener {

    /**
     * @param fieldView    The field's value view (the lookup text view or the spinner).
     * @param selectedItem The item picked: the adapter's item, or the lookup entry chosen.
     */
    void onFieldValueItemSelect(View fieldView, Object selectedItem);

    /**
     * @param fieldView               The field's value view.
     * @param blankFieldSelectionItem The adapter's blank selection item.
     */
    void onBlankFieldValueSelect(View fieldView, Object blankFieldSelectionItem);
}
