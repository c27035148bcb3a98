package de.aldera.boozeup;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen: the card, game and player preferences in one list. Changes are written to the
 * default SharedPreferences, where the other screens read them.
 */
public class activity_settings extends PreferenceActivity {

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_cards);
        addPreferencesFromResource(R.xml.pref_game);
        addPreferencesFromResource(R.xml.pref_players);
    }
}
