/*
 * Holds the seven child views of add_on_check_box, one CheckBox, one ImageView, two TextViews and
 * three LinearLayouts, as final public fields so callers can reach them without findViewById. A
 * subclass constructor fills the fields once from the already-mapped views. The static inflate and
 * bind methods create the tree or wrap an existing one, passing R.layout.add_on_check_box to
 * ViewDataBinding for that.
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
 * Typed view holder for R.layout.add_on_check_box: the journeys' options group. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class AddOnCheckBoxBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.LinearLayout containerComponent;

  @NonNull
  public final android.widget.ImageView imageViewToolTip;

  @NonNull
  public final android.widget.LinearLayout optionGroupParentLayout;

  @NonNull
  public final android.widget.LinearLayout rlTitle;

  @NonNull
  public final android.widget.TextView textViewDesc;

  @NonNull
  public final android.widget.TextView textViewTitle;

  /**
   * Parameters come in alphabetical order of the field names, the same order as the assignments
   * below. Three of them are LinearLayouts and two are TextViews, so swapping containerComponent,
   * optionGroupParentLayout and rlTitle, or the two text views, compiles but binds the wrong view
   * to each field.
   */
  protected AddOnCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkBox,
      android.widget.LinearLayout containerComponent,
      android.widget.ImageView imageViewToolTip,
      android.widget.LinearLayout optionGroupParentLayout,
      android.widget.LinearLayout rlTitle,
      android.widget.TextView textViewDesc,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.containerComponent = containerComponent;
    this.imageViewToolTip = imageViewToolTip;
    this.optionGroupParentLayout = optionGroupParentLayout;
    this.rlTitle = rlTitle;
    this.textViewDesc = textViewDesc;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static AddOnCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, as every overload here without a
    // component argument does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddOnCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddOnCheckBoxBinding>inflateInternal(inflater, R.layout.add_on_check_box, root, attachToRoot, component);
  }

  @NonNull
  public static AddOnCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddOnCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddOnCheckBoxBinding>inflateInternal(inflater, R.layout.add_on_check_box, null, false, component);
  }

  public static AddOnCheckBoxBinding bind(@NonNull View view) {
    // view should be the root of a tree inflated from add_on_check_box, so that each field can be
    // matched to one of its views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddOnCheckBoxBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddOnCheckBoxBinding)bind(component, view, R.layout.add_on_check_box);
  }
}
