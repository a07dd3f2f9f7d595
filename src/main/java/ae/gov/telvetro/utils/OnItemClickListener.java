package ae.gov.telvetro.utils;

/**
 * Hears a click on the row at a position of a list.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
