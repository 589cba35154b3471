package requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestTrackerTest {

    /** A request that only records its state, as Glide's would change it. */
    private static final class FakeRequest implements Request {
        boolean running;
        boolean complete;
        boolean cleared;
        int begun;

        @Override public void begin() { running = true; cleared = false; begun++; }
        @Override public void clear() { running = false; complete = false; cleared = true; }
        @Override public void pause() { running = false; }
        @Override public boolean isRunning() { return running; }
        @Override public boolean isComplete() { return complete; }
        @Override public boolean isCleared() { return cleared; }
        @Override public boolean isAnyResourceSet() { return complete; }
        @Override public boolean isEquivalentTo(Request other) { return other == this; }

        void finish() { running = false; complete = true; }
        void fail() { running = false; }
    }

    private final RequestTracker tracker = new RequestTracker();

    @Test
    public void runsPausesResumesAndClearsRequests() {
        FakeRequest done = new FakeRequest();
        FakeRequest running = new FakeRequest();
        tracker.runRequest(done);
        tracker.runRequest(running);
        done.finish();
        assertEquals(1, running.begun);

        tracker.pauseRequests();
        assertTrue(done.cleared && running.cleared);
        FakeRequest late = new FakeRequest();
        tracker.runRequest(late);
        assertTrue(late.cleared);
        assertEquals(0, late.begun);

        tracker.resumeRequests();
        assertEquals(2, done.begun);
        assertEquals(2, running.begun);
        assertEquals(1, late.begun);

        assertTrue(tracker.removeRequest(late));
        assertTrue(late.cleared);
        late.begin();
        tracker.clearRequests();
        assertTrue(done.cleared && running.cleared);
        assertFalse(late.cleared);
        assertFalse(tracker.removeRequest(done));
        assertTrue(tracker.removeRequest(null));
    }

    @Test
    public void pauseRunningRequestsLeavesCompleteOnesAlone() {
        FakeRequest done = new FakeRequest();
        FakeRequest running = new FakeRequest();
        tracker.runRequest(done);
        tracker.runRequest(running);
        done.finish();

        tracker.pauseRunningRequests();
        assertTrue(done.complete);
        assertFalse(running.running || running.cleared);

        tracker.resumeRequests();
        assertEquals(1, done.begun);
        assertEquals(2, running.begun);
    }

    @Test
    public void restartsFailedRequestsNowOrAfterResume() {
        FakeRequest failed = new FakeRequest();
        FakeRequest done = new FakeRequest();
        tracker.runRequest(failed);
        tracker.runRequest(done);
        failed.fail();
        done.finish();

        tracker.restartFailedRequests();
        assertEquals(2, failed.begun);
        assertEquals(1, done.begun);

        failed.fail();
        tracker.pauseRunningRequests();
        tracker.restartFailedRequests();
        assertTrue(failed.cleared);
        assertEquals(2, failed.begun);
        tracker.resumeRequests();
        assertEquals(3, failed.begun);
    }

    /** A target that records the lifecycle calls it gets. */
    private static final class RecordingTarget extends CustomTarget<Object> {
        final List<String> calls = new ArrayList<>();
        Runnable onStop = () -> { };

        @Override public void onStart() { calls.add("start"); }
        @Override public void onStop() { calls.add("stop"); onStop.run(); }
        @Override public void onDestroy() { calls.add("destroy"); }
        @Override public void onResourceReady(Object resource, Transition<? super Object> transition) { }
        @Override public void onLoadCleared(android.graphics.drawable.Drawable placeholder) { }
    }

    @Test
    public void listenerSetForwardsLifecycleCallsToItsTargets() {
        LifecycleListenerSet set = new LifecycleListenerSet();
        RecordingTarget first = new RecordingTarget();
        RecordingTarget second = new RecordingTarget();
        set.addTarget(first);
        set.addTarget(second);
        // A target may leave the set during a call; the loop runs over a snapshot.
        first.onStop = () -> set.removeTarget(first);

        set.onStart();
        set.onStop();
        set.onDestroy();
        assertEquals(List.of("start", "stop"), first.calls);
        assertEquals(List.of("start", "stop", "destroy"), second.calls);
        assertEquals(List.of(second), set.getTargets());

        set.clearTargets();
        set.onStart();
        assertEquals(3, second.calls.size());
    }
}
