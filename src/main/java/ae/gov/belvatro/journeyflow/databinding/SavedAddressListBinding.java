/*
 * Abstract data binding for the saved address row layout, exposing its container, radio button and
 * two text views as final fields that a subclass fills through the protected constructor. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.saved_address_list, and
 * each bind overload ends in ViewDataBinding.bind with the same layout ID. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). Every result is cast to this
 * type, so the layout must resolve to a subclass such as SavedAddressListBindingImpl.
 */
package ae.gov.belvatro.journeyflow.databinding;

import ae.gov.belvatro.journeyflow.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SavedAddressListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout commonRowLayout;
    @NonNull
    public final android.widget.RadioButton selectAddress;
    @NonNull
    public final android.widget.TextView tvDetails;
    @NonNull
    public final android.widget.TextView tvTitle;

    @SuppressWarnings("UnusedDeclaration")
    protected SavedAddressListBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                      @NonNull androidx.constraintlayout.widget.ConstraintLayout commonRowLayout,
                                      @NonNull android.widget.RadioButton selectAddress,
                                      @NonNull android.widget.TextView tvDetails,
                                      @NonNull android.widget.TextView tvTitle
    ) {
        // _localFieldCount tells the base class how many observable slots to reserve; the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.commonRowLayout = commonRowLayout;
        this.selectAddress = selectAddress;
        this.tvDetails = tvDetails;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static SavedAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SavedAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (SavedAddressListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.saved_address_list, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static SavedAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SavedAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Passes a null parent and false, so the new view comes back detached and the caller must
        // add it to a parent.
        return (SavedAddressListBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.saved_address_list, null, false, _bindingComponent);
    }

    public static SavedAddressListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SavedAddressListBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Wraps a view that is already inflated instead of inflating a new one; the view must come
        // from R.layout.saved_address_list for the cast to hold.
        return (SavedAddressListBinding)bind(_bindingComponent, view, R.layout.saved_address_list);
    }
}
