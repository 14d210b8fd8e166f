/*
 * Turns carrier codes into display text, falling back to the shared unknown word when a lookup
 * finds nothing.
 */
package belmevo.app.ui.track.carrierlabel

import belmevo.app.index.AppTheme
import belmevo.app.index.TrackDimensRegistry
import belmevo.app.index.resource.GlobalCountryKeys
import belmevo.app.index.resource.ResGWord
import belmevo.app.ui.track.component.TrackComponent

object CarrierNames {
    @JvmStatic
    fun getCarrierName(c: Int?): String {
        // A missing carrier or a null name both give the unknown word.
        return TrackComponent.instance().carriers.find(c)?.name
            ?: ResGWord.__other_unknown.get()
    }

    @JvmStatic
    fun getCarrierDetail(c: Int?): String {
        // Unlike the name, a missing detail gives an empty string.
        return TrackComponent.instance().carriers.find(c)?.detail ?: ""
    }

    @JvmStatic
    fun describeCarrier(appCarrier: Int): String {
        // Zero means no carrier, so it returns before any registry lookup.
        if (appCarrier == 0) {
            return ResGWord.__other_unknown.get()
        }
        val carrierId = AppTheme.nameOf(appCarrier)
        // 如果没有找到，那么可能是不存在这个运输商
        if (TrackDimensRegistry.of(GlobalCountryKeys::class.java).keys.contains(carrierId).not()) {
            return ResGWord.__other_unknown.get()
        }
        return GlobalCountryKeys.name.of(carrierId)
    }
}
