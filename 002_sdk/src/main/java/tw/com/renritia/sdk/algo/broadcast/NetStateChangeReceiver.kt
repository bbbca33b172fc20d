/*
 * Listens for Android connectivity broadcasts through one shared receiver instance and passes each
 * change on to registered listeners. The companion functions register that instance with a Context
 * and add or remove listeners on its list, so listeners added before or after registerReceiver all
 * share the same list. On each broadcast, onReceive refreshes the static isConnect flag and posts
 * an EventBus message when the connection is lost. It then calls onConnect or disConnect on every
 * listener.
 */
package tw.com.renritia.sdk.algo.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import tw.com.renritia.sdk.algo.configuration.Constant
import tw.com.renritia.sdk.algo.engine.SdkException
import org.greenrobot.eventbus.EventBus
import tw.com.renritia.sdk.algo.eventbus.EventMessage
import tw.com.renritia.sdk.algo.utils.LogUtils
import tw.com.renritia.sdk.algo.utils.NetUtil

/**
 * 网络状态变化广播接收器
 */
class NetStateChangeReceiver : BroadcastReceiver() {

    /**
     * 持有Observer列表
     */
    private val mObservers: MutableList<NetStateListener>? = ArrayList()

    /**
     * 收通知变化
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            // Connectivity is read once per broadcast: isConnect follows it and a loss posts one
            // event, however many observers are registered.
            isConnect = NetUtil.isConnected
            if (!isConnect) {
                // The ordinal is sent, so reordering StatusCode changes the value received.
                EventBus.getDefault()!!.post(EventMessage(SdkException.StatusCode.INTERNET_ANOMALY.ordinal))
            }
            // Listeners are called in the order they were added, on the thread that delivers the
            // broadcast.
            val values: Iterator<NetStateListener> = mObservers!!.iterator()
            while (values.hasNext()) {
                val observer: NetStateListener = values.next()
                if (isConnect) {
                    LogUtils.i(Constant.Message.WHNETWORK_IS_OK)
                    observer.onConnect()
                } else {
                    LogUtils.i(Constant.Message.WHNETWORK_IS_NOT_OK)
                    observer.disConnect()
                }
            }
        }
    }

    /**
     * 单例实例持有类，可延时加载
     */
    private object InstanceHolder {
        /**
         * Created on first use of the companion, so registerReceiver and the observer methods all
         * act on this one object.
         */
        val instance = NetStateChangeReceiver()
    }


    companion object {
        /**
         * Stays false until the first connectivity broadcast arrives.
         */
        var isConnect = false

        /**
         * 注册广播
         */
        fun registerReceiver(context: Context) {
            val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            context.registerReceiver(InstanceHolder.instance, intentFilter)
        }

        /**
         * 取消广播
         */
        fun unRegisterReceiver(context: Context) {
            // Must be the instance passed to registerReceiver; Android throws
            // IllegalArgumentException if it is not currently registered.
            context.unregisterReceiver(InstanceHolder.instance)
        }

        /**
         * 注册状态监听
         */
        fun registerObserver(observer: NetStateListener?) {
            if (observer == null) return
            // Duplicate registrations are ignored, so each listener gets one call per broadcast.
            if (!InstanceHolder.instance.mObservers!!.contains(observer))
                InstanceHolder.instance.mObservers.add(observer)
        }

        /**
         * 取消状态监听
         */
        fun unRegisterObserver(observer: NetStateListener?) {
            if (observer == null) return
            if (InstanceHolder.instance.mObservers == null) return
            InstanceHolder.instance.mObservers.remove(observer)
        }
    }


    interface NetStateListener {
        fun onConnect()
        fun disConnect()
    }


}
