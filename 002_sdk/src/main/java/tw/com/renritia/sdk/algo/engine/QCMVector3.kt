/*
 * Holds three float components, all starting at zero, and prints them in order in toString.
 */
package tw.com.renritia.sdk.algo.engine

class QCMVector3 {
    var value1: Float = 0f
    var value2: Float = 0f
    var value3: Float = 0f

    override fun toString(): String {
        return "QCMVector3{" +
                "value1=" + value1 +
                ", value2=" + value2 +
                ", value3=" + value3 +
                '}'
    }


}
