package gestures;

import android.content.Context;

import app.setup.PreferencesManager;
import app.setup.VibrationHelper;

/**
 * The top area: a tap arms the profile trick, a double tap opens settings.
 */
public final class TopGestureListener extends TrickGestureListener {

    public TopGestureListener(Context context, MainListener listener) {
        super(context, listener);
    }

    @Override
    protected void armTrick() {
        PreferencesManager.INSTANCE.selectTrickProfile(context);
        listener.onProfileSelected();
    }

    @Override
    protected void onSecondAction() {
        listener.onSettingsClicked();
    }

    @Override
    protected void vibrate() {
        VibrationHelper.INSTANCE.vibrateTap(context);
    }
}
