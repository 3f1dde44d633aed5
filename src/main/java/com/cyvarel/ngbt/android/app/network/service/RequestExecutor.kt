package com.cyvarel.ngbt.android.app.network.service

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject

/**
 * Runs a call off the main thread and hands its result, or its failure, to the main thread. A call
 * cancelled before then hands on nothing.
 */
class RequestExecutor @Inject constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun <T> execute(call: Call<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                mainHandler.post {
                    if (call.isCanceled) return@post
                    if (response.isSuccessful && body != null) onSuccess(body)
                    else onError(HttpException(response))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                mainHandler.post { if (!call.isCanceled) onError(t) }
            }
        })
    }
}
