/*
 * Declares a class with no members, so its instances carry no state.
 */
package tw.com.renritia.sdk.algo.engine

class QCMCorrectArray {

}
