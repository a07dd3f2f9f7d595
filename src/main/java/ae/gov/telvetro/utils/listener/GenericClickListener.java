package ae.gov.telvetro.utils.listener;

import java.io.Serializable;

/**
 * A click handler that receives a value. It is Serializable so that a screen can hand it to
 * another through a Bundle.
 */
public interface GenericClickListener<T> extends Serializable {

    void onViewClicked(T value);
}
