/*
 * Reads app settings from Firebase Remote Config and refreshes them. Each getter reads one fixed
 * parameter key from the shared FirebaseRemoteConfig instance at call time. That gives the
 * activated remote value, else the in-app default, else an empty string. getPerformances also
 * decodes its parameter as JSON. fetchRemoteConfig installs the defaults and a one-hour fetch
 * interval, then fetches and activates, so getters reflect newly fetched values once onSuccess
 * runs.
 */
package app.setup;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.aldano.R;
import com.aldano.model.VideoItems;

import java.util.ArrayList;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

public final class RemoteConfigManager {

    public static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    /**
     * Yields "" when the key has neither a fetched nor a default value; the next four getters
     * behave the same way.
     */
    public final String getDisruptedVersion() {
        String string = FirebaseRemoteConfig.getInstance().getString("aldano_disrupted_version_android");
        Intrinsics.checkNotNullExpressionValue(string, "getInstance().getString(\u2026CONFIG_DISRUPTED_VERSION)");
        return string;
    }

    public final String getLastVersion() {
        String string = FirebaseRemoteConfig.getInstance().getString("aldano_last_version_android");
        Intrinsics.checkNotNullExpressionValue(string, "getInstance().getString(\u2026MOTE_CONFIG_LAST_VERSION)");
        return string;
    }

    public final String getProductCode() {
        String string = FirebaseRemoteConfig.getInstance().getString("aldano_product_code_android");
        Intrinsics.checkNotNullExpressionValue(string, "getInstance().getString(\u2026MOTE_CONFIG_PRODUCT_CODE)");
        return string;
    }

    public final String getMoreApps() {
        String string = FirebaseRemoteConfig.getInstance().getString("aldano_more_apps");
        Intrinsics.checkNotNullExpressionValue(string, "getInstance().getString(\u2026.REMOTE_CONFIG_MORE_APPS)");
        return string;
    }

    public final String getInstructions() {
        String string = FirebaseRemoteConfig.getInstance().getString("aldano_instructions");
        Intrinsics.checkNotNullExpressionValue(string, "getInstance().getString(\u2026MOTE_CONFIG_INSTRUCTIONS)");
        return string;
    }

    public final String getAuthMail() {
        return FirebaseRemoteConfig.getInstance().getString("aldano_auth_mail");
    }

    public final String getAuthPass() {
        return FirebaseRemoteConfig.getInstance().getString("aldano_auth_pass");
    }

    /**
     * Static, unlike the other getters, so it is called on the class rather than through INSTANCE.
     * An empty parameter gives an empty VideoItems without calling Gson.
     */
    public static final VideoItems getPerformances() {
        String string = FirebaseRemoteConfig.getInstance().getString("aldano_performances");
        Intrinsics.checkNotNullExpressionValue(string, "getInstance().getString(\u2026MOTE_CONFIG_PERFORMANCES)");
        if (string.length() == 0) {
            return new VideoItems(new ArrayList());
        }
        Object fromJson = new Gson().fromJson(string, VideoItems.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(perf, VideoItems::class.java)");
        return (VideoItems) fromJson;
    }

    /**
     * onSuccess runs after a successful fetch and activation, and onFailure runs after an
     * unsuccessful one. Either may be null, in which case nothing is called.
     */
    public final void fetchRemoteConfig(final Callback onSuccess, final Callback onFailure) {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        // Defaults come from the remote_config_defaults XML resource and fill in any key the
        // backend has not supplied.
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        // A fetch within 3600 seconds of the last successful one is served from the cache instead
        // of the backend.
        remoteConfig.setConfigSettings(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build());
        // A failed fetch reaches both listeners: onFetchComplete calls onFailure and onFetchError
        // prints the stack trace.
        remoteConfig.fetch().addOnCompleteListener(task -> {
            onFetchComplete(remoteConfig, onSuccess, onFailure, task);
        }).addOnFailureListener(exception -> {
            onFetchError(exception);
        });
    }

    private static final void onFetchComplete(FirebaseRemoteConfig remoteConfig, Callback onSuccess, Callback onFailure, Task task) {
        Intrinsics.checkNotNullParameter(remoteConfig, "$firebaseRemoteConfig");
        Intrinsics.checkNotNullParameter(task, "task");
        // The activation task's outcome is not checked, so onSuccess runs once activation
        // finishes, whether or not it succeeded.
        if (task.isSuccessful()) {
            // Call back once activation completes, so that onSuccess's reads see the fetched
            // values.
            remoteConfig.activate().addOnCompleteListener(activation -> {
                if (onSuccess != null) {
                    onSuccess.call();
                }
            });
            return;
        }
        if (onFailure != null) {
            onFailure.call();
        }
    }

    /**
     * Only logs the error; callers learn of the failure through onFailure.
     */
    private static final void onFetchError(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "e");
        exception.printStackTrace();
    }
}
