/*
 * Abstract data binding for the search component layout, whose only exposed view is a SearchView
 * set through the protected constructor. The inflate overloads call
 * ViewDataBinding.inflateInternal and the bind overloads call ViewDataBinding.bind, all with
 * R.layout.search_component. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Results are cast to this type, so the layout has to
 * resolve to a subclass of it.
 */
package ae.gov.belvatro.journeyflow.databinding;

import ae.gov.belvatro.journeyflow.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchComponentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.SearchView searchView;

    @SuppressWarnings("UnusedDeclaration")
    protected SearchComponentBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                     @NonNull android.widget.SearchView searchView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // In the shown subclass this view is the layout's root itself, so searchView and getRoot()
        // refer to the same SearchView.
        this.searchView = searchView;
    }

    @NonNull
    public static SearchComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (SearchComponentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_component, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static SearchComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates without a parent and does not attach, which leaves the caller to add the view.
        return (SearchComponentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_component, null, false, _bindingComponent);
    }

    public static SearchComponentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchComponentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (SearchComponentBinding)bind(_bindingComponent, view, R.layout.search_component);
    }
}
