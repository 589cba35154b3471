package gestures;

/**
 * What the top and bottom gesture listeners ask of the main screen.
 */
public interface MainListener {
    void hideLoading();

    void onDialogRequested();

    void onProfileSelected();

    void onPublicationSelected();

    void onSettingsClicked();

    void showPublicationInput();
}
