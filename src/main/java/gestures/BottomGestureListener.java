package gestures;

import android.content.Context;

import app.setup.PreferencesManager;
import app.setup.VibrationHelper;

/**
 * The bottom area: a tap arms the publication trick, a double tap asks for a tag to save the last
 * visited publication under.
 */
public final class BottomGestureListener extends TrickGestureListener {

    public BottomGestureListener(Context context, MainListener listener) {
        super(context, listener);
    }

    @Override
    protected void armTrick() {
        PreferencesManager.INSTANCE.selectTrickPublication(context);
        listener.onPublicationSelected();
    }

    @Override
    protected void onSecondAction() {
        listener.showPublicationInput();
    }

    @Override
    protected void vibrate() {
        VibrationHelper.INSTANCE.vibratePattern(context);
    }
}
