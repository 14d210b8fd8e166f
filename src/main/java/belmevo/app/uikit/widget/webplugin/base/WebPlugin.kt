package belmevo.app.uikit.widget.webplugin.base

import belmevo.app.uikit.widget.web.UrlInterceptor

/** A web client item under the name some screens use. */
typealias WebPlugin = UrlInterceptor
