/*
 * Shows games as rows with a name, a subtitle line, an icon and a gradient background, and opens a
 * game's details when its row is tapped. It serves both the fragment's list grid and the nested
 * grids inside HomeAdapter.
 */
package com.game.box.main.home.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.game.base.entity.GameBean
import com.game.base.image.loadImage
import com.game.box.R
import com.game.box.main.toGameDetailsActivity

class HomeListAdapter : BaseQuickAdapter<GameBean, BaseViewHolder>(R.layout.item_game_home_list) {
    init {
        // Rows whose game has a null id ignore the tap.
        setOnItemClickListener { _, _, position ->
            getItem(position).id?.let { id ->
                toGameDetailsActivity(id)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: GameBean) {
        holder.setText(R.id.tvGameName, item.name)
            .setText(
                R.id.tvGameType,
                buildString {
                    append(item.type)
                    // A system_type of "2" marks the game as H5 and hides the size. Otherwise a
                    // non-empty size is shown, so type "RPG" with size "120" becomes
                    // "RPG\t·\t120MB".
                    if (item.system_type == "2") append("\t·\t").append("H5")
                    else if (!item.size.isNullOrEmpty()) append("\t·\t").append(item.size).append("MB")
                }
            )
            .getView<ImageView>(R.id.ivGameIcon).apply {
                loadImage(item.icon ?: "")
            }
        holder.getView<ConstraintLayout>(R.id.clGameBackground).apply {
            // Cycles through six gradients by position, so position 7 gives 7 % 6 = 1, the second
            // drawable.
            setBackgroundResource(getBackground(holder.layoutPosition % 6))
        }
    }

    /**
     * A negative input such as -1 keeps its sign under %, so it reaches the else branch and gets
     * the first gradient.
     */
    private fun getBackground(position: Int): Int = when (position) {
        0 -> R.drawable.bg_gradients_00dp_1
        1 -> R.drawable.bg_gradients_00dp_2
        2 -> R.drawable.bg_gradients_00dp_3
        3 -> R.drawable.bg_gradients_00dp_4
        4 -> R.drawable.bg_gradients_00dp_5
        5 -> R.drawable.bg_gradients_00dp_6
        else -> R.drawable.bg_gradients_00dp_1
    }
}
