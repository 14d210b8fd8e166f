package belmevo.app.uikit.widget.webplugin.common

import belmevo.app.uikit.widget.web.clients.BindingItem
import belmevo.app.uikit.widget.web.clients.DebugItem

/** The web client items under the names some screens use. */
typealias StandardWebPlugin = BindingItem
typealias DebugWebPlugin = DebugItem
