/*
 * Checks how DSGLoadingManager handles a failing step. Two steps are queued, the first finishing
 * with an error and the second finishing normally, and every step and listener call is appended to
 * events in order. Without waitTillCompletion, the failure ends the queue before the second step
 * runs. With it, the second step runs first and the failure is reported afterwards. In both tests
 * only onDSGLoadingFailed is called.
 */
package ae.gov.telvetro.loader;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import ae.gov.telvetro.exceptions.CallException;

public class DSGLoadingManagerTest {

    private final List<String> events = new ArrayList<>();

    private DSGLoadingManager manager(boolean waitTillCompletion) {
        DSGLoadingManager manager = new DSGLoadingManager(null);
        manager.setWaitTillCompletion(waitTillCompletion);
        manager.add((state, prev) -> {
            events.add("first");
            state.finishWithError(new CallException("lookup failed"));
        });
        manager.add((state, prev) -> {
            events.add("second");
            state.finish();
        });
        manager.setOnFinishListener(new DSGLoadingListener() {
            @Override
            public void onDSGLoadingFinished(boolean cancelled) {
                events.add("finished " + cancelled);
            }

            @Override
            public void onDSGLoadingFailed(CallException exception) {
                events.add("failed " + exception.getMessage());
            }
        });
        return manager;
    }

    @Test
    public void failureStopsTheQueue() {
        manager(false).start();
        assertEquals(List.of("first", "failed lookup failed"), events);
    }

    @Test
    public void waitTillCompletionRunsTheRestThenReportsTheFailure() {
        manager(true).start();
        assertEquals(List.of("first", "second", "failed lookup failed"), events);
    }
}
