package ae.gov.belvatro.journeyflow.component.uploaddocument;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The views of an upload document field that its layout gives (each layout's binding holds them):
 * the upload status, the action icon, the tooltip, the preview of the file picked and the container
 * of its actions.
 */
public interface ViewBinder {

    ImageView getImageViewStatus();

    ImageView getImageViewAction();

    ImageView getImageViewToolTip();

    ImageView getImageViewPreview();

    LinearLayout getContainer();
}
