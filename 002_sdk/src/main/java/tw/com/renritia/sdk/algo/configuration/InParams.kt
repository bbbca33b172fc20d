/*
 * Holds four mutable Double values starting at 0.0; toString lists them in order p1 through p4.
 */
package tw.com.renritia.sdk.algo.configuration

class InParams {
    var p1 = 0.0
    var p2 = 0.0
    var p3 = 0.0
    var p4 = 0.0
    override fun toString(): String {
        return "InParams{" +
                "p1=" + p1 +
                ", p2=" + p2 +
                ", p3=" + p3 +
                ", p4=" + p4 +
                '}'
    }
}
