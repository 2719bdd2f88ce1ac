/*
 * Fetches the home and paged-list endpoints on plain threads. Each result is reported through
 * LiveData as LOADING, then SUCCESS with the Gson result or FAILURE with the exception. The last
 * loaded page number is kept so that load-more can request the next one.
 */
package com.game.base.jetpack.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.game.base.http.*
import com.google.gson.Gson
import java.net.URL
import kotlin.concurrent.thread

class LegendViewModel(application: Application) : AndroidViewModel(application) {
    val gameHomeLegLiveData = MutableLiveData<HttpResponseData>()
    val gameHomeLegListLiveData = MutableLiveData<HttpResponseData>()
    private var page = 1

    fun homeLegHome() = gameHomeLegLiveData.load("home") { Gson().fromJson(it, HttpResponseDataT::class.java) }

    fun homeLegList(type: Int, isLoadMore: Boolean = false) {
        val next = if (isLoadMore) page + 1 else 1
        gameHomeLegListLiveData.load("list?type=$type&page=$next") {
            // page changes only after a successful parse, so a failed load-more asks for the same
            // next page again.
            Gson().fromJson(it, HttpResponseDataE::class.java).also { data -> data.isLoadMore = isLoadMore; page = next }
        }
    }

    /**
     * postValue is needed because the result arrives on a worker thread.
     */
    private fun MutableLiveData<HttpResponseData>.load(path: String, parse: (String) -> Any) {
        postValue(HttpResponseData(Status.LOADING))
        thread {
            postValue(runCatching { HttpResponseData(Status.SUCCESS, parse(URL(BASE_URL + path).readText())) }
                .getOrElse { HttpResponseData(Status.FAILURE, error = it) })
        }
    }
}
