/*
 * Shared view helpers. One is a click listener that ignores repeat taps within 500 ms. The other
 * maps a paged load result onto a refresh layout's finish calls and shows a toast on failure.
 */
package com.game.base.app

import android.os.SystemClock
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.game.base.http.*
import com.game.base.owner.OwnerViewBindingFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout

fun View.doClickAntiShakeListener(action: (View) -> Unit) {
    var next = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // A click at 1000 ms sets next to 1500, so a second click at 1200 is dropped; each
        // listener keeps its own next.
        if (now >= next) action(it).also { next = now + 500 }
    }
}

fun OwnerViewBindingFragment<*>.fraTransitionStatusE(
    httpResponseData: HttpResponseData,
    baseQuickAdapter: BaseQuickAdapter<*, *>,
    smartR: RefreshLayout
) {
    val page = httpResponseData.data as? HttpResponseDataE
    when (httpResponseData.status) {
        Status.FAILURE -> smartR.finishRefresh(false).finishLoadMore(false).also { toast(httpResponseData.error?.getMsg()) }
        Status.SUCCESS -> smartR.finishRefresh().apply {
            // Only an empty load-more page marks the end, so a first page is never treated as the
            // last.
            if (page?.isLoadMore == true && page.data.isNullOrEmpty()) finishLoadMoreWithNoMoreData() else finishLoadMore()
        }
        else -> {}
    }
}
