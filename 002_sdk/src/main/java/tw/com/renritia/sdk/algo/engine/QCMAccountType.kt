/*
 * Lists sixteen account kinds: anonymous, registered, four named external account types and ten
 * numbered generic types. Ordinals follow the declaration order.
 */
package tw.com.renritia.sdk.algo.engine

enum class QCMAccountType {
    QCMAccountTypeAnonymous, QCMAccountTypeRegistered,
    QCMAccountTypeSinaWeibo, QCMAccountTypeQQ, QCMAccountTypeTencentWeibo, QCMAccountTypeWeiXin,
    QCMAcountTypeType1, QCMAcountTypeType2, QCMAcountTypeType3,
    QCMAcountTypeType4, QCMAcountTypeType5, QCMAcountTypeType6,
    QCMAcountTypeType7, QCMAcountTypeType8, QCMAccountTypeType9,
    QCMAccountTypeType10
}
