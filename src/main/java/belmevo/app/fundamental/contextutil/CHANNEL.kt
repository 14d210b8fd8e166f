package belmevo.app.fundamental.contextutil

/** The distribution channel: HOME shows the privacy agreement at start, ABROAD does not. */
enum class CHANNEL {
    HOME, ABROAD
}
