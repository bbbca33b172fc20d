/*
 * Wraps LocationManager in one shared instance that passes the device's last known location to a
 * caller-supplied listener. getLngAndLat stores that listener and picks GPS over network among the
 * enabled providers. It needs at least one of the fine or coarse location permissions, then
 * reports the cached fix through onLocationResult; it always returns null. locationListener
 * forwards location changes to OnLocationChange on the same stored listener. removeListener
 * detaches locationListener from the manager, so it can only be called after getLngAndLat has set
 * that manager.
 */
package tw.com.renritia.sdk.algo.utils

import android.Manifest.permission
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import tw.com.renritia.sdk.algo.engine.PermissionsChecker
import tw.com.renritia.sdk.algo.utils.LogUtils.Companion.i

class GPSUtils private constructor(private val mContext: Context) {

    private var locationManager: LocationManager? = null
    /**
     * Replaced on every getLngAndLat call, so only the latest caller receives callbacks from
     * either path.
     */
    private var mOnLocationListener: OnLocationResultListener? = null

    interface OnLocationResultListener {
        fun onLocationResult(location: Location)
        fun OnLocationChange(location: Location)
    }

    fun getLngAndLat(onLocationResultListener: OnLocationResultListener?): String? {
        var latitude = 0.0
        var longitude = 0.0
        mOnLocationListener = onLocationResultListener
        var locationProvider: String? = null
        locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // getProviders(true) lists only enabled providers. When both GPS and network are enabled,
        // GPS wins.
        val providers: List<String> = locationManager!!.getProviders(true)
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER
            i("locationProvider is GPS_PROVIDER...")
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER
            i("locationProvider is NETWORK_PROVIDER...")
        }

        val permissionsChecker = PermissionsChecker(mContext)

        // Returns early only when both permissions are missing; holding either one is enough to
        // continue.
        if (permissionsChecker.lackPermission(permission.ACCESS_FINE_LOCATION)
            && permissionsChecker.lackPermission(permission.ACCESS_COARSE_LOCATION)
        ) {
            i("lack gps permission...")
            return null
        }

        if (locationProvider == null) {
            i("locationProvider is null...")
            return null
        }

        // getLastKnownLocation returns null when the provider has no cached fix. In that case no
        // callback is made.
        val location: Location? = locationManager!!.getLastKnownLocation(locationProvider)
        if (location != null && mOnLocationListener != null) {
            mOnLocationListener!!.onLocationResult(location)
        }


        return null
    }

    var locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            if (mOnLocationListener != null) {
                mOnLocationListener!!.OnLocationChange(location)
            }
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    fun removeListener() {
        // The !! throws if getLngAndLat has never run, because locationManager is only assigned
        // there.
        locationManager!!.removeUpdates(locationListener)
    }

    companion object {
        private var instance: GPSUtils? = null
        /**
         * The context from the first call is kept. Later calls return the same instance whatever
         * context they pass.
         */
        fun getInstance(context: Context): GPSUtils? {
            if (instance == null) {
                instance = GPSUtils(context)
            }
            return instance
        }
    }

}
