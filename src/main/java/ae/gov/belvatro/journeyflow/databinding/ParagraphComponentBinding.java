/*
 * Gives typed access to a paragraph's icon, title and description text views, and to the static
 * ways of inflating or binding R.layout.paragraph_component. The overloads without a component
 * argument use DataBindingUtil's default component and forward to their deprecated twins. Those
 * twins call the data binding library with this layout's id. The three view fields are final and
 * are filled once by the constructor.
 */
package ae.gov.belvatro.journeyflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ae.gov.belvatro.journeyflow.R;

/**
 * Typed view holder for R.layout.paragraph_component: a paragraph: icon, title and text under it. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ParagraphComponentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView txtViewDesc;

  @NonNull
  public final android.widget.TextView txtViewTitle;

  /**
   * Views arrive in alphabetical field order: icon, then txtViewDesc, then txtViewTitle. The two
   * TextViews share a type, so swapping them would compile but put the title text in the
   * description view.
   */
  protected ParagraphComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon,
      android.widget.TextView txtViewDesc,
      android.widget.TextView txtViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.txtViewDesc = txtViewDesc;
    this.txtViewTitle = txtViewTitle;
  }

  @NonNull
  public static ParagraphComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParagraphComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false and a non-null root, root is
    // used only for layout parameters.
    return ViewDataBinding.<ParagraphComponentBinding>inflateInternal(inflater, R.layout.paragraph_component, root, attachToRoot, component);
  }

  @NonNull
  public static ParagraphComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParagraphComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is returned detached.
    return ViewDataBinding.<ParagraphComponentBinding>inflateInternal(inflater, R.layout.paragraph_component, null, false, component);
  }

  public static ParagraphComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParagraphComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a paragraph_component layout.
    return (ParagraphComponentBinding)bind(component, view, R.layout.paragraph_component);
  }
}
