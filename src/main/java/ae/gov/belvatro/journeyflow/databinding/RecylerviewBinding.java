package ae.gov.belvatro.journeyflow.databinding;

import ae.gov.belvatro.journeyflow.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View binding whose root view is itself the RecyclerView, so rootView and recyclerView always
 * refer to the same object.
 */
public final class RecylerviewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private RecylerviewBinding(@NonNull androidx.recyclerview.widget.RecyclerView rootView,
                               @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public androidx.recyclerview.widget.RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecylerviewBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root gets no container layout params and is not attached.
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
    public static RecylerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToParent is passed as false so that inflate returns the new view itself, not the
        // parent. The view is added by hand below.
        View root = inflater.inflate(R.layout.recylerview, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return RecylerviewBinding.bind(root);
    }

    /**
     * Binds the given {@code View} to a new {@code RecylerviewBinding} instance.
     *
     * @param rootView The view to bind.
     * @return A new {@code RecylerviewBinding} instance bound to the given view.
     * @throws NullPointerException if {@code rootView} is null.
     */
    @NonNull
    public static RecylerviewBinding bind(@NonNull View rootView) {
        // Casting null would not fail, so a null root is rejected here by name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a RecyclerView.
        androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView)rootView;

        return new RecylerviewBinding((androidx.recyclerview.widget.RecyclerView) rootView, recyclerView);
    }
}
