/*
 * Keeps app settings and cached strings in one private SharedPreferences file through a single
 * shared instance. setUpDataStorageManager must run with a Context before getInstance returns
 * anything but null. Named methods read and write fixed keys such as the video position, a
 * tutorial flag, cached section, type and champion strings, and the locale. The add and get
 * methods take any key. Writes use apply, which is asynchronous, except saveCurrentLocale, which
 * uses commit.
 */
package com.renvodex.predictions.engine.manager

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

class DataStorageManager private constructor(context: Context) {
    /**
     * Each method checks this for null and then does nothing or returns the caller's default.
     */
    private val mSharedPreferences: SharedPreferences?

    init {
        mSharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * this will save the video position to
     * the app saved data
     *
     * @param position stored value
     */
    fun saveVideoPosition(position: Int) {
        if (mSharedPreferences != null) {
            val editor = mSharedPreferences.edit()
            editor?.putInt("posVideo", position)?.apply()
        }
    }

    /**
     * Returns 0 both when no position was saved and when preferences are unavailable.
     */
    fun getVideoPosition(): Int {
        return mSharedPreferences?.getInt("posVideo", 0) ?: 0
    }

    fun setReadLaterTutorialRead() {
        if (mSharedPreferences != null) {
            val editor = mSharedPreferences.edit()
            editor?.putBoolean("readlater_tutorial_key", true)?.apply()
        }
    }

    fun getReadLaterTutorialVal(): Boolean {
        return mSharedPreferences?.getBoolean("readlater_tutorial_key", false) ?: false
    }

    fun cacheAllSections(allSection: String?) {
        if (mSharedPreferences != null) {
            val editor = mSharedPreferences.edit()
            editor?.putString("all_sections", allSection)?.apply()
        }
    }

    fun cacheAllTypes(allTypes: String?) {
        if (mSharedPreferences != null) {
            val editor = mSharedPreferences.edit()
            editor?.putString("all_types", allTypes)?.apply()
        }
    }

    fun cacheAllChampions(allChampions: String?) {
        if (mSharedPreferences != null) {
            val editor = mSharedPreferences.edit()
            editor?.putString("all_champions", allChampions)?.apply()
        }
    }

    /**
     * commit writes synchronously and returns whether the write succeeded; a null store also gives
     * false. Storing null removes the key, so isCurrentLocaleSet then reports false.
     */
    fun saveCurrentLocale(currentLocale: String?): Boolean {
        return if (mSharedPreferences != null) {
            val editor = mSharedPreferences.edit()
            editor?.putString("current-Locale", currentLocale)?.commit() ?: false
        } else false
    }

    fun getCurrentLocale(): String? {
        // An unset locale reads as "", the same as a stored empty string; use isCurrentLocaleSet
        // to tell them apart.
        return if (mSharedPreferences != null) mSharedPreferences.getString("current-Locale", "") else ""
    }

    fun isCurrentLocaleSet(): Boolean {
        return mSharedPreferences != null && mSharedPreferences.contains("current-Locale")
    }

    fun clearCurrentLocale() {
        if (mSharedPreferences != null) {
            val editor = mSharedPreferences.edit()
            editor?.remove("current-Locale")?.apply()
        }
    }

    fun getBooleanValue(key: String?, def: Boolean): Boolean {
        // A null or empty key returns the default without reading, e.g. getBooleanValue("", true)
        // gives true.
        return if (mSharedPreferences == null || TextUtils.isEmpty(key)) def else mSharedPreferences.getBoolean(key, def)
    }
    fun getIntValue(key: String?, defaultValue: Int): Int {
        return if (mSharedPreferences == null || TextUtils.isEmpty(key)) defaultValue else mSharedPreferences.getInt(key, defaultValue)
    }

    fun getStringValue(key: String?, defaultValue: String?): String? {
        return if (mSharedPreferences == null || TextUtils.isEmpty(key)) defaultValue else mSharedPreferences.getString(key, defaultValue)
    }

    fun addInt(key: String?, value: Int) {
        // Null or empty keys are ignored without error, matching the getters, which return
        // defaults for such keys.
        if (mSharedPreferences == null || key == null || key.isEmpty()) {
            return
        }
        mSharedPreferences.edit().putInt(key, value).apply()
    }

    fun addBoolean(key: String?, value: Boolean) {
        if (mSharedPreferences == null || key == null || key.isEmpty()) {
            return
        }
        mSharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun addString(key: String?, value: String?) {
        if (mSharedPreferences == null || key == null || key.isEmpty()) {
            return
        }
        // Passing a null value removes the key, so getStringValue then returns the caller's
        // default.
        mSharedPreferences.edit().putString(key, value).apply()
    }

    companion object {
        private val SHARED_PREFERENCE_NAME = "PredictPref"

        private var instance: DataStorageManager? = null

        /**
         * Only the first call creates the instance; later calls, even with another Context, keep
         * the existing one.
         */
        fun setUpDataStorageManager(context: Context) {
            if (getInstance() == null) {
                instance = DataStorageManager(context)
            }
        }

        /**
         * Returns null until setUpDataStorageManager has run, so callers must handle null.
         */
        fun getInstance(): DataStorageManager? {
            return instance
        }
    }
}
