package belmevo.app.ui.user.page.dhl.binding

/**
 * The partner shop's pages (url, also b()).
 */
enum class DHLUrl(val url: String) {
    HOME("https://shop.partner-a.example/m/"),
    ORDER("https://shop.partner-a.example/m/orders"),
    WAREHOUSE("https://shop.partner-a.example/m/warehouse"),
    ACCOUNT("https://shop.partner-a.example/m/account"),
    INTRODUCTION("https://shop.partner-a.example/m/service"),
    PRICE("https://shop.partner-a.example/m/prices"),
    NOTICE("https://shop.partner-a.example/m/notices"),
    HELP("https://shop.partner-a.example/m/help"),
    USER_CENTER("https://shop.partner-a.example/m/user");

    fun b(): String = url
}
