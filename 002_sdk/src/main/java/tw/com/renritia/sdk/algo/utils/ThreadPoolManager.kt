/*
 * Keeps one process-wide thread pool behind a lazily created singleton: callers obtain instance,
 * then hand Runnables to execute or withdraw queued ones with remove. Core and maximum size are
 * both 2 × processors + 1, so 4 processors give 9 threads. The LinkedBlockingQueue is unbounded,
 * so surplus tasks wait in the queue rather than adding threads. Threads come from the nested
 * factory, which names them and makes them non-daemon.
 */
package tw.com.renritia.sdk.algo.utils

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class ThreadPoolManager
/**
 * Constructor
 */
private constructor() { // 1hr
    private val keepAliveTime = 1L
    private val unit = TimeUnit.HOURS
    private val corePoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1
    private val maximumPoolSize = corePoolSize
    private var executor: ThreadPoolExecutor? =
        ThreadPoolExecutor(
            corePoolSize, maximumPoolSize, keepAliveTime, unit,
            LinkedBlockingQueue(), DefaultThreadFactory(Thread.NORM_PRIORITY, "tiaoba-pool-"), ThreadPoolExecutor.AbortPolicy()
        )

    /**
     * Execute runnable
     *
     * @param runnable the runnable task
     */
    fun execute(runnable: Runnable?) {
        if (executor == null) {
            executor = ThreadPoolExecutor(
                corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.SECONDS,
                LinkedBlockingQueue(),
                DefaultThreadFactory(Thread.NORM_PRIORITY, "tiaoba-pool-"),
                ThreadPoolExecutor.AbortPolicy()
            )
        }
        // Null tasks are ignored silently.
        if (runnable != null) {
            executor!!.execute(runnable)
        }
    }

    /**
     * Cancel runnable
     *
     * @param runnable the runnable task
     */
    fun remove(runnable: Runnable?) {
        if (runnable != null) {
            // Only takes out tasks still waiting in the queue; a task that has started keeps
            // running, and the Boolean result is dropped.
            executor!!.remove(runnable)
        }
    }

    companion object {
        @Volatile
        private var mInstance: ThreadPoolManager? = null
        /**
         * get Instance
         *
         * @return the shared instance
         */
        val instance: ThreadPoolManager?
            get() {
                // Double-checked locking: the volatile field lets the unlocked first check see a
                // finished instance, and the second check inside the lock stops two threads from
                // both constructing one.
                if (mInstance == null) {
                    synchronized(ThreadPoolManager::class.java) {
                        if (mInstance == null) {
                            mInstance = ThreadPoolManager()
                        }
                    }
                }
                return mInstance
            }
    }

    /**
     * DefaultThreadFactory
     */
    private class DefaultThreadFactory internal constructor(private val threadPriority: Int, threadNamePrefix: String) : ThreadFactory {
        private val group: ThreadGroup
        private val threadNumber = AtomicInteger(1)
        private val namePrefix: String

        override fun newThread(r: Runnable): Thread {
            // Names are built from the prefix, the pool number and a thread count, e.g.
            // "tiaoba-pool-1-thread-1"; a stack size of 0 lets the VM choose.
            val t = Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0)
            // Threads inherit daemon status from the thread that creates them, so this forces pool
            // threads to be ordinary threads.
            if (t.isDaemon) t.isDaemon = false
            t.priority = threadPriority
            return t
        }

        companion object {
            /**
             * Shared by every factory, so each pool created gets its own number in its thread
             * names.
             */
            private val poolNumber = AtomicInteger(1)
        }

        /**
         * Constructor
         */
        init {
            group = Thread.currentThread().threadGroup
            namePrefix = threadNamePrefix + poolNumber.getAndIncrement() + "-thread-"
        }
    }
}
