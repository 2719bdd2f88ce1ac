/*
 * Spaces grid cells with a 10 dp gap, split so that every column gets the same total horizontal
 * inset.
 */
package com.game.base.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils

class RecycleGridDivider(private val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = ConvertUtils.dp2px(10f)
        val column = parent.getChildAdapterPosition(view) % spanCount
        // With 3 columns and a 30 px space, the left and right insets are 0/20, 10/10 and 20/0, so
        // each gap between neighbours is 30 px.
        outRect.set(column * space / spanCount, 0, space - (column + 1) * space / spanCount, space)
    }
}
