package ae.gov.telvetro.utils.validation;

/**
 * Hears a form being submitted: first with the input model the form fills, so the listener can
 * set it up, then once the input has been checked.
 */
public interface OnFormSubmitListener<T> {

    void onInitInput(T inputModel);

    void onInvalidInput();
}
