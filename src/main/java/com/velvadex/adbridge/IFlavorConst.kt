/*
 * Each flavour implements these as plain strings. AdBridge reads the reward, interstitial and
 * native ids, the hot-start splash screens read splashPlacementId, and AttriUnit reads
 * adSparkAppId, all through AdBridge.flavor.
 */
package com.velvadex.adbridge

/**
 * The ids one app flavour supplies: the ad SDK's app id, the placement id of each ad type (the
 * "first3Times" ones serve a new user's first three shows), the attribution app id and the crash
 * report app id.
 */
interface IFlavorConst {
    val gromoreId: String
    val rewardPlacementId: String
    val splashPlacementId: String
    val splashPlacementId_first3Times: String
    val splashPlacementId_dplink: String
    val rewardPlacementId_first3Times: String
    val insertHalfPlacementId_first3Times: String
    val insertHalfPlacementId: String
    val nativePlacementId: String
    val adSparkAppId: String
    val buglyAppId: String
}
