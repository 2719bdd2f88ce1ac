/*
 * View binding for the include_app_refresh layout. Its root must be a SmartRefreshLayout that
 * holds a RecyclerView with id rvAppRefreshBody; otherwise the cast or the non-null assertion
 * throws during inflation.
 */
package com.game.box.databinding

import android.view.*
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.game.box.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class IncludeAppRefreshBinding(override val root: SmartRefreshLayout) : ViewBinding {
    val mSmartRefreshLayout = root
    val rvAppRefreshBody = root.findViewById<RecyclerView>(R.id.rvAppRefreshBody)!!

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) = IncludeAppRefreshBinding(
            inflater.inflate(R.layout.include_app_refresh, parent, attachToParent) as SmartRefreshLayout
        )
    }
}
