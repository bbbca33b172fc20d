/*
 * Names the thread on which a dispatched event handler runs, with five modes in declaration order.
 */
package tw.com.renritia.sdk.algo.engine

/**
 * 派发执行时的线程模式.
 */
enum class ThreadMode {
    /**
     * 事件处理所在的线程与事件发送的线程（事件提交的线程）是同一个线程
     */
    POSTING,

    /**
     *  事件始终会在主线程中处理
     */
    MAIN,

    /**
     * 该处理函数会在主线程中执行(串行)
     */
    MAIN_ORDERED,

    /**
     * 事件始终会在异步线程中处理
     */
    BACKGROUND,

    ASYNC
}
