/*
 * Glide shortcuts that load a URL into an ImageView, optionally cropped to rounded corners with a
 * radius in pixels.
 */
package com.game.base.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

fun ImageView.loadImage(url: String) = Glide.with(this).load(url).into(this)

fun ImageView.loadRoundImage(url: String, radius: Int) =
    Glide.with(this).load(url).transform(RoundedCorners(radius)).into(this)
