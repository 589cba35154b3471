/*
 * Keeps the app's setup state in one private SharedPreferences file named by PREFS_NAME. That
 * state is a set of boolean switches, the last publication URL, a marker for which trick source is
 * selected, and JSON-encoded profile and publication lists. Each getter opens the preferences
 * again and reads one key with a fixed default. Each setter writes one key through an editor and
 * apply(), so this object holds no state of its own. The lists round-trip through Gson: callers
 * get a decoded list, change it, then save the whole list back. addPublication needs
 * setLastPublication to have run first, because it builds the new entry from the stored last URL.
 */
package app.setup;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldano.model.ProfileList;
import com.aldano.model.Publication;
import com.aldano.model.PublicationsList;

import net.dalnera.url.InstagramUrlFetcher;
import net.dalnera.url.UrlSaver;
import net.dalnera.url.UrlSource;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton reached through INSTANCE; every method takes a Context and opens the preferences again
 * rather than caching them.
 */
public final class PreferencesManager {
    public static final PreferencesManager INSTANCE = new PreferencesManager();

    /**
     * Name of the preferences file; renaming it or any key below leaves values already saved on a
     * device unread.
     */
    private static final String PREFS_NAME = "setup_manager";
    private static final String VIBRATION_ENABLED = "vibration_enabled";
    private static final String DOT_ENABLED = "dot_enabled";
    private static final String TRICK_ENABLED = "trick_enabled";
    private static final String SELECTED_LAST_TRICK_PROFILE = "selected_last_trick_profile";
    private static final String SELECTED_TRICK = "selected_trick";
    private static final String SELECTED_TRICK_PUBLICATION = "selected_trick_publication";
    private static final String SELECTED_TRICK_PROFILE = "selected_trick_profile";
    private static final String PROFILES_LIST = "profiles_list";
    private static final String PUBLICATIONS_LIST = "publications_list";
    private static final String LAST_PUBLICATION = "last_publication";
    private static final String USER_LOCKED = "USER_LOCKED";
    private static final String FIRST_SETUP_DONE = "first_setup";

    private PreferencesManager() {
    }

