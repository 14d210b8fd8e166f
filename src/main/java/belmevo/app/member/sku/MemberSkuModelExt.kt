/*
 * Extension functions on SkuModel map a membership SKU's level and key to display resources.
 * Levels 4010 and 4020 select fixed ranges of detail keys and their own level images. Level 0 and
 * any unknown level share the third image, and only unknown levels are logged. The avatar and the
 * subscription title are looked up by key, each with a fallback when nothing matches.
 */
package belmevo.app.member.sku

import belmevo.app.backendpay.model.SkuModel
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.index.ResourceTools
import belmevo.app.index.resource.AppPreferences
import belmevo.app.index.resource.ResBuyerESKUDetails
import belmevo.app.index.resource.ResMember
import belmevo.app.ui.user.ErrorStrings
import belmevo.app.ui.user.PayResultColors
import belmevo.app.uikit.utils.ViewUtils

/**
 * For level 4010, key "2500" is kept but "3000" is not, because until excludes the end;
 * non-numeric keys become null and never match. Results follow the order of allKeys, and keys with
 * no value are dropped.
 */
fun SkuModel.getAvailableSkus(): List<String> {
    // keep only the detail keys whose number lies in the range of this membership level
    val collectorMap = ResourceTools.getResourceTools().getReader(ResBuyerESKUDetails::class.java).allKeys.filter {
        when (level()) {
            4010 -> {
                val range = 2000 until 3000
                range.contains(it.toIntOrNull())
            }
            4020 -> {
                val range = 3000 until 4000
                range.contains(it.toIntOrNull())
            }
            else -> {
                // The level check runs inside filter, so an unknown level is logged once for every
                // key.
                Logger.d("MemberSKUModelExt", "找不到对应等级说明:${level()}")
                false
            }
        }
    }
    return collectorMap.mapNotNull { ResBuyerESKUDetails.values[it] }
}
fun SkuModel.getLevelImageRes():Int{
    return when(level()){
        4010 -> ErrorStrings.levelImageRes1
        4020 -> ErrorStrings.levelImageRes2
        0 -> ErrorStrings.levelImageRes3
        else -> {
            Logger.d("MemberSKUModelExt", "找不到对应等级图片:${level()}")
            ErrorStrings.levelImageRes3
        }
    }
}
fun SkuModel.getMemberAvatarRes():Int{
    val ikun = ResMember.avatarResources
    // Without an avatar for this key, the primary colour resource stands in, shown as a plain colour.
    return if (!ikun.hasResource(key())){
        PayResultColors.primaryColor
    } else ikun.getResource(this.key())
}
fun SkuModel.getSubscriptionTitle(): String {
    // A key such as "gold_subscription" becomes "gold". A null key or a missing title returns the
    // fallback.
    val subscriptionKey = key()?.replace("_subscription", "") ?: return AppPreferences.subscriptionFallback.get()
    return ResMember.subscriptionTitles[subscriptionKey] ?: AppPreferences.subscriptionFallback.get()
}
