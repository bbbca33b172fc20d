package tw.com.renritia.sdk.algo.eventbus

/**
 * Message posted on the EventBus: either a status code (an SdkException.StatusCode ordinal) for
 * the detect callback, or an asynchronous event of the network start-up.
 */
class EventMessage() {
    var statusCode = 0

    var event: ASYN_EVENT? = null

    constructor(statusCode: Int) : this() {
        this.statusCode = statusCode
    }

    constructor(event: ASYN_EVENT) : this() {
        this.event = event
    }

    enum class ASYN_EVENT {
        CNAME_INIT, CNAME_INIT_FAIL
    }
}
