package belmevo.app.ui.deal.list.format

import belmevo.app.deal.model.DealProduct
import java.util.Locale

/**
 * The texts of a product card: price with its currency symbol, the retail price when it is
 * higher, and the discount as "-N%".
 */
object DealProductFormatter {
    private fun money(product: DealProduct, amount: Double): String =
        (product.currencySymbol ?: "") + String.format(Locale.US, "%.2f", amount)

    @JvmStatic
    fun priceText(product: DealProduct): String = money(product, product.price)

    @JvmStatic
    fun originalPriceText(product: DealProduct): String? =
        if (product.retailPrice > product.price) money(product, product.retailPrice) else null

    @JvmStatic
    fun discountText(product: DealProduct): String? = if (product.discount > 0) "-${product.discount}%" else null

    @JvmStatic
    fun badgeText(product: DealProduct): String? = discountText(product)
}
