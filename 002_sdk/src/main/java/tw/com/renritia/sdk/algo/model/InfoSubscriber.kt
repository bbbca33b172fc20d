/*
 * Fans sensor readings (ISO and frame duration) out to listeners through one lazily created shared
 * instance. Callers fetch instance, register a Listener, and each updateData call hands the same
 * Info, possibly null, to every listener in registration order.
 */
package tw.com.renritia.sdk.algo.model

/**
 * 把 Info 参数分发给已注册的监听者
 */
class InfoSubscriber private constructor() {
    private val mListenerList: MutableList<Listener> = ArrayList()

    /**
     * 注册监听当前类，获取到参数后收到通知
     */
    fun register(listener: Listener) {
        // The contains check keeps a listener from being added twice, so it gets one update per
        // call.
        if (!mListenerList.contains(listener)) {
            mListenerList.add(listener)
        }
    }

    /**
     * 反注册监听当前类，不再关注参数
     */
    fun unregister(listener: Listener) {
        // Removing a listener that was never registered leaves the list unchanged.
        mListenerList.remove(listener)
    }

    /**
     * 通知所有实现 [InfoSubscriber.Listener] 接口的已注册监听者
     *
     * @param info 新的参数
     */
    fun updateData(info: Info?) {
        for (listener in mListenerList) {
            listener.update(info)
        }
    }

    /**
     * 用于其它类监听当前类传入的参数进行解析处理
     */
    interface Listener {
        fun update(info: Info?)
    }

    /**
     * 传感器参数
     */
    class Info(
        @JvmField
        var iso: Int,
        // 帧时间
        @JvmField
        var frameDuration: Long
    ) {
        override fun toString(): String {
            return "SensorInfo{" +
                    "iso=" + iso +
                    ", frameDuration=" + frameDuration +
                    '}'
        }
    }

    companion object {
        private var infoSubscriber: InfoSubscriber? = null
        /**
         * 获取当前类
         *
         * @return InfoSubscriber
         */
        @JvmStatic
        val instance: InfoSubscriber?
            get() {
                // Creation runs under the class lock, so concurrent first calls build one instance
                // and later calls reuse it.
                synchronized(InfoSubscriber::class.java) { infoSubscriber ?: InfoSubscriber().also {
                    infoSubscriber = it
                } }
                return infoSubscriber
            }
    }
}
