package ae.gov.telvetro.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks one language of a bilingual field. The value is the field's own name (stem + "AR" or
 * stem + "EN"), kept at run time so that LocalizationUtility finds the field under obfuscation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface LocalizeField {
    String value();
}
