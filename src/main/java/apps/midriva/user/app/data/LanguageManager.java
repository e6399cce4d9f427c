/*
 * Builds the language choices for a picker and stores the user's pick in the shared preferences.
 */
package apps.midriva.user.app.data;

import android.content.Context;

import apps.midriva.user.R;
import apps.midriva.user.app.business.BaseItem;
import apps.midriva.user.app.data.models.LanguageModel;
import apps.midriva.user.app.data.preferences.PreferenceUtils;
import apps.midriva.user.app.data.preferences.SharedPreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The languages the app speaks and the user's choice among them.
 */
public class LanguageManager {

    /**
     * Builds a fresh list on each call, English then Spanish, with names from string resources; no
     * entry starts selected.
     */
    public static List<BaseItem> getLanguageList(Context context) {
        List<BaseItem> languages = new ArrayList<>();
        languages.add(new LanguageModel(PreferenceUtils.KEY_LOCALE_EN, context.getString(R.string.english)));
        languages.add(new LanguageModel(PreferenceUtils.KEY_LOCALE_ES, context.getString(R.string.spanish)));
        return languages;
    }

    public static void setUserPreferredLanguage(String languageCode) {
        // Two separate commits: the code first, then the flag saying a choice was made. The code
        // is stored unchecked, and SharedPreferenceManager must already be set up.
        SharedPreferenceManager.getInstance().save(PreferenceUtils.PREFERRED_LANGUAGE, languageCode);
        SharedPreferenceManager.getInstance().save(PreferenceUtils.IS_LANGUAGE_SELECTED, true);
    }
}
