/*
 * Binds each category of games into one section. The last game of the category is shown as a
 * featured entry with an image, an icon, a name, tag text and an action label. Every earlier game
 * goes into a nested two-column grid served by HomeListAdapter. Taps on the image, the icon or the
 * action label open the featured game's details.
 */
package com.game.box.main.home.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.game.base.app.doClickAntiShakeListener
import com.game.base.custom.RecycleGridDivider
import com.game.base.entity.GameFeiLei
import com.game.base.image.loadRoundImage
import com.game.box.R
import com.game.box.main.toGameDetailsActivity

class HomeAdapter : BaseQuickAdapter<GameFeiLei, BaseViewHolder>(R.layout.view_home_3) {
    init {
        addChildClickViewIds(R.id.tvFenGameMore)
    }

    override fun convert(holder: BaseViewHolder, item: GameFeiLei) {
        // id!! throws on click when the id is null.
        val mGame = item.list.lastOrNull()
        // With five games, the fifth is featured and the grid shows the first four. An empty list
        // leaves mGame null, so the texts are cleared and the images load an empty path.
        holder.setText(R.id.tvFenGameTitle, item.name)
            .setText(R.id.tvFenGameName, mGame?.name)
            .setText(R.id.tvFenGameMsg, mGame?.biaoqian?.getMsg())
        holder.getView<ImageView>(R.id.ivFenGameImage).apply {
            doClickAntiShakeListener { mGame?.let { toGameDetailsActivity(it.id!!) } }
            loadRoundImage(mGame?.image ?: "", ConvertUtils.dp2px(5f))
        }
        holder.getView<ImageView>(R.id.ivFenGameIcon).apply {
            doClickAntiShakeListener { mGame?.let { toGameDetailsActivity(it.id!!) } }
            loadRoundImage(mGame?.icon ?: "", ConvertUtils.dp2px(5f))
        }
        holder.getView<TextView>(R.id.tvFenGameAction).apply {
            // Shows the discount text when it is present, otherwise the fixed fallback label.
            text = mGame?.zhekou.takeIf { it.isNullOrEmpty().not() } ?: "下载"
            doClickAntiShakeListener { mGame?.let { toGameDetailsActivity(it.id!!) } }
        }
        holder.getView<RecyclerView>(R.id.rvFenGameBody).apply {
            layoutManager = GridLayoutManager(context, 2)
            // Rows are recycled, so the divider is added only once per nested RecyclerView to keep
            // the spacing from stacking.
            if (itemDecorationCount == 0) addItemDecoration(RecycleGridDivider(2))
            // A fresh HomeListAdapter is built on every bind, holding the list without its last
            // element.
            adapter = HomeListAdapter().apply { setNewInstance(item.list.dropLast(1).toMutableList()) }
        }
    }
}
