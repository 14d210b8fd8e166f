/*
 * Supplies the partner page's plugins, toolbar, bottom bar and extra cookie to the
 * PartnerWebBinder base class. Each bind method inflates a view stub and wires its buttons
 * straight to the given WebView: reload and close at the top; back, forward, two shortcut pages
 * and a popup menu of further pages at the bottom. getExtraCookies maps a cookie domain to its
 * cookie string, and DHLWebActivity also reads its keys to decide which redirect hosts may be
 * loaded.
 */
package belmevo.app.ui.user.page.dhl.binding

import android.app.Activity
import android.view.Gravity
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.index.resource.ResourceTexts
import belmevo.app.ui.user.ErrorStrings
import belmevo.app.ui.user.PayResultColors
import belmevo.app.ui.user.UserDimens
import belmevo.app.ui.user.ViewIds
import belmevo.app.ui.user.databinding.ViewDhlBottomBarBinding as DhlWebBottomBarBinding
import belmevo.app.ui.user.databinding.ToolbarDhlBinding as DhlWebToolbarBinding
import belmevo.app.ui.user.page.dhl.viewmodel.DHLWebViewModel
import belmevo.app.uikit.activityandfragment.partner.webcookies.PartnerWebBinder
import belmevo.app.uikit.binding.ext.inflateBinding
import belmevo.app.uikit.utils.PopupMenus
import belmevo.app.uikit.utils.ViewUtils
import belmevo.app.uikit.widget.toolbar.createItem
import belmevo.app.uikit.widget.toolbar.inflateWith
import belmevo.app.uikit.widget.webplugin.base.WebPlugin
import belmevo.app.uikit.widget.webplugin.common.DebugWebPlugin
import belmevo.app.uikit.widget.webplugin.common.StandardWebPlugin

class DHLWebBinding : PartnerWebBinder<DHLWebViewModel>() {

	override fun createItems(viewModel: DHLWebViewModel, vb: ViewDataBinding): List<WebPlugin> {
		// listOfNotNull drops the debug plugin when Logger.isDebug is false, so the list holds two
		// or three plugins, always in this order.
		return listOfNotNull(
			DHLWebPlugin(vb, viewModel),
			StandardWebPlugin(vb),
			DebugWebPlugin().takeIf { Logger.isDebug() },
		)
	}

	override fun bindToolbar(viewModel: DHLWebViewModel, toolbarProxy: ViewStubProxy, webView: WebView) {
		val r = toolbarProxy.inflateBinding<DhlWebToolbarBinding>(ViewIds.partnerToolbar)
		r.setTitle(ViewUtils.getString(ErrorStrings.message))
		r.toolbar.setBackgroundColor(ViewUtils.getColor(PayResultColors.background))
		r.toolbar.inflateWith(
			createItem("f302", ResourceTexts.RELOAD.text()) {
				webView.reload()
			}
		)
		r.setOnCloseClick {
			// When the web view's context is not an Activity the cast yields null and the tap does
			// nothing; the view model receives navigation event 1 only if this block throws.
			try {
				val activity = webView.context as? Activity
				activity?.finish()
			} catch (e: Exception) {
				viewModel.navigation.post(1)
			}
		}
		r.executePendingBindings()
	}

	override fun bindBottomView(viewModel: DHLWebViewModel, bottomBarProxy: ViewStubProxy, webView: WebView) {
		val r = bottomBarProxy.inflateBinding<DhlWebBottomBarBinding>(ViewIds.bottomBar)
		// At either end of the web view's history, back and forward do nothing instead of leaving
		// the page.
		r.setOnBackClick {
			if (webView.canGoBack()) {
				webView.goBack()
			}
		}
		r.setOnForwardClick {
			if (webView.canGoForward()) {
				webView.goForward()
			}
		}
		// Shortcuts load in the same web view, so the pages they open join the history that back
		// and forward walk.
		r.setOnOrderClick {
			webView.loadUrl(DHLUrl.ORDER.b())
		}
		r.setOnWarehouseClick {
			webView.loadUrl(DHLUrl.WAREHOUSE.b())
		}
		// Each of the seven popup entries loads one more partner page. Both offsets come from the
		// popupOffset dimension, and the vertical one also depends on the anchor's height: for a
		// 120 px bar and a 16 px offset, xOff is -16 and yOff is 104.
		r.setOnMoreClick {
			PopupMenus.show(
				it, listOf(
					PopupMenus.PopupItem("我的账户") {
						webView.loadUrl(DHLUrl.ACCOUNT.b())
					},
					PopupMenus.PopupItem("首页") {
						webView.loadUrl(DHLUrl.HOME.b())
					},
					PopupMenus.PopupItem("服务介绍") {
						webView.loadUrl(DHLUrl.INTRODUCTION.b())
					},
					PopupMenus.PopupItem("时效及价格") {
						webView.loadUrl(DHLUrl.PRICE.b())
					},
					PopupMenus.PopupItem("重要公告") {
						webView.loadUrl(DHLUrl.NOTICE.b())
					},
					PopupMenus.PopupItem("帮助中心") {
						webView.loadUrl(DHLUrl.HELP.b())
					},
					PopupMenus.PopupItem("用户中心") {
						webView.loadUrl(DHLUrl.USER_CENTER.b())
					},
				),
				gravity = Gravity.BOTTOM or Gravity.END,
				xOff = -ViewUtils.getDimensionPixelSize(UserDimens.popupOffset),
				yOff = it.height - ViewUtils.getDimensionPixelSize(UserDimens.popupOffset),
			)
		}
	}

	/**
	 * Keys are cookie domains and values are raw cookie strings. DHLWebActivity matches redirect
	 * hosts against these keys, so adding a domain here also widens the set of hosts a redirect
	 * may load.
	 */
	override fun getExtraCookies(): Map<String, String> {
		return mapOf(
			".dhlglobalbuy.com" to "dhl_source=ParcelApp; path=/"
		)
	}
}
