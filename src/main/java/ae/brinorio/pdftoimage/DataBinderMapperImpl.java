/*
 * Maps a layout id and its root view's tag to the binding class for that layout. getDataBinder
 * looks the app-wide layout id up in INTERNAL_LAYOUT_ID_LOOKUP, which gives a local number above 0
 * only for activity_pdf_to_img. It then checks the root's tag before it builds a
 * PdfToImgActivityBindingImpl. getLayoutId and convertBrIdToString do the reverse lookups, from a
 * tag and from a BR id. Layouts of other packages give null or 0, and collectDependencies names
 * the base adapters' mapper as a further mapper.
 */
package ae.brinorio.pdftoimage;

import ae.brinorio.pdftoimage.databinding.PdfToImgActivityBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding mapper of the PDF to images package, in the form the generator gives it: its
 * one layout, activity_pdf_to_img (PdfToImgActivityBinding), and its variable ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYPDFTOIMG = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ae.brinorio.pdftoimage.R.layout.activity_pdf_to_img, LAYOUT_ACTIVITYPDFTOIMG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, so 0 means the layout is not one of this
    // package's and the method falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case  LAYOUT_ACTIVITYPDFTOIMG: {
          // Only the exact tag that this layout's root carries is accepted; a different tag on a
          // known layout throws instead of returning null.
          if ("layout/activity_pdf_to_img_0".equals(tag)) {
            return new PdfToImgActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_to_img is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the form for several root views. The switch below has no cases, so once the tag
    // check passes this returns null for every layout.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag that is not in the table gives 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_pdf_to_img_0", ae.brinorio.pdftoimage.R.layout.activity_pdf_to_img);
    }
  }
}
