/*
 * Declares an empty fragment with no behaviour of its own.
 */
package ae.gov.telvetro.mdubai.favourites;

import androidx.fragment.app.Fragment;

public class FavouritesVC extends Fragment {
}
