/*
 * Plays three fixed effects on the system Vibrator: a two-pulse pattern, a 90 ms tap and a 200 ms
 * buzz. Each call looks the service up again and throws before vibrating if none is returned.
 */
package app.setup;

import android.content.Context;
import android.os.Vibrator;

import kotlin.jvm.internal.Intrinsics;

public final class VibrationHelper {
    public static final VibrationHelper INSTANCE = new VibrationHelper();

    private VibrationHelper() {
    }

    public final void vibratePattern(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object systemService = context.getSystemService(Context.VIBRATOR_SERVICE);
        // Off and on times alternate in milliseconds: wait 0, vibrate 90, pause 60, vibrate 90.
        long[] pattern = {0, 90, 60, 90};
        Vibrator vibrator = (Vibrator) systemService;
        Intrinsics.checkNotNull(vibrator);
        // A repeat index of -1 plays the pattern once.
        vibrator.vibrate(pattern, -1);
    }

    public final void vibrateTap(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object systemService = context.getSystemService(Context.VIBRATOR_SERVICE);
        Vibrator vibrator = (Vibrator) systemService;
        Intrinsics.checkNotNull(vibrator);
        vibrator.vibrate(90L);
    }

    public final void vibrateShort(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object systemService = context.getSystemService(Context.VIBRATOR_SERVICE);
        Vibrator vibrator = (Vibrator) systemService;
        Intrinsics.checkNotNull(vibrator);
        vibrator.vibrate(200L);
    }
}
