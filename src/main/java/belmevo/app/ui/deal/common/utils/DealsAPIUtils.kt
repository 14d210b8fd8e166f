/*
 * Loads one page of deal items for a paged search source. postRequest starts a main-scope
 * coroutine that runs postApiRequest on the default dispatcher. postApiRequest queues a list
 * request and converts each entry to T with parseItem. Entries that fail to convert stay as null
 * slots, and removeNullPositions asks again for just those positions, writing the results back by
 * index before the page is returned. Failures from either request reach the caller's onError
 * through a coroutine exception handler.
 */
package belmevo.app.ui.deal.common.utils

import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import belmevo.app.backend.common.ErrorCodeException
import belmevo.app.backend.common.network.request.ApiRequest
import belmevo.app.backend.common.network.request.ApiResponse
import belmevo.app.deal.model.DealResponse
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.datasource.BaseSearchDataSource
import belmevo.app.ui.deal.common.utils.logging.DealAnalytics
import belmevo.app.ui.deal.di.DealDependencies

/**
 * 用于查询优惠文章列表的统一工具类
 * routing 接口路由：必须
 * pageSize：即每页拉取的数据
 * queryArg：可以为空
 * signKey：可以为空
 */
open class DealsAPIUtils<T : Any>(
  private val routing: String,
  private val pageSize: Int = 20,
  private val queryArg: String? = null,
  private val signKey: String? = null
) : BaseSearchDataSource.DataLoader<T> {

  private val dealComponent = DealDependencies.getInstance()
  /**
   * T is read from the generic superclass, so this only works on a subclass with a concrete type
   * argument; a direct instance has no ParameterizedType superclass and the cast throws.
   */
  @Suppress("UNCHECKED_CAST")
  private val resultType = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]

  private fun parseItem(item: DealResponse): T? {
    return try {
      // The data goes through Gson into a JSON tree so an "lt" property, signed from the title and
      // signKey, can be added before it becomes T; any exception returns null and marks the slot
      // for a refetch.
      val data = JsonParser().parse(Gson().toJson(item.data))
      data.asJsonObject.addProperty("lt", DealAnalytics.SignatureHelper.sign(item.title, signKey))
      Gson().fromJson<T>(data, resultType as Type)
    } catch (e: Exception) {
      Logger.d(DealsAPIUtils::class.java.name, "模型解析异常：%s", e)
      null
    }
  }

  suspend fun postApiRequest(pageNum: Int = 1): List<T?> = suspendCoroutine { continuation ->
    dealComponent.session.buildTrackingListRequest(
      pageNum, pageSize, listener = ApiRequest.ResponseListener<List<DealResponse>> { response ->
        if (response.code == 0) {
          // Nulls are kept in place so that their indices can be sent as positions.
          val dataList = response.data.map { it -> parseItem(it) }.toMutableList()
          // removeNullPositions suspends, so it needs a coroutine to run from inside this listener
          // callback.
          GlobalScope.launch {
            continuation.resume(removeNullPositions(pageNum, dataList))
          }
        } else {
          continuation.resumeWithException(ErrorCodeException(response.code, response.message))
        }
      },
      errorListener = Response.ErrorListener { it -> continuation.resumeWithException(it) },
      cacheType = 2,
      routing = routing,
      searchText = queryArg
    )
      .let { dealComponent.repository.add(it) }
  }

  private suspend fun removeNullPositions(pageNum: Int, list: MutableList<T?>) = suspendCoroutine<List<T?>> { callback2 ->
    val positions = list.indices.filter { list[it] == null }.toIntArray()
    if (positions.isEmpty()) {
      callback2.resume(list)
    } else {
      val request = dealComponent.session.buildTrackingListRequest(
        pageNum, pageSize, listener = ApiRequest.ResponseListener<List<DealResponse>> { response ->
          if (response.code == 0) {
            // Each returned item's page field is used as the list index; an item that fails to
            // parse again stays null.
            response.data.forEach { list[it.page] = parseItem(it) }
            callback2.resume(list)
          } else {
            callback2.resumeWithException(ErrorCodeException(response.code, response.message))
          }
        },
        errorListener = Response.ErrorListener { callback2.resumeWithException(ErrorCodeException(-10000, null)) },
        cacheType = 3,
        positions = positions,
        routing = routing,
        searchText = queryArg
      )
      dealComponent.repository.add(request)
    }
  }

  /**
   * 拉取指定页的数据列表
   */
  override fun postRequest(pageNum: Int, resultCallBack: BaseSearchDataSource.LoadCallback<T>?): BaseSearchDataSource.Cancellable {
    // Throwables that are not Exceptions are wrapped, so onError always receives an Exception.
    val handler = CoroutineExceptionHandler { _, throwable ->
      val e = when (throwable) {
        is Exception -> throwable
        else -> Exception(throwable)
      }
      resultCallBack?.onError(e)
    }
    val job = MainScope().launch(handler) {
      val dataList = withContext(Dispatchers.Default) {
        postApiRequest(pageNum)
      }
      // The flag is true only for a full page, e.g. 20 items with pageSize 20.
      resultCallBack?.onLoaded(dataList, dataList.size >= pageSize)
    }
    // Cancelling the job keeps onLoaded from being called after the request returns.
    return BaseSearchDataSource.Cancellable { job.cancel() }
  }
}
