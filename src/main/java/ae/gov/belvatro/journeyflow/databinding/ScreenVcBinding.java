package ae.gov.belvatro.journeyflow.databinding;

import ae.gov.belvatro.journeyflow.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for screen_vc: a ScrollView root with one required LinearLayout child, mainView.
 */
public final class ScreenVcBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout mainView;

    private ScreenVcBinding(@NonNull ScrollView rootView, @NonNull LinearLayout mainView) {
        this.rootView = rootView;
        this.mainView = mainView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenVcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it.
     *
     * @param inflater       The inflater to use.
     * @param parent         The parent used for the layout params.
     * @param attachToParent true if the inflated view should be added to the parent.
     * @return The binding for the inflated view.
     */
    @NonNull
    public static ScreenVcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // attachToParent is false here so that inflate returns the new view, which is then added
        // by hand.
        View root = inflater.inflate(R.layout.screen_vc, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return ScreenVcBinding.bind(root);
    }

    /**
     * Binds the given {@code View} to a new {@code ScreenVcBinding} instance.
     *
     * @param rootView The view to bind.
     * @return A new {@code ScreenVcBinding} instance bound to the given view.
     * @throws NullPointerException if {@code rootView} is null.
     */
    @NonNull
    public static ScreenVcBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block means mainView was not found under rootView.
        missingId: {
            id = R.id.mainView;
            LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ScrollView.
            return new ScreenVcBinding((ScrollView) rootView, mainView);
        }
        // The message carries the resource name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
