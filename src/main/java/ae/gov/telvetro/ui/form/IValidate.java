package ae.gov.telvetro.ui.form;

/**
 * Lets a screen change a field's validators just before the field validates.
 */
public interface IValidate {
    void onStartValidation();
}
