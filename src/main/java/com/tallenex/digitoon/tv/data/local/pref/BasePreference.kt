package com.tallenex.digitoon.tv.data.local.pref

import android.content.Context
import android.content.SharedPreferences

/**
 * A SharedPreferences file with the given name. create must run before getValue or putValue.
 */
abstract class BasePreference(private val name: String) {

    private lateinit var preferences: SharedPreferences

    fun create(context: Context) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * The default's type picks the stored type: String, Int or Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, default: T): T = when (default) {
        is String -> preferences.getString(key, default)
        is Int -> preferences.getInt(key, default)
        is Boolean -> preferences.getBoolean(key, default)
        else -> throw IllegalArgumentException("Unsupported preference type for $key")
    } as T

    fun <T> putValue(key: String, value: T) {
        preferences.edit().apply {
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                else -> throw IllegalArgumentException("Unsupported preference type for $key")
            }
        }.apply()
    }
}
