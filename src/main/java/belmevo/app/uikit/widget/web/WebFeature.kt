package belmevo.app.uikit.widget.web

/** A web client item under the name some screens use. */
typealias WebFeature = UrlInterceptor
