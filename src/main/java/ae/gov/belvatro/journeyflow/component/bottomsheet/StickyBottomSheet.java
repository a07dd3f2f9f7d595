package ae.gov.belvatro.journeyflow.component.bottomsheet;

import ae.gov.telvetro.ui.form.FormField;
import ae.gov.belvatro.journeyflow.model.Direction;

/**
 * A component that the screen shows as a sheet stuck to one of its edges, peeking out by the
 * given height (dp) over the content.
 */
public interface StickyBottomSheet extends FormField {
    Direction getDirection();

    int getPeekHeight();
}
