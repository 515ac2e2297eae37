/*
 * Keeps a photo list of chosen images (state 2) plus, while fewer than max are chosen, a trailing
 * add slot (state 0). A caller marks an item with clickAddImage or clickDeleteImage, then calls
 * addImage or deleteImage, or calls clearState to undo the mark. Each of these ends in
 * formatImage, which rebuilds the list from state-2 items only, so marked items drop out; marking
 * a chosen image and then adding replaces it.
 */
package com.lc.lianyu.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.lc.lianyu.R
import com.lc.lianyu.bean.UploadPhotoBean

/**
 * 图片上传列表，最多显示 max 张图片，未满时末尾保留一个添加按钮
 * 状态: 0 添加按钮, 1 点击添加中, 2 已选图片, 3 待删除
 */
class UploadPhotoAdapter(var max: Int = 6) : BaseQuickAdapter<UploadPhotoBean, QuickViewHolder>() {

    init {
        val list = mutableListOf<UploadPhotoBean>()
        list.add(UploadPhotoBean())
        submitList(list)
    }

    /**
     * Only redraws; trimming the list or adding the slot for the new max waits for the next
     * formatImage call.
     */
    fun setMaxSize(max: Int) {
        this.max = max
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: UploadPhotoBean?) {
        // The delete button shows only on chosen images, and the play icon only on chosen ones
        // whose type is "2".
        if (item?.state == 2) {
            holder.setGone(R.id.btn_del, false)
            if (item.type == "2"){
                holder.setVisible(R.id.iv_play,true)
            }else{
                holder.setVisible(R.id.iv_play,false)
            }
        } else {
            holder.setVisible(R.id.iv_play,false)
            holder.setGone(R.id.btn_del, true)
        }
        Glide.with(context).load(item?.path).dontAnimate()
                .centerCrop().placeholder(R.mipmap.ic_add_pic).into(holder.getView<ImageView>(R.id.iv_img))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pic_add, parent, false))
    }


    /**
     * With max 6, four chosen images give four plus an add slot, six give no slot, and eight are
     * cut to the first six.
     */
    private fun formatImage() {
        var chosen =
            items.filter { it.state == 2 }.toMutableList()
        if (chosen.size < max) {
            chosen.add(UploadPhotoBean().apply {
                state = 0
            })
        } else {
            if (chosen.size > max) {
                chosen = chosen.subList(0, max).toMutableList()
            }
        }
        submitList(chosen)
    }

    fun getResidueImageCount(): Int {
        val temp =
            items.filter { it.state == 2 }
        // With max 6 and four chosen, two remain; the result never goes below zero.
        return if (temp.size < max) max - temp.size else 0
    }

    fun clickAddImage(position: Int): Boolean {
        val temp = getItem(position)
        var isClick = false
        // Only the add slot or a chosen image can be marked; a null item returns false.
        if (temp?.state == 2 || temp?.state == 0) {
            temp.state = 1
            isClick = true

        }
        return isClick
    }

    /**
     * New beans go before the last marked item, or at the end if none is marked; formatImage then
     * drops any not in state 2.
     */
    fun addImage(photoBeans: List<UploadPhotoBean>) {
        val temp = items as ArrayList<UploadPhotoBean>
        var index = -1
        temp.forEachIndexed { i, photoBean ->
            if (photoBean.state == 1)
                index = i
        }
        if (index != -1)
            temp.addAll(index, photoBeans)
        else
            temp.addAll(photoBeans)

        formatImage()
    }

    fun addImage(photoBean: UploadPhotoBean) {
        val temp = items as ArrayList<UploadPhotoBean>
        var index = -1
        temp.forEachIndexed { i, bean ->
            if (bean.state == 1)
                index = i
        }
        if (index != -1)
            temp.add(index, photoBean)
        else
            temp.add(photoBean)

        formatImage()
    }

    fun clickDeleteImage(position: Int): Boolean {
        val temp = getItem(position)
        if (temp?.state == 2) {
            temp.state = 3
            return true
        }
        return false
    }

    /**
     * The item marked by clickDeleteImage leaves the list because formatImage keeps only state-2
     * items.
     */
    fun deleteImage() {
        val temp = items.toMutableList()
        var index = -1
        temp.forEachIndexed { i, photoBean ->
            if (photoBean.state == 3) {
                index = i
            }
        }
        if (index != -1) temp.removeAt(index)

        formatImage()
    }

    fun clearState() {
        items.forEach {
            if (it.state == 1 || it.state == 3) {
                // An unused mark with no path returns to the add-slot state; one with a path
                // becomes chosen again.
                if (TextUtils.isEmpty(it.path)) {
                    it.state = 0
                } else {
                    it.state = 2
                }
            }
        }
        formatImage()
    }

    fun getImgPath():List<String>{
        val list = mutableListOf<String>()
        items.forEach {
            if (it.state == 2 && it.path.isNotEmpty()){
                list.add(it.path)
            }
        }
        return list
    }
}
