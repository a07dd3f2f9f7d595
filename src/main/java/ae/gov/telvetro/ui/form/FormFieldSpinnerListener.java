/*
 * Hears the item a FormFieldSpinner selects; the placeholder never reaches it.
 */
package ae.gov.telvetro.ui.form;

public interface FormFieldSpinnerListener<T> {
    void onFormFieldSelectedItem(T item);
}
