/*
 * Gathers the string keys for data-list component types as constants on an annotation type. With
 * SOURCE retention the annotation itself is dropped from compiled classes, so only the inlined
 * string values reach run time.
 */
package ae.gov.telvetro.mdubai.microapps.journey.component.datalist;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DNComponentType {

   String VERTICAL_ICON_LABEL = "vertical_icon_label";
   String TEXT_TOP_BOTTOM = "text_top_to_bottom";
   String TWO_LINE_LABEL = "two_line_label";
   String THREE_ROW_LABEL = "three_row_label";
   String SINGLE_LINE_LABEL = "single_line_label";

   String DASHBOARD_TILE = "dashboard_tile";
   String PLATE ="plate";
   String PAYMENT_HISTORY = "WIDGET_PAYMENT_HISTORY";
   String DASHBOARD_PRAYER = "prayer_tile";

   String WIDGET_HEALTH = "WIDGET_HEALTH";
   String VACCINATIONS = "Vaccinations";

   String WIDGET_PAY_ALL = "WIDGET_PAY_ALL";
}
