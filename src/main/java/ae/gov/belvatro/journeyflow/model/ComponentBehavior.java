/*
 * Groups three string constants under an annotation kept only in source, so uses of the annotation
 * leave nothing at runtime.
 */
package ae.gov.belvatro.journeyflow.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ComponentBehavior {
    String STICKY = "STICKY";
    String FLOATING = "FLOATING";
    String FLOATING_BOTTOM = "FLOATING_BOTTOM";
}
