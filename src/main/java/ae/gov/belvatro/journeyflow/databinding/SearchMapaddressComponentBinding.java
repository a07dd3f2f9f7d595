/*
 * Abstract data binding for the map address layout, exposing ten views. They include the main
 * container, the map placeholder, the search container, the found-location panel with its pin
 * image and location text, and a location-change area with a type label. The mylocation image view
 * and a next button round out the set. A subclass fills the final fields through the protected
 * constructor. The inflate overloads funnel into ViewDataBinding.inflateInternal and the bind
 * overloads into ViewDataBinding.bind, both with R.layout.search_mapaddress_component. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). Each result is cast to
 * this type, which works only if the layout maps to a subclass of it.
 */
package ae.gov.belvatro.journeyflow.databinding;

import ae.gov.belvatro.journeyflow.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchMapaddressComponentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout foundLocationLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewPin;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat locationChangeLayout;
    @NonNull
    public final android.widget.TextView locationtype;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainContainer;
    @NonNull
    public final android.widget.FrameLayout mapPlaceHolder;
    @NonNull
    public final android.widget.ImageView mylocation;
    @NonNull
    public final android.widget.FrameLayout searchLayout;
    @NonNull
    public final android.widget.TextView textViewLocation;

    /**
     * Views arrive in alphabetical order of field name, so a subclass must line its casts up with
     * this list rather than with the order of views in the layout.
     */
    @SuppressWarnings("UnusedDeclaration")
    protected SearchMapaddressComponentBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                               @NonNull android.widget.Button btnNext,
                                               @NonNull androidx.constraintlayout.widget.ConstraintLayout foundLocationLayout,
                                               @NonNull androidx.appcompat.widget.AppCompatImageView imageViewPin,
                                               @NonNull androidx.appcompat.widget.LinearLayoutCompat locationChangeLayout,
                                               @NonNull android.widget.TextView locationtype,
                                               @NonNull androidx.constraintlayout.widget.ConstraintLayout mainContainer,
                                               @NonNull android.widget.FrameLayout mapPlaceHolder,
                                               @NonNull android.widget.ImageView mylocation,
                                               @NonNull android.widget.FrameLayout searchLayout,
                                               @NonNull android.widget.TextView textViewLocation
    ) {
        // The base constructor runs before the ten assignments, and each final field is assigned
        // exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.foundLocationLayout = foundLocationLayout;
        this.imageViewPin = imageViewPin;
        this.locationChangeLayout = locationChangeLayout;
        this.locationtype = locationtype;
        this.mainContainer = mainContainer;
        this.mapPlaceHolder = mapPlaceHolder;
        this.mylocation = mylocation;
        this.searchLayout = searchLayout;
        this.textViewLocation = textViewLocation;
    }

    @NonNull
    public static SearchMapaddressComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers need not supply one; attachToRoot is passed
        // through unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchMapaddressComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (SearchMapaddressComponentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_mapaddress_component, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static SearchMapaddressComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchMapaddressComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // With a null parent and false, the view is returned detached, and layout params from the
        // layout's root element are not applied.
        return (SearchMapaddressComponentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_mapaddress_component, null, false, _bindingComponent);
    }

    public static SearchMapaddressComponentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchMapaddressComponentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds a view that already exists; the layout ID tells the library which binding class to
        // create for it.
        return (SearchMapaddressComponentBinding)bind(_bindingComponent, view, R.layout.search_mapaddress_component);
    }
}
