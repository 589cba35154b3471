/*
 * Tracks Glide requests in a weak set plus a strong pending list, under one paused flag.
 * runRequest() begins a request, or clears and queues it while paused. The pause methods clear or
 * pause live requests and queue them. resumeRequests() begins every incomplete, non-running
 * request and empties the queue. clearRequests() clears and forgets everything.
 */
package requests;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

public class RequestTracker {
    private final Set requests =
            Collections.newSetFromMap(new WeakHashMap());

    /**
     * Strong references keep paused requests alive until resume or clear.
     */
    private final List pendingRequests = new ArrayList();

    private boolean paused;

    public boolean removeRequest(Request r) {
        if (r == null) {
            // A null request counts as removed.
            return true;
        }

        boolean b = true;
        boolean removed = requests.remove(r);
        // True if the request was in either collection; only then is it cleared.
        if (!pendingRequests.remove(r) && !removed) {
            b = false;
        }

        if (b) {
            r.clear();
        }

        return b;
    }

    public void clearRequests() {
        // Snapshot, because removeRequest() changes the set during the loop.
        for (Request request : (List<Request>) Util.getSnapshot(requests)) {
            removeRequest(request);
        }
        pendingRequests.clear();
    }

    public void pauseRequests() {
        paused = true;
        for (Request request : (List<Request>) Util.getSnapshot(requests)) {
            // Complete requests are cleared as well, which releases their resources;
            // pauseRunningRequests() only pauses running ones.
            if (request.isRunning() || request.isComplete()) {
                request.clear();
                pendingRequests.add(request);
            }
        }
    }

    public void pauseRunningRequests() {
        paused = true;
        for (Request request : (List<Request>) Util.getSnapshot(requests)) {
            if (request.isRunning()) {
                request.pause();
                pendingRequests.add(request);
            }
        }
    }

    public void restartFailedRequests() {
        for (Request request : (List<Request>) Util.getSnapshot(requests)) {
            // Targets requests that are neither complete nor cleared; while paused, they are
            // queued instead of begun.
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (!paused) {
                    request.begin();
                } else {
                    pendingRequests.add(request);
                }
            }
        }
    }

    public void resumeRequests() {
        paused = false;
        for (Request request : (List<Request>) Util.getSnapshot(requests)) {
            // Begins every tracked incomplete, non-running request, not only those in the pending
            // list.
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }

        pendingRequests.clear();
    }

    public void runRequest(Request request) {
        requests.add(request);

        if (!paused) {
            request.begin();
        } else {
            // Cleared before queuing, so it starts fresh at resume.
            request.clear();
            if (Log.isLoggable("RequestTracker", Log.VERBOSE)) {
                Log.v("RequestTracker", "Paused, delaying request");
            }
            pendingRequests.add(request);
        }
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + paused + "}";
    }
}
