/*
 * Abstract data binding for the map search layout. It exposes the map placeholder, the search
 * container, the found-location panel with its pin image, the location text and the next button as
 * final fields filled by a subclass constructor. Inflation and binding run through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with R.layout.search_map_component. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The cast on each result
 * requires the layout to map to a subclass of this type.
 */
package ae.gov.belvatro.journeyflow.databinding;

import ae.gov.belvatro.journeyflow.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchMapComponentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout foundLocationLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewPin;
    @NonNull
    public final android.widget.FrameLayout mapPlaceHolder;
    @NonNull
    public final android.widget.FrameLayout searchLayout;
    @NonNull
    public final android.widget.TextView textViewLocation;

    /**
     * Parameters come in alphabetical order by field name, and a subclass must pass its views in
     * exactly this order.
     */
    @SuppressWarnings("UnusedDeclaration")
    protected SearchMapComponentBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                        @NonNull android.widget.Button btnNext,
                                        @NonNull androidx.constraintlayout.widget.ConstraintLayout foundLocationLayout,
                                        @NonNull androidx.appcompat.widget.AppCompatImageView imageViewPin,
                                        @NonNull android.widget.FrameLayout mapPlaceHolder,
                                        @NonNull android.widget.FrameLayout searchLayout,
                                        @NonNull android.widget.TextView textViewLocation
    ) {
        // The base class is set up first; the view fields are final, so each is assigned exactly
        // once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.foundLocationLayout = foundLocationLayout;
        this.imageViewPin = imageViewPin;
        this.mapPlaceHolder = mapPlaceHolder;
        this.searchLayout = searchLayout;
        this.textViewLocation = textViewLocation;
    }

    @NonNull
    public static SearchMapComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with attachToRoot unchanged; with a null root
        // there is nothing to attach to.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchMapComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (SearchMapComponentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_map_component, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static SearchMapComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchMapComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (SearchMapComponentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_map_component, null, false, _bindingComponent);
    }

    public static SearchMapComponentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view inflated from R.layout.search_map_component; the layout ID tells the
     * library which binding class to build.
     */
    @Deprecated
    public static SearchMapComponentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (SearchMapComponentBinding)bind(_bindingComponent, view, R.layout.search_map_component);
    }
}
