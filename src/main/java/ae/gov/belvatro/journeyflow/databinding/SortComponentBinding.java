/*
 * Exposes the single text view of the sort_component layout as a typed field and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * without a component argument fetches DataBindingUtil's default component and forwards to its
 * deprecated twin. That twin hands R.layout.sort_component to ViewDataBinding, which builds the
 * matching concrete binding.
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
 * Typed view holder for R.layout.sort_component: the journey component's views. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class SortComponentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass maps under the sortButton id, and
   * final, so a caller may hold on to it for as long as the binding lives.
   */
  @NonNull
  public final android.widget.TextView sortButton;

  protected SortComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView sortButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortButton = sortButton;
  }

  @NonNull
  public static SortComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id; when attachToRoot is false, root only lends layout
    // parameters and the returned tree stays detached from it.
    return ViewDataBinding.<SortComponentBinding>inflateInternal(inflater, R.layout.sort_component, root, attachToRoot, component);
  }

  @NonNull
  public static SortComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated root gets no parent layout parameters and is not
    // attached; the caller must add getRoot() to a container itself.
    return ViewDataBinding.<SortComponentBinding>inflateInternal(inflater, R.layout.sort_component, null, false, component);
  }

  public static SortComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SortComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding registered for sort_component over the given view,
    // and the cast narrows its general return type to this class.
    return (SortComponentBinding)bind(component, view, R.layout.sort_component);
  }
}
