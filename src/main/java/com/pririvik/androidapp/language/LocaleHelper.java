/*
 * Keeps one language string in a private preference file and turns it into a Locale that is
 * applied to a new configuration context. setLocale writes the string before building the context,
 * so a later onAttach reads it back. Both methods go through updateResources, which also changes
 * the JVM default locale. Only the returned context carries the language, so callers must use it
 * in place of the one they passed in.
 */
package com.pririvik.androidapp.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app's language to a context. setLocale records the language and applies it;
 * onAttach wraps an activity's base context with the recorded language, or the given default when
 * none was recorded. Languages are "en" or "en_GB" style (language, optional country).
 */
public class LocaleHelper {

    private static final String LOCALE_PREF = "LOCALE_HELPER_PREF";
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static Context onAttach(Context context, String defaultLanguage) {
        // With no context there is no preference file to read, so null is returned instead of
        // throwing.
        if (context == null) return null;
        String language = getPersistedData(context, defaultLanguage);
        return updateResources(context, language);
    }

    public static Context setLocale(Context context, String language) {
        persist(context, language);
        return updateResources(context, language);
    }

    private static String getPersistedData(Context context, String defaultLanguage) {
        SharedPreferences preferences = context.getSharedPreferences(LOCALE_PREF, Context.MODE_PRIVATE);
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    private static void persist(Context context, String language) {
        SharedPreferences.Editor editor = context.getSharedPreferences(LOCALE_PREF, Context.MODE_PRIVATE).edit();
        editor.putString(SELECTED_LANGUAGE, language);
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // value, so an onAttach right after this sees it.
        editor.apply();
    }

    private static Locale toLocale(String language) {
        // A null or empty string falls back to the JVM default, which an earlier call here may
        // already have changed.
        if (language == null || language.isEmpty()) return Locale.getDefault();
        // Splits on underscore or hyphen. "en_GB" and "en-GB" both give language "en" and country
        // "GB", and any third part is dropped.
        String[] parts = language.split("[_-]");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = toLocale(language);
        // Changes the process-wide default as well, so locale-dependent formatting elsewhere
        // follows the chosen language.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Works on a copy, so the resources' own configuration is left untouched.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