    /**
     * Defaults to true, so vibration counts as on until setVibrationEnabled stores false; dots
     * default on the same way.
     */
    public final boolean isVibrationEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(VIBRATION_ENABLED, true);
    }

    public final boolean isDotEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(DOT_ENABLED, true);
    }

    /**
     * Defaults to false, as does isSelectedLastTrickProfile, until the matching setter stores
     * true.
     */
    public final boolean isTrickEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(TRICK_ENABLED, false);
    }

    public final boolean isSelectedLastTrickProfile(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(SELECTED_LAST_TRICK_PROFILE, false);
    }

    /**
     * Reads the FIRST_SETUP_DONE flag, so a fresh install returns false and the result is true
     * only after markFirstSetupDone has run.
     */
    public final boolean isFirstSetup(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(FIRST_SETUP_DONE, false);
    }

    /**
     * Null until setLastPublication stores a URL; addPublication treats that null as a reason to
     * refuse.
     */
    public final String getLastPublication(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(LAST_PUBLICATION, null);
    }

    /**
     * Here the two trick constants act as stored values under SELECTED_TRICK, not as keys.
     * SELECTED_TRICK_PROFILE yields a new InstagramUrlFetcher and SELECTED_TRICK_PUBLICATION a new
     * UrlSaver. An unset key, read as "", or any other string yields null, so callers must handle
     * the case where no trick is chosen.
     */
    public final UrlSource getSelectedTrick(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String selectedTrick = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(SELECTED_TRICK, "");
        if (Intrinsics.areEqual(selectedTrick, SELECTED_TRICK_PROFILE)) {
            return new InstagramUrlFetcher();
        }
        if (Intrinsics.areEqual(selectedTrick, SELECTED_TRICK_PUBLICATION)) {
            return new UrlSaver();
        }
        return null;
    }

    /**
     * Returns the profile at the stored selected index, or null when the list is empty or the
     * index is negative; for example, selected -1 gives null.
     */
    public final String getSelectedProfile(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ProfileList profilesList = getProfilesList(context);
        if (profilesList.getList().isEmpty()) {
            return null;
        }
        if (profilesList.getSelected() < 0) {
            return null;
        }
        return profilesList.getList().get(profilesList.getSelected());
    }

    /**
     * An absent or empty PROFILES_LIST gives a new empty ProfileList. Otherwise the JSON written
     * by saveProfilesList is decoded, so changes to the result persist only after saveProfilesList
     * is called.
     */
    public final ProfileList getProfilesList(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String profilesJson = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(PROFILES_LIST, "");
        if (profilesJson == null || profilesJson.length() == 0) {
            return new ProfileList();
        }
        Object fromJson = new Gson().fromJson(profilesJson, ProfileList.class);
        // Throws instead of returning null if Gson decodes the stored text to null.
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(result, ProfileList::class.java)");
        return (ProfileList) fromJson;
    }

    /**
     * Unlike getSelectedProfile, this also bounds the index from above before reading the entry's
     * URL.
     */
    public final String getSelectedPublicationUrl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PublicationsList publicationsList = getPublicationsList(context);
        if (publicationsList.getList().isEmpty()) {
            return null;
        }
        if (publicationsList.getSelected() < 0) {
            return null;
        }
        // With three publications the valid indexes are 0 to 2; a selected index of 3 exceeds 3 -
        // 1 = 2, so the method returns null.
        if (publicationsList.getSelected() > publicationsList.getList().size() - 1) {
            return null;
        }
        Publication publication = publicationsList.getList().get(publicationsList.getSelected());
        return publication.getUrl();
    }

    /**
     * Same decoding as getProfilesList, using PUBLICATIONS_LIST and an empty PublicationsList as
     * the fallback.
     */
    public final PublicationsList getPublicationsList(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String publicationsJson = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(PUBLICATIONS_LIST, "");
        if (publicationsJson == null || publicationsJson.length() == 0) {
            return new PublicationsList();
        }
        Object fromJson = new Gson().fromJson(publicationsJson, PublicationsList.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(result, \u2026icationsList::class.java)");
        return (PublicationsList) fromJson;
    }

    /**
     * Defaults to true, so the user counts as locked until unlockUser stores false.
     */
    public final boolean isUserLocked(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(USER_LOCKED, true);
    }

    /**
     * Appends a Publication that pairs tag with the stored last URL, then saves the whole list. It
     * returns false and writes nothing when no last URL exists. Duplicates are not checked, so the
     * same URL can be added more than once.
     */
    public final boolean addPublication(Context context, String tag) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tag, "tag");
        PublicationsList publicationsList = getPublicationsList(context);
        String lastPublication = getLastPublication(context);
        if (lastPublication == null) {
            return false;
        }
        publicationsList.getList().add(new Publication(tag, lastPublication));
        // A size of 1 after the add means the list was empty, so the first entry becomes selected;
        // later adds leave the selection where it is.
        if (publicationsList.getList().size() == 1) {
            publicationsList.setSelected(0);
        }
        savePublicationsList(context, publicationsList);
        return true;
    }

    public final void setVibrationEnabled(Context context, boolean enabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(VIBRATION_ENABLED, enabled);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read straight after already sees the new value.
        editor.apply();
    }

    public final void setDotEnabled(Context context, boolean enabled) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(DOT_ENABLED, enabled);
        editor.apply();
    }

    /**
     * Takes the flag before the Context, the reverse of the other setters.
     */
    public final void setTrickEnabled(boolean enabled, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(TRICK_ENABLED, enabled);
        editor.apply();
    }

    public final void markFirstSetupDone(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns early once the flag is set; this method only ever moves it from false to true.
        if (isFirstSetup(context)) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(FIRST_SETUP_DONE, true);
        editor.apply();
    }

    /**
     * Overwrites any earlier URL; addPublication reads this value.
     */
    public final void setLastPublication(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(LAST_PUBLICATION, url);
        editor.apply();
    }

    public final void setSelectedLastTrickProfile(Context context, boolean selected) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(SELECTED_LAST_TRICK_PROFILE, selected);
        editor.apply();
    }

    /**
     * getSelectedTrick reads this marker back as an InstagramUrlFetcher. selectTrickPublication
     * writes the same key, so the later of the two calls wins.
     */
    public final void selectTrickProfile(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(SELECTED_TRICK, SELECTED_TRICK_PROFILE);
        editor.apply();
    }

    /**
     * Replaces the stored profile list, including its selected index, with the JSON of profiles.
     */
    public final void saveProfilesList(Context context, ProfileList profiles) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(profiles, "profiles");
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PROFILES_LIST, new Gson().toJson(profiles));
        editor.apply();
    }

    /**
     * Replaces the stored publication list with the JSON of publications; addPublication saves
     * through this method.
     */
    public final void savePublicationsList(Context context, PublicationsList publications) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(publications, "publications");
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(PUBLICATIONS_LIST, new Gson().toJson(publications));
        editor.apply();
    }

    /**
     * Within this class only this method writes USER_LOCKED, and it writes false.
     */
    public final void unlockUser(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(USER_LOCKED, false);
        editor.apply();
    }

    /**
     * Stores SELECTED_TRICK_PUBLICATION under SELECTED_TRICK, which getSelectedTrick reads back as
     * a UrlSaver.
     */
    public final void selectTrickPublication(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(SELECTED_TRICK, SELECTED_TRICK_PUBLICATION);
        editor.apply();
    }
}
