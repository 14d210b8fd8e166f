/*
 * Builds the deal network requests: the paged display list, search suggestions and user
 * statistics, each wrapped in an ApiRequest tied to the shared DealConfiguration. Country and
 * language are read from PreferencesTools on every call, so each request carries the preferences
 * current when it is built. The list request picks its body format from cacheType, sending form
 * fields when it is 2 and a JSON body otherwise, while the suggestion request parses its reply
 * with its own inline parser.
 */
package belmevo.app.deal.factory

import com.android.volley.Response
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import belmevo.app.backend.common.network.request.ApiRequest
import belmevo.app.backend.common.network.request.ApiResponse
import belmevo.app.backend.common.network.request.FormRequest
import belmevo.app.backend.common.network.request.JsonBodyRequest
import belmevo.app.backend.common.network.request.RequestBase
import belmevo.app.deal.DealConfiguration
import belmevo.app.deal.model.DealResponse
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.preferences.PreferencesTools
import java.net.URLEncoder
import java.util.Locale

class ApiRequestBuilder(private val dealConfiguration: DealConfiguration, private val preferencesTools: PreferencesTools) {


    /**
     * 构造获得展示数据的请求
     */
    fun buildTrackingListRequest(pageNum: Int = 1,
                                 pageSize: Int = 20,
                                 imgType: Int = 3,
                                 cacheType: Int,
                                 positions: IntArray = IntArray(0),
                                 routing: String,
                                 searchText: String? = null,
                                 listener: ApiRequest.ResponseListener<List<DealResponse>>,
                                 errorListener: Response.ErrorListener?): ApiRequest<*> {
        Logger.info(tag, "构造获得展示数据请求")
        val apiConfig = dealConfiguration.dealRequest
        // An empty positions array becomes null so that no "positions" key is sent at all; search
        // text is URL-encoded as UTF-8, and if encoding throws, the raw text is used instead.
        val position: IntArray? = if (positions.isEmpty()) null else positions
        // 编码查询字符串
        val query: String? = searchText?.let { s -> runCatching { URLEncoder.encode(s, "UTF-8") }.getOrNull() ?: s }

        // Keys shared by both body formats; every value is already a string here, and the extra
        // keys below are added to a mutable copy.
        val commonParams: Map<String, String> = mapOf(
                "pageNum" to pageNum.toString(),
                "pageSize" to pageSize.toString(),
                "country" to preferencesTools.isoCountry,
                "lang" to preferencesTools.language,
                "Platform" to "1001",
                "imgType" to imgType.toString(),
                "cacheType" to cacheType.toString(),
                "routing" to routing)

        // With cacheType 2 the body is form fields, so positions [1, 5] is flattened to the string
        // "[1, 5]" and the query goes under the flat key "q.C_T"; with any other value the body is
        // JSON, positions stays an array and the query is nested as "Q": {"C_T": ...}.
        val request: RequestBase = if (cacheType == 2) {
            val params: MutableMap<String, Any> = HashMap<String, Any>(commonParams).apply {
                position?.let { pos ->
                    this["positions"] = pos.contentToString()
                }
                query?.let { q ->
                    this["q.C_T"] = q
                }
            }
            FormRequest(apiConfig, params)
        } else {
            val params: MutableMap<String, Any> = HashMap<String, Any>(commonParams).apply {
                position?.let { pos ->
                    this["positions"] = pos
                }
                query?.let { q ->
                    this["Q"] = mapOf("C_T" to q)
                }
            }
            JsonBodyRequest(apiConfig, params)
        }
        // The TypeToken subclass keeps the generic argument, so the reply is parsed as
        // List<DealResponse> rather than a raw list.
        return ApiRequest<List<DealResponse>>(
                request,
                TrackInfoListType().type,
                listener,
                errorListener,
                dealConfiguration)
    }

    /**
     * 构造获取搜索提示词请求
     */
    fun buildSearchSuggestRequest(searchText: String,
                                  listener: ApiRequest.ResponseListener<List<String>>,
                                  errorListener: Response.ErrorListener?): ApiRequest<*> {
        Logger.info(tag, "构造获取搜索提示词请求")

        val apiConfig = dealConfiguration.suggestionsRequest
        // The country is lowercased with Locale.ROOT so the result does not depend on the device
        // locale, for example "US" becomes "us".
        val commonParams: Map<String, String> = mapOf(
                "country" to preferencesTools.isoCountry.lowercase(Locale.ROOT),
                "lang" to preferencesTools.language,
                "text" to searchText,
                "platform" to "1001")

        // The inline parser reads only the "w" array of the reply object: a missing or non-array
        // "w" gives an empty list, and elements that are not primitives are dropped.
        val request = ApiRequest(FormRequest(apiConfig, commonParams),
                { json, type, context ->
                    val jsonObject: JsonObject = json.asJsonObject
                    val wArray: JsonArray = jsonObject.get("w") as? JsonArray ?: JsonArray()
                    val results: List<String> = wArray.mapNotNull { el ->
                        (el as? JsonPrimitive)?.asString
                    }
                    ApiResponse.ListResult(results)
                },
                listener,
                errorListener, dealConfiguration)
        request.setCachePolicy(12)
        return request
    }


    /**
     * 构造获取用户信息统计请求
     */
    fun buildUserStatsRequest(listener: ApiRequest.ResponseListener<String>): ApiRequest<*> {
        Logger.info(tag, "构造用户信息统计请求")
        // The statistics body uses short keys, and "ia" is always sent as an empty array.
        val commonRequest = JsonBodyRequest(dealConfiguration.statisticsRequest, mapOf(
                "ia" to emptyArray<String>(),
                "p" to "1001",
                "l" to preferencesTools.language,
                "c" to preferencesTools.isoCountry,
                "os" to "android"))
        // No error listener is passed, so failures of this request reach no callback from here.
        return ApiRequest(commonRequest, listener, null, dealConfiguration)
    }

    private companion object {
        val tag: String = ApiRequestBuilder::class.java.name

        private class TrackInfoListType : TypeToken<List<DealResponse>>()
    }
}
