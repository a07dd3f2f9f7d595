/*
 * Maps this module's layouts and view tags to binding classes for the data binding runtime. A
 * layout resource id is first turned into a local index through INTERNAL_LAYOUT_ID_LOOKUP, where
 * an index of 0 means the layout is not from this module. For a known layout, the root view's tag
 * then picks the binding class. getLayoutId goes the other way, from a tag string to the resource
 * id. collectDependencies gives the runtime the other mappers to ask for layouts this one does not
 * know.
 */
package ae.belvatro.librarypayment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.belvatro.librarypayment.databinding.ConfirmPaymentVcBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding mapper of this package, in the form the generator gives it: its layout is the payment confirmation (confirm_payment_vc); it names the mPay module's mapper, whose card rows the payment screens show, and the base adapters mapper as its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local index starts at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has
   * to stay free to mean "unknown layout".
   */
  private static final int LAYOUT_CONFIRMPAYMENTVC = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.belvatro.librarypayment.R.layout.confirm_payment_vc, LAYOUT_CONFIRMPAYMENTVC);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module yields 0 here, so the test below fails and null is returned,
    // which lets the runtime try the dependency mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONFIRMPAYMENTVC: {
          // The tag has to equal the root's layout tag exactly; because the layout is known here,
          // any other tag is an error rather than null.
          if ("layout/confirm_payment_vc_0".equals(tag)) {
            return new ConfirmPaymentVcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_payment_vc is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] is never read on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For every id, this method only checks the first view's tag and then returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag is answered like an unknown tag, with 0.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered, so any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.duleaf.mpay.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/confirm_payment_vc_0", ae.belvatro.librarypayment.R.layout.confirm_payment_vc);
    }
  }
}
