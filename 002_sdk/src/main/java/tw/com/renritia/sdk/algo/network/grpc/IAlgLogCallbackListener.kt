/*
 * Callback that receives a batch of log lines as a list.
 */
package tw.com.renritia.sdk.algo.network.grpc

interface IAlgLogCallbackListener {
    fun onLogsCallback(logList: List<String>)
}
