/*
 * Holds Glide Targets weakly and forwards onStart, onStop and onDestroy to every target in the
 * set.
 */
package requests;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class LifecycleListenerSet implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so a target nobody else references can be collected without
     * removeTarget().
     */
    private final Set targets =
            Collections.newSetFromMap(new WeakHashMap());


    @Override
    public void onStart() {
        // Iterates a snapshot copy, so a target that adds or removes targets during its callback
        // does not disturb the loop.
        for (Target lifecycleListener : (List<Target>) Util.getSnapshot(targets)) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target lifecycleListener : (List<Target>) Util.getSnapshot(targets)) {
            lifecycleListener.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (Target lifecycleListener : (List<Target>) Util.getSnapshot(targets)) {
            lifecycleListener.onDestroy();
        }
    }

    public void clearTargets() {
        targets.clear();
    }

    public List getTargets() {
        // A copy; changing it does not change the set.
        return Util.getSnapshot(targets);
    }

    public void addTarget(Target listener) {
        targets.add(listener);
    }

    public void removeTarget(Target listener) {
        targets.remove(listener);
    }
}
