/*
 * Hears how a DSGLoadingManager queue ended: completed, cancelled, or failed with its first error.
 */
package ae.gov.telvetro.loader;

import ae.gov.telvetro.exceptions.CallException;

public interface DSGLoadingListener {
    void onDSGLoadingFinished(boolean cancelled);

    void onDSGLoadingFailed(CallException exception);
}
