/*
 * Lists the colour options for a Mino, each pairing an item drawable with a product drawable, both
 * held as resource ids.
 */
package com.brivira.android.data.model.enums

import com.brivira.android.R

enum class MinoColor(
    val itemPic: Int,
    val detailPic: Int,
) {
    BLACK(
        itemPic = R.drawable.ic_item_mino_black,
        detailPic = R.drawable.ic_product_mino_black
    ),
    WHITE(
        itemPic = R.drawable.ic_item_mino_white,
        detailPic = R.drawable.ic_product_mino_white
    ),
    PINK(
        itemPic = R.drawable.ic_item_mino_pink,
        detailPic = R.drawable.ic_product_mino_pink
    )
}
