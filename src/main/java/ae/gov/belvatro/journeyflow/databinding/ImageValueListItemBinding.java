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
 * Typed view holder for R.layout.image_value_list_item: x The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class ImageValueListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.ImageView imgLogo;

  @NonNull
  public final android.widget.TextView txtViewDetail;

  @NonNull
  public final android.widget.TextView txtViewTitle;

  protected ImageValueListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkBox,
      android.widget.ImageView imgLogo,
      android.widget.TextView txtViewDetail,
      android.widget.TextView txtViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.imgLogo = imgLogo;
    this.txtViewDetail = txtViewDetail;
    this.txtViewTitle = txtViewTitle;
  }

  @NonNull
  public static ImageValueListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageValueListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageValueListItemBinding>inflateInternal(inflater, R.layout.image_value_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ImageValueListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageValueListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageValueListItemBinding>inflateInternal(inflater, R.layout.image_value_list_item, null, false, component);
  }

  public static ImageValueListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageValueListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageValueListItemBinding)bind(component, view, R.layout.image_value_list_item);
  }
}
