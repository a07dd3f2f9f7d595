package ae.gov.telvetro.mdubai.appbase.fieldset;

/**
 * The kind of a field built by {@link FieldBuilder}, kept in the field view's R.id.field_type tag.
 */
public enum FIELD_TYPE {
    /** A text view that opens a searchable lookup list when tapped. */
    LOOKUP_SEARCH,
    /** A spinner with a drop-down list. */
    SPINNER_DROPDOWN,
    /** A focusable input; a fieldset tap focuses it and opens the keyboard. */
    EDIT_TEXT,
    /** Any other view; it gets no adapter. */
    OTHER
}
