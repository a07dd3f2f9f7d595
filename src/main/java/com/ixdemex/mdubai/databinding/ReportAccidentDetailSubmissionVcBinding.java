/*
 * Gives typed, final references to the views of R.layout.report_accident_detail_submission_vc: a
 * submit button, two ConstraintLayouts, a RecyclerView and two TextViews. None of the fields is a
 * child binding. Instances come from the static inflate overloads, which build a new tree, or from
 * bind, which wraps a tree already inflated from this layout. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

/**
 * Abstract: a concrete subclass maps the layout's views and passes them to the protected
 * constructor.
 */
public abstract class ReportAccidentDetailSubmissionVcBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSubmit;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSubmit;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainDetailContainer;

  /**
   * As with any RecyclerView, it shows no items until an adapter is set on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final android.widget.TextView textViewTitle;

  @NonNull
  public final android.widget.TextView textviewSubmitMessage;

  protected ReportAccidentDetailSubmissionVcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSubmit,
      androidx.constraintlayout.widget.ConstraintLayout layoutSubmit,
      androidx.constraintlayout.widget.ConstraintLayout mainDetailContainer,
      androidx.recyclerview.widget.RecyclerView recyclerview,
      android.widget.TextView textViewTitle,
      android.widget.TextView textviewSubmitMessage) {
    // The local field count goes to ViewDataBinding, which sizes its table of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.layoutSubmit = layoutSubmit;
    this.mainDetailContainer = mainDetailContainer;
    this.recyclerview = recyclerview;
    this.textViewTitle = textViewTitle;
    this.textviewSubmitMessage = textviewSubmitMessage;
  }

  @NonNull
  public static ReportAccidentDetailSubmissionVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentDetailSubmissionVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root; in either case a non-null root
    // supplies the layout params, as with LayoutInflater.
    return ViewDataBinding.<ReportAccidentDetailSubmissionVcBinding>inflateInternal(inflater, R.layout.report_accident_detail_submission_vc, root, attachToRoot, component);
  }

  @NonNull
  public static ReportAccidentDetailSubmissionVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportAccidentDetailSubmissionVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<ReportAccidentDetailSubmissionVcBinding>inflateInternal(inflater, R.layout.report_accident_detail_submission_vc, null, false, component);
  }

  public static ReportAccidentDetailSubmissionVcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportAccidentDetailSubmissionVcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a report_accident_detail_submission_vc tree.
    return (ReportAccidentDetailSubmissionVcBinding)bind(component, view, R.layout.report_accident_detail_submission_vc);
  }
}
