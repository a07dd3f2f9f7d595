/*
 * Declares the typed view handles and the two bindable variables for the name-entry
 * account-creation layout. It also provides static factories that inflate that layout or attach to
 * an inflated copy of it. A subclass passes in views taken from a mapped bindings array and
 * implements the two setters that request rebinds. The getters here only return the stored fields.
 */
package com.ixdemex.mdubai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CreateAccountNameVcBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor from the views the subclass
     * passes in.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton btnNext;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editFirstName;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout editFirstNameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editLastName;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout editLastNameLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView textViewDNCreateAcnt;
    @NonNull
    public final android.widget.TextView textViewEnterName;
    /**
     * Protected so that the subclass setter can store the value directly before it requests a
     * rebind.
     */
    @Bindable
    protected ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountNameViewModel mViewmodel;
    @Bindable
    protected android.view.View.OnClickListener mListener;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. It goes to
     * ViewDataBinding before any view field is stored.
     */
    protected CreateAccountNameVcBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnNext
        , com.google.android.material.textfield.TextInputEditText editFirstName
        , com.google.android.material.textfield.TextInputLayout editFirstNameLayout
        , com.google.android.material.textfield.TextInputEditText editLastName
        , com.google.android.material.textfield.TextInputLayout editLastNameLayout
        , android.widget.ImageView imageView
        , android.widget.ProgressBar progressBar
        , android.widget.ScrollView scrollView
        , android.widget.TextView textViewDNCreateAcnt
        , android.widget.TextView textViewEnterName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.editFirstName = editFirstName;
        this.editFirstNameLayout = editFirstNameLayout;
        this.editLastName = editLastName;
        this.editLastNameLayout = editLastNameLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.textViewDNCreateAcnt = textViewDNCreateAcnt;
        this.textViewEnterName = textViewEnterName;
    }
    /**
     * Implementations store the value, mark it dirty and request a rebind; null is accepted.
     */
    public abstract void setViewmodel(@Nullable ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountNameViewModel viewmodel);
    @Nullable
    public ae.gov.telvetro.mdubai.login.viewmodels.CreateAccountNameViewModel getViewmodel() {
        return mViewmodel;
    }
    public abstract void setListener(@Nullable android.view.View.OnClickListener listener);
    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    /**
     * Uses the default binding component. attachToRoot works as in LayoutInflater: when true, the
     * inflated tree is added to root.
     */
    @NonNull
    public static CreateAccountNameVcBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CreateAccountNameVcBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends in inflateInternal with the create_account_name_vc layout id, so
        // the binding returned belongs to that layout.
        return androidx.databinding.ViewDataBinding.<CreateAccountNameVcBinding>inflateInternal(inflater, com.ixdemex.mdubai.R.layout.create_account_name_vc, root, attachToRoot, component);
    }
    @NonNull
    public static CreateAccountNameVcBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CreateAccountNameVcBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent's layout params are applied
        // to the new root.
        return androidx.databinding.ViewDataBinding.<CreateAccountNameVcBinding>inflateInternal(inflater, com.ixdemex.mdubai.R.layout.create_account_name_vc, null, false, component);
    }
    public static CreateAccountNameVcBinding bind(@NonNull android.view.View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CreateAccountNameVcBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binder for create_account_name_vc, so the view passed in must be the root
        // of that layout.
        return (CreateAccountNameVcBinding)bind(component, view, com.ixdemex.mdubai.R.layout.create_account_name_vc);
    }

}
