@file:JvmName("PartnerShopWebTexts")

package belmevo.app.index.resource

import belmevo.app.index.ResourceFile
import belmevo.app.index.ResourceKeyBase

/**
 * Texts of the partner shop's web page: its toolbar and its "more" menu.
 * Reference ResPartnerShopWeb
 * App/PartnerShopWeb
 */
@ResourceFile(fileName = "ResPartnerShopWeb", folderName = "App/PartnerShopWeb")
class PartnerShopWebKeys(key: String) : ResourceKeyBase(key)

val __common_refresh: ResourceKeyBase = PartnerShopWebKeys("__common_refresh")
val __navs_account: ResourceKeyBase = PartnerShopWebKeys("__navs_account")
val __navs_address: ResourceKeyBase = PartnerShopWebKeys("__navs_address")
val __navs_order: ResourceKeyBase = PartnerShopWebKeys("__navs_order")
val __navs_service: ResourceKeyBase = PartnerShopWebKeys("__navs_service")
val __navs_qa: ResourceKeyBase = PartnerShopWebKeys("__navs_qa")
