package ae.gov.telvetro.ui.form;

/**
 * Marks a field that is shown in a form but holds no value of it (a list, a tile).
 */
public interface NonFormField {
}
