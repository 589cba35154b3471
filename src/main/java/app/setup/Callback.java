package app.setup;

/** What RemoteConfigManager.fetchRemoteConfig runs once a fetch has succeeded or failed. */
public interface Callback {
    void call();
}
