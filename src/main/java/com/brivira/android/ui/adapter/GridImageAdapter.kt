/*
 * Shows the picked images and videos in a grid. While fewer than selectMax items are picked, an
 * add tile sits at position data.size. Each cell is bound by its view type: the add tile calls
 * openPicture, and a media cell loads its thumbnail with Glide and shows a duration for videos. A
 * media cell also wires up delete, which removes the item, notifies the RecyclerView and calls
 * deletePicture.
 */
package com.brivira.android.ui.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brivira.android.R
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DateUtils

/**
 * description:反馈页面已选图片/视频列表, 未选满时最后一格为添加按钮
 */
class GridImageAdapter(context: Context, result: List<LocalMedia>) :
    RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {
    private val mInflater = LayoutInflater.from(context)
    /**
     * The adapter's own copy of the list, so removals leave the caller's result list unchanged.
     */
    val data = ArrayList<LocalMedia>(result)
    /**
     * Capacity of the grid. With 9, eight items give nine cells, one of them the add tile, and
     * nine items give nine cells with no add tile.
     */
    var selectMax = 9
    private var mItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(v: View?, position: Int)
        fun openPicture()
        fun deletePicture()
    }

    fun setOnItemClickListener(l: OnItemClickListener) {
        mItemClickListener = l
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rlImgShow: View = view.findViewById(R.id.rl_img_show)
        val llAddImg: View = view.findViewById(R.id.ll_add_img)
        val fiv: ImageView = view.findViewById(R.id.fiv)
        val tvDuration: TextView = view.findViewById(R.id.tv_duration)
        val ivDel: ImageView = view.findViewById(R.id.iv_del)
    }

    /**
     * The add tile is always the cell just past the last media item.
     */
    private fun isShowAddItem(position: Int) = position == data.size

    /**
     * Adds one cell for the add tile only while below capacity.
     */
    override fun getItemCount(): Int = if (data.size < selectMax) data.size + 1 else data.size

    override fun getItemViewType(position: Int): Int = if (isShowAddItem(position)) TYPE_CAMERA else TYPE_PICTURE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(mInflater.inflate(R.layout.item_filter_image, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.rlImgShow.visibility = View.GONE
            holder.llAddImg.visibility = View.VISIBLE
            holder.itemView.setOnClickListener { mItemClickListener?.openPicture() }
            return
        }
        holder.rlImgShow.visibility = View.VISIBLE
        holder.llAddImg.visibility = View.GONE
        val media = data[position]
        val path = media.availablePath
        Glide.with(holder.itemView.context)
            .load(if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed) Uri.parse(path) else path)
            .centerCrop()
            .into(holder.fiv)
        // 视频显示时长
        val isVideo = PictureMimeType.isHasVideo(media.mimeType)
        holder.tvDuration.visibility = if (isVideo) View.VISIBLE else View.GONE
        // Text is set only for videos; other cells just hide the field.
        if (isVideo) holder.tvDuration.text = DateUtils.formatDurationTime(media.duration)
        holder.ivDel.setOnClickListener {
            // Reads the position at click time, because earlier removals may have shifted this
            // cell. NO_POSITION and the size check skip holders that are no longer bound.
            val index = holder.absoluteAdapterPosition
            if (index != RecyclerView.NO_POSITION && data.size > index) {
                remove(index)
                notifyItemRemoved(index)
                // Rebinds the cells from index onward so their stored positions match the shrunken
                // list.
                notifyItemRangeChanged(index, data.size)
                mItemClickListener?.deletePicture()
            }
        }
        holder.itemView.setOnClickListener {
            mItemClickListener?.onItemClick(it, holder.absoluteAdapterPosition)
        }
    }

    fun remove(position: Int) {
        // An index at or past the end is ignored instead of throwing.
        if (position < data.size) data.removeAt(position)
    }

    companion object {
        /**
         * View type ids: TYPE_CAMERA marks the add tile and TYPE_PICTURE a media cell.
         */
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
    }
}
