package ae.gov.telvetro.utils.validation;

/**
 * Hears a form being submitted: first with the input model the form fills, so the listener can
 * set it up, then once the input has been checked, and
 * with the server's answer once it was sent.
 */
public interface OnFormSubmitListener<T> {

    void onInitInput(T inputModel);

    void onInvalidInput();

    /**
     * The form was taken by the server; its reply.
     */
    void onSubmitSuccess(Object response);

    void onSubmitFailure(Throwable throwable);
}
