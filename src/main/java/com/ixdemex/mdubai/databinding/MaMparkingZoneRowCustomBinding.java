/*
 * Gives typed access to the ma_mparking_zone_row_custom layout: four zone-number text fields, four
 * ConstraintLayouts numbered to match them, a main container and an error text view. Instances are
 * created either by inflating the layout or by binding an existing view. Every route passes
 * through ViewDataBinding, which chooses the concrete class and supplies the views. The fields are
 * final, so code that edits or reads the zone numbers always reaches the same four EditText
 * objects.
 */
package com.ixdemex.mdubai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixdemex.mdubai.R;

public abstract class MaMparkingZoneRowCustomBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextZoneNo1;

  @NonNull
  public final EditText editTextZoneNo2;

  @NonNull
  public final EditText editTextZoneNo3;

  @NonNull
  public final EditText editTextZoneNo4;

  /**
   * ConstraintLayouts paired with the text fields by their trailing number: editTextZoneNoView2
   * goes with editTextZoneNo2, and so on.
   */
  @NonNull
  public final ConstraintLayout editTextZoneNoView1;

  @NonNull
  public final ConstraintLayout editTextZoneNoView2;

  @NonNull
  public final ConstraintLayout editTextZoneNoView3;

  @NonNull
  public final ConstraintLayout editTextZoneNoView4;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView textViewParkingError;

  /**
   * Parameters list all four text fields first, then the four containers, then the main container
   * and the error view. This order must match the arguments the concrete subclass passes.
   */
  protected MaMparkingZoneRowCustomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editTextZoneNo1, EditText editTextZoneNo2,
      EditText editTextZoneNo3, EditText editTextZoneNo4, ConstraintLayout editTextZoneNoView1,
      ConstraintLayout editTextZoneNoView2, ConstraintLayout editTextZoneNoView3,
      ConstraintLayout editTextZoneNoView4, ConstraintLayout mainContainer,
      TextView textViewParkingError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextZoneNo1 = editTextZoneNo1;
    this.editTextZoneNo2 = editTextZoneNo2;
    this.editTextZoneNo3 = editTextZoneNo3;
    this.editTextZoneNo4 = editTextZoneNo4;
    this.editTextZoneNoView1 = editTextZoneNoView1;
    this.editTextZoneNoView2 = editTextZoneNoView2;
    this.editTextZoneNoView3 = editTextZoneNoView3;
    this.editTextZoneNoView4 = editTextZoneNoView4;
    this.mainContainer = mainContainer;
    this.textViewParkingError = textViewParkingError;
  }

  @NonNull
  public static MaMparkingZoneRowCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component and delegates, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MaMparkingZoneRowCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here ties this method to this one layout; any root and attach flag are
    // passed through unchanged.
    return ViewDataBinding.<MaMparkingZoneRowCustomBinding>inflateInternal(inflater, R.layout.ma_mparking_zone_row_custom, root, attachToRoot, component);
  }

  @NonNull
  public static MaMparkingZoneRowCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MaMparkingZoneRowCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach flag: the returned binding's root has no parent yet.
    return ViewDataBinding.<MaMparkingZoneRowCustomBinding>inflateInternal(inflater, R.layout.ma_mparking_zone_row_custom, null, false, component);
  }

  public static MaMparkingZoneRowCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaMparkingZoneRowCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses this layout's id.
    return (MaMparkingZoneRowCustomBinding)bind(component, view, R.layout.ma_mparking_zone_row_custom);
  }
}
