package gestures;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.setup.PreferencesManager;
import app.setup.VibrationHelper;

/**
 * A confirmed single tap arms this area's trick, a double tap runs its second action and a long
 * press disarms the trick. A locked user gets the unlock dialog instead of a trick. Each action
 * vibrates while vibration is enabled.
 */
abstract class TrickGestureListener extends GestureDetector.SimpleOnGestureListener {
    protected final Context context;
    protected final MainListener listener;

    TrickGestureListener(Context context, MainListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Selects this area's trick and reports it. */
    protected abstract void armTrick();

    protected abstract void onSecondAction();

    protected abstract void vibrate();

    @Override
    public boolean onDown(MotionEvent event) {
        // True keeps the rest of the gesture coming to the detector.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (PreferencesManager.INSTANCE.isUserLocked(context)) {
            listener.onDialogRequested();
            return true;
        }
        PreferencesManager.INSTANCE.setTrickEnabled(true, context);
        if (PreferencesManager.INSTANCE.isVibrationEnabled(context)) {
            vibrate();
        }
        armTrick();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (PreferencesManager.INSTANCE.isVibrationEnabled(context)) {
            vibrate();
        }
        onSecondAction();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        PreferencesManager.INSTANCE.setTrickEnabled(false, context);
        if (PreferencesManager.INSTANCE.isVibrationEnabled(context)) {
            VibrationHelper.INSTANCE.vibrateShort(context);
        }
        listener.hideLoading();
    }
}
