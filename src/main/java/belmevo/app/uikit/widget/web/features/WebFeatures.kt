package belmevo.app.uikit.widget.web.features

import belmevo.app.uikit.widget.web.clients.BindingItem
import belmevo.app.uikit.widget.web.clients.DebugItem

/** The web client items under the names some screens use. */
typealias BindingWebFeature = BindingItem
typealias WebDebugFeature = DebugItem
