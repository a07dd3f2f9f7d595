package ae.gov.telvetro.ui.form;

/**
 * Told when a spinner's empty first row (its placeholder) is picked.
 */
public interface FormFieldEmptyItemSelected {
    void onFormFieldEmptySelectedItem();
}
