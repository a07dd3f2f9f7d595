package ae.gov.belvatro.journeyflow.component.optionsgroup;

import android.view.View;
import android.widget.ImageView;

/**
 * A component that expands and collapses takes the view that toggles it and the image that shows
 * whether it is open from whoever draws its header.
 */
public interface ExpandableViewCallBack {

    void setExpandableToggleView(View view);

    void setExpandableImageView(ImageView imageView);
}
