/*
 * Groups credentials for six ad networks. Each network's block and every key inside it are
 * nullable, so callers must treat any of them as absent.
 */
package com.zenrovel.sdk.cashbutton.core.entity.settings

internal data class ADNetworkSetting(
    val igaWorks: IGAWorks?,
    val manPlus: ManPlus?,
    val unityAds: UnityAds?,
    val vungle: Vungle?,
    val zenvitec: Zenvitec?,
    val fennera: Fennera?
) {
    data class IGAWorks(
        val appKey: String?,
        val hashKey: String?
    )

    data class ManPlus(
        val publisherCode: String?,
        val mediaCode: String?
    )

    data class UnityAds(
        val gameID: String?
    )

    data class Vungle(
        val appID: String?
    )

    data class Zenvitec(
        val nativeUnitID: String?,
        val feedUnitID: String?
    )

    data class Fennera(
        val mediaKey: String?
    )

}
