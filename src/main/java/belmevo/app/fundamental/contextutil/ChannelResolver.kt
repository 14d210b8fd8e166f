/*
 * Maps a channel string to CHANNEL: "home" gives HOME, and anything else, including null, gives
 * ABROAD.
 */
package belmevo.app.fundamental.contextutil

fun String?.toChannel(): CHANNEL {
    return this.parseChannel()
}

// 提取转换逻辑
private fun String?.parseChannel(): CHANNEL = when (this) {
    "home" -> CHANNEL.HOME
    "abroad" -> CHANNEL.ABROAD
    else -> CHANNEL.ABROAD // 为未识别渠道提供默认值
}
