/*
 * Exposes the views of one file entry in layout_file_item as typed fields: a name text, a preview
 * image, a delete image and the root container. Every inflate and bind overload resolves to
 * ViewDataBinding with R.layout.layout_file_item, and the overloads without a component pass
 * DataBindingUtil's default one. The concrete subclass gathers the four views and passes them to
 * the constructor, which stores each once in a final field.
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
 * Typed view holder for R.layout.layout_file_item: A file picked into a V2 file upload field: its preview, its name and its delete icon. The layout declares no variables, so nothing
 * here is updated by data.
 */
public abstract class LayoutFileItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView filename;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.ImageView imageViewDelete;

  /**
   * Points at the layout's root itself, since the subclass fills it from slot 0 of the mapped
   * views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainitem;

  /**
   * Views are taken by position. The two ImageView parameters share a type, so swapping them in
   * the subclass call would exchange the preview and delete views without any error.
   */
  protected LayoutFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView filename,
      android.widget.ImageView imageView,
      android.widget.ImageView imageViewDelete,
      androidx.constraintlayout.widget.ConstraintLayout mainitem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filename = filename;
    this.imageView = imageView;
    this.imageViewDelete = imageViewDelete;
    this.mainitem = mainitem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the item is not added to it.
   */
  @NonNull
  public static LayoutFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFileItemBinding>inflateInternal(inflater, R.layout.layout_file_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFileItemBinding>inflateInternal(inflater, R.layout.layout_file_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_file_item instead of creating one.
   */
  public static LayoutFileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFileItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFileItemBinding)bind(component, view, R.layout.layout_file_item);
  }
}
