/*
 * Works out which of three fixed permissions (camera, internet, network state) the app lacks.
 * lacksPermissions rebuilds the stored list on each call. getPermissions returns that same list,
 * so it is only current after lacksPermissions has run.
 */
package tw.com.renritia.sdk.algo.engine

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

class PermissionsChecker(context: Context) {
    private val mContext: Context? = context.applicationContext
    private val requiredPermissions: MutableList<String> = ArrayList()

    fun lacksPermissions(): Boolean {
        requiredPermissions.clear()
        for (permission in PERMISSIONS) {
            if (lackPermission(permission)) {
                requiredPermissions.add(permission)
            }
        }
        return !requiredPermissions.isEmpty()
    }

    fun getPermissions(): List<String> {
        return requiredPermissions
    }

    fun lackPermission(permission: String?): Boolean {
        // If the stored context is null, the check compares null with PERMISSION_GRANTED, so every
        // permission counts as lacking.
        return mContext?.packageManager?.checkPermission(permission!!, mContext.packageName) != PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    }
}
