package ae.gov.telvetro.utils;

/**
 * A choice of a single or multiple selection list, identified by a text id.
 */
public interface SelectableItem extends DescribableItem<String> {
}
