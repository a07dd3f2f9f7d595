package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for the unserved AndroidX view binding runtime: the type of every generated binding,
 * giving the root view of its layout.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
