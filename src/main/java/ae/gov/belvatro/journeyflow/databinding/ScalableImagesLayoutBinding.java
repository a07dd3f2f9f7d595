package ae.gov.belvatro.journeyflow.databinding;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.uiutils.ScalableViewPager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for scalable_images_layout: a RelativeLayout root with a required RecyclerView and
 * ScalableViewPager.
 */
public final class ScalableImagesLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final ScalableViewPager viewPager;

    private ScalableImagesLayoutBinding(@NonNull RelativeLayout rootView,
                                        @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
                                        @NonNull ScalableViewPager viewPager) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScalableImagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ScalableImagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false so that inflate returns the new view rather than the parent.
        View root = inflater.inflate(R.layout.scalable_images_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return ScalableImagesLayoutBinding.bind(root);
    }

    /**
     * Binds the given {@code View} to a new {@code ScalableImagesLayoutBinding} instance.
     *
     * @param rootView The view to bind.
     * @return A new {@code ScalableImagesLayoutBinding} instance bound to the given view.
     * @throws NullPointerException if {@code rootView} is null.
     */
    @NonNull
    public static ScalableImagesLayoutBinding bind(@NonNull View rootView) {
        // Holds the last id looked up, so the failure message names the child that was missing.
        int id;
        // Any missing child breaks out to the throw below. Only a complete set reaches the return.
        missingId: {
            id = R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ScalableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ScalableImagesLayoutBinding((RelativeLayout) rootView, recyclerView, viewPager);
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
