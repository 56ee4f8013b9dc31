/*
 * Creates four Preferences DataStores on the given context through preferencesDataStore delegates,
 * each backed by the file named in its delegate. Only the setting and alarm talk stores are
 * exposed as public properties. The tip and tab stores are read once in init and never exposed.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

class SettingsPreferences(
    val context: Context
) {
    /**
    dataStore 설정
     */
    private val Context.settingPreferences: DataStore<Preferences> by preferencesDataStore(name = "settingPreferences")

    private val Context.alarmTalkPreferences: DataStore<Preferences> by preferencesDataStore(name = "alarmTalkPreferences")

    private val Context.tipPreferences: DataStore<Preferences> by preferencesDataStore(name = "tipPreferences")

    private val Context.tabPreferences: DataStore<Preferences> by preferencesDataStore(name = "tabPreferences")

    /**
     * Evaluated once during construction, so every later read returns the store held in this
     * field.
     */
    val settingPreferences:DataStore<Preferences> =
        context.settingPreferences

    val alarmTalkPreferences:DataStore<Preferences> =
        context.alarmTalkPreferences

    init {
        // tip, tab 저장소도 생성 시 함께 연다
        context.tipPreferences
        context.tabPreferences
    }
}
