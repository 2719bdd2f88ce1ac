/*
 * Robolectric tests that run MainActivity against an HTTP server on localhost port 8080. If
 * nothing is listening, they start the Python stub server and stop it at JVM shutdown. Every check
 * polls, comparing the flattened text of the list's views with the expected screen.
 */
package com.game.box.main

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.*
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.game.box.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import java.net.Socket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeGameFragmentTest {
    private val page1 = "剑侠 RPG\t·\t120MB 仙途 RPG 龙城 RPG 消消乐 休闲\t·\tH5 "
    /**
     * Takes the next started activity off the queue, so a second read gives null unless another
     * launch happened.
     */
    private val startedId get() = shadowOf(getApplication()).nextStartedActivity?.getIntExtra("id", 0)

    /**
     * Polls up to 200 times, about 5 s of real sleep and 10 s of looper time; check throws if the
     * condition never becomes true.
     */
    private fun idle(done: () -> Boolean) = check((1..200).any {
        Thread.sleep(25)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    })

    /**
     * Depth-first join of every TextView's text, each followed by a space, so an empty text shows
     * as a lone space.
     */
    private fun View.screen(): String =
        if (this is ViewGroup) (0 until childCount).joinToString("") { getChildAt(it).screen() } else if (this is TextView) "$text " else ""

    private fun open(type: Int): RecyclerView {
        val up = { runCatching { Socket("localhost", 8080).close() }.isSuccess }
        if (!up()) Runtime.getRuntime().addShutdownHook(Thread(ProcessBuilder("python3", "stubs/server.py").start()::destroy))
        idle(up)
        return buildActivity(MainActivity::class.java, Intent().putExtra("type", type)).setup().get()
            .findViewById<RecyclerView>(R.id.rvAppRefreshBody)!!
    }

    @Test
    fun categoryTab() {
        val rv = open(0)
        idle { rv.screen() == "角色 更多 龙城 传奇 热血 0.1折 剑侠 RPG\t·\t120MB 仙途 RPG 休闲 更多 跑酷  下载 消消乐 休闲\t·\tH5 数独 益智\t·\t15MB 新游 更多   下载 " }
        rv.findViewById<View>(R.id.tvFenGameAction)!!.run { performClick(); performClick() }
        // The second click falls inside the 500 ms anti-shake window, so only the launch for id 3
        // is recorded.
        assertEquals(listOf(3, null), listOf(startedId, startedId))
    }

    @Test
    fun listTab() {
        val rv = open(1)
        idle { rv.screen() == page1 }
        rv.getChildAt(1).performClick()
        assertEquals(2, startedId)
        val refresh = rv.parent as SmartRefreshLayout
        idle(refresh::autoLoadMore)
        idle { rv.screen() == page1 + "数独 益智\t·\t15MB " }
        idle(refresh::autoRefresh)
        idle { rv.screen() == page1 }
        // A failing type must show a toast with the error message and still end the refresh rather
        // than keep spinning.
        val missing = open(9).parent as SmartRefreshLayout
        idle { getTextOfLatestToast() == "http://localhost:8080/list?type=8&page=1" }
        idle { missing.autoRefresh(); missing.isRefreshing }
        idle { !missing.isRefreshing }
    }
}
