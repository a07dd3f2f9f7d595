package ae.gov.belvatro.journeyflow.component.sort;

/**
 * Told which item of a list was chosen: its position and the item.
 */
public interface ItemClickListener {
    void onItemClick(int pos, Object obj);
}
