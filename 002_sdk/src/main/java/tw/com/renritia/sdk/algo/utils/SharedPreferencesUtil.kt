/*
 * Stores values in one private SharedPreferences file. Strings, Ints, Floats, Longs and Booleans
 * use their native setters, and any other value is saved as a Gson JSON string. Without init, the
 * context-free methods do nothing or return null; the Context overloads call init first when
 * needed. contains opens the file directly, so it works before init.
 */
package tw.com.renritia.sdk.algo.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

object SharedPreferencesUtil {

    private var preference: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        preference = context.getSharedPreferences(
            getSpName(context),
            Context.MODE_PRIVATE
        )
    }

    private fun getSpName(context: Context): String {
        // For package "com.example" the file is "com.example_algo_preferences".
        return context.packageName + "_algo_preferences"
    }

    @JvmStatic
    fun post(key: String, o: Any?) {
        // A null editor means init has not run, and the call does nothing.
        val editor = preference?.edit() ?: return
        try {
            // The type is checked in this order. A Double matches none of the branches, so 1.5 is
            // stored as the JSON string "1.5", and null is stored as the string "null".
            when (o) {
                is String -> {
                    editor.putString(key, o)
                }

                is Int -> {
                    editor.putInt(key, o)
                }

                is Float -> {
                    editor.putFloat(key, o)
                }

                is Long -> {
                    editor.putLong(key, o)
                }

                is Boolean -> {
                    editor.putBoolean(key, o)
                }

                else -> {
                    editor.putString(key, Gson().toJson(o))
                }
            }
        } catch (e: Exception) {
        }
        // Exceptions above are swallowed, and apply still commits whatever was put; apply writes
        // asynchronously.
        editor.apply()
    }

    operator fun get(key: String, defaultObject: Any): Any? {

        // The runtime type of defaultObject chooses the getter and has to match the stored type,
        // or SharedPreferences throws ClassCastException.
        return when (defaultObject) {
            is String -> {
                preference?.getString(key, defaultObject)
            }

            is Int -> {
                preference?.getInt(key, defaultObject)
            }

            is Boolean -> {
                preference?.getBoolean(key, defaultObject)
            }

            is Float -> {
                preference?.getFloat(key, defaultObject)
            }

            is Long -> {
                preference?.getLong(key, defaultObject)
            }

            else -> {
                val json = preference?.getString(key, "")
                // A missing or empty value returns defaultObject; otherwise the JSON is decoded
                // into defaultObject's class.
                if (json.isNullOrEmpty()) defaultObject else Gson().fromJson(
                    json,
                    defaultObject.javaClass
                )
            }
        }
    }

    operator fun get(key: String, cls: Class<*>): Any? {
        val json = preference?.getString(key, "")
        // Gives null for a missing or empty value.
        return if (json.isNullOrEmpty()) null else Gson().fromJson(json, cls)
    }

    fun remove(key: String) {
        val editor = preference?.edit() ?: return
        editor.remove(key)
        editor.apply()
    }

    fun clear() {
        val editor = preference?.edit() ?: return
        editor.clear()
        editor.apply()
    }

    /**
     * The same calls for callers that hold a Context: the preferences are opened on first use.
     */
    @JvmStatic
    fun post(context: Context, key: String, o: Any?) {
        // init runs only while preference is null, so a later context never replaces the file
        // already opened.
        if (preference == null) init(context)
        post(key, o)
    }

    operator fun get(context: Context, key: String, defaultObject: Any): Any? {
        if (preference == null) init(context)
        return get(key, defaultObject)
    }

    operator fun get(context: Context, key: String, cls: Class<*>): Any? {
        if (preference == null) init(context)
        return get(key, cls)
    }

    fun remove(context: Context, key: String) {
        if (preference == null) init(context)
        remove(key)
    }

    fun contains(context: Context, key: String?): Boolean {
        val sp = context.getSharedPreferences(getSpName(context), Context.MODE_PRIVATE)
        return sp.contains(key)
    }
}
