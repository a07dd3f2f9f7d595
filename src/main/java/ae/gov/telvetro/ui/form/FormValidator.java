package ae.gov.telvetro.ui.form;

import java.util.List;

/**
 * A field that checks its own value: validate returns the error messages, empty when valid.
 */
public interface FormValidator {
    List<String> validate();
}
