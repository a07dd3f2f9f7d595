package ae.gov.telvetro.utils;

/**
 * An entry of a form field's list: its id, description and the label that the field shows.
 */
public interface DSGFieldAdapterItem extends DescribableItem<Object> {

    CharSequence getDisplayLabel();
}
