/*
 * Retrofit call adapter that turns each service method returning Call<ApiResult<X>> into one that
 * always reports an ApiResult. The factory accepts only that return shape, and ResultAdapter tells
 * Retrofit to parse bodies as X. ResultCall enqueues the underlying call and maps every outcome to
 * Success or Error. It hands that result to the caller through onResponse. CallDelegate forwards
 * state, cancel and request queries to the wrapped call.
 */
package com.cylara.news.network

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Cache
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * The unchecked casts this suppresses include the clone cast in CallDelegate.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseApiClient(
    val context: Context
) {
    companion object{
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes, computed as an Int and then widened to Long for the
         * OkHttp Cache constructor.
         */
        const val CACHE_SIZE = (10 * 1024 * 1024).toLong()
    }

    /**
     * A disk HTTP cache rooted at context.cacheDir, capped at CACHE_SIZE bytes and created when
     * the client is constructed.
     */
    val cache = Cache(context.cacheDir, CACHE_SIZE)

    class CoroutinesCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit):
                CallAdapter<*, *>? {
            // Returning null lets Retrofit ask the next registered factory, so other return types
            // are left alone.
            if (Call::class.java != getRawType(returnType)) {
                return null
            }

            // For a return type Call<ApiResult<Article>>, responseType is ApiResult<Article>.
            val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
            if (getRawType(responseType) != ApiResult::class.java) {
                return null
            }

            // In that example this is Article, the type the body converter will produce.
            val successBodyType = getParameterUpperBound(0, responseType as ParameterizedType)
            return ResultAdapter(successBodyType)
        }
    }

    class ResultAdapter(private val successBodyType: Type) :
            CallAdapter<Type, Call<ApiResult<Type>>> {

        override fun responseType() = successBodyType

        override fun adapt(call: Call<Type>): Call<ApiResult<Type>> {
            return ResultCall(call)
        }
    }

    class ResultCall<T>(delegate: Call<T>) : CallDelegate<T, ApiResult<T>>(delegate) {

        companion object {
            /**
             * One Gson instance is shared by all ResultCall instances and used only to parse error
             * bodies.
             */
            val gson = Gson()
        }

        override fun enqueueImpl(callback: Callback<ApiResult<T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    // Connection and timeout failures (IOException) all become "Network Error",
                    // while other throwables keep their own message after being printed.
                    val exception = if (t is IOException) {
                        ApiResult.Error(Exception("Network Error"))
                    } else {
                        t.printStackTrace()
                        ApiResult.Error(Exception(t.message))
                    }
                    // Failures are wrapped in Response.success, so the caller's onFailure is never
                    // invoked from here.
                    callback.onResponse(this@ResultCall, Response.success(exception))
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // A 2xx with an empty body yields a Success carrying null data.
                    val result = if (response.code() in 200..299) {
                        ApiResult.Success(response.body())
                    } else {
                        // For a non-2xx status, the error body is read as ErrorResponse, and
                        // malformed JSON leaves the message null.
                        val errorResponse: ErrorResponse? = try {
                            gson
                            .fromJson(
                                response.errorBody()?.charStream(),
                                ErrorResponse::class.java
                            )
                        } catch (e: JsonParseException) {
                            null
                        }
                        // The HTTP status code is not kept, and only the server's message field,
                        // possibly null, reaches the caller.
                        ApiResult.Error(Exception(errorResponse?.message))
                    }
                    callback.onResponse(this@ResultCall, Response.success(result))
                }
            })
        }

        /**
         * Cloning wraps a clone of the raw call, so each copy can be enqueued separately.
         */
        override fun cloneDelegate() = ResultCall(delegate.clone())
    }

    abstract class CallDelegate<TIn, TOut>(
            protected val delegate: Call<TIn>
    ) : Call<TOut> {
        override fun enqueue(callback: Callback<TOut>) = enqueueImpl(callback)
        override fun clone(): Call<TOut> = cloneDelegate() as Call<TOut>

        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
        abstract fun enqueueImpl(callback: Callback<TOut>)
        abstract fun cloneDelegate(): ResultCall<TIn>
        /**
         * Synchronous execution throws, so these calls work only through enqueue.
         */
        override fun execute(): Response<TOut> = throw NotImplementedError()
    }


}
