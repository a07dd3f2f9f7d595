/*
 * Receives the tapped row's index within a RecyclerSectionItemAdapter section.
 */
package ae.gov.telvetro.mdubai.microapps.bookataxi.utils;

public interface RecyclerItemClickListener {

    void onRecyclerItemClickListener(int position);
}
