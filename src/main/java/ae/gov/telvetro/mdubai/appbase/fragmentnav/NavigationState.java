package ae.gov.telvetro.mdubai.appbase.fragmentnav;

import android.os.Parcelable;

import java.io.Serializable;

/**
 * The data a navigation flow collects across its steps. It is handed to each step in its
 * arguments (parcelled) and, when the navigator persists its state, written to a file
 * (serialized).
 */
public abstract class NavigationState implements Parcelable, Serializable {
}
