package requests;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import lifecycle.LifecycleTarget;

import util.CollectionUtils;

/**
 * Forwards each lifecycle call to every target; targets are held weakly, so a collected one simply
 * stops receiving calls.
 */
public final class LifecycleListenerSet implements LifecycleListener {
    private final Set targets =
            Collections.newSetFromMap(new WeakHashMap());


    @Override
    public void onStart() {
        // Loops over a snapshot so a callback may add or remove targets without disturbing the
        // iteration.
        for (LifecycleTarget lifecycleListener : (List<LifecycleTarget>) CollectionUtils.snapshot(targets)) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleTarget lifecycleListener : (List<LifecycleTarget>) CollectionUtils.snapshot(targets)) {
            lifecycleListener.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (LifecycleTarget lifecycleListener : (List<LifecycleTarget>) CollectionUtils.snapshot(targets)) {
            lifecycleListener.onDestroy();
        }
    }

    public void clearTargets() {
        targets.clear();
    }

    public List getTargets() {
        return CollectionUtils.snapshot(targets);
    }

    public void addTarget(LifecycleTarget listener) {
        targets.add(listener);
    }

    public void removeTarget(LifecycleTarget listener) {
        targets.remove(listener);
    }
}
