package ae.gov.telvetro.mdubai.appbase.fieldset.model;

/**
 * Told when a field view is ready for use: at once for plain fields, and for lookup and spinner
 * fields each time their adapter has data.
 */
public interface OnFieldViewInitializedListener {

    void onFieldViewInitialized();
}
