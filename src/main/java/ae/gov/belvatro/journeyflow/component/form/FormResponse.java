package ae.gov.belvatro.journeyflow.component.form;

import ae.gov.telvetro.ui.form.FormField;

/**
 * A field whose value the screen sends with the journey's next request, under its name.
 */
public interface FormResponse extends FormField {
    String getFormName();

    Object getFormValue();
}
