/*
 * Supplies pages for an endlessly looping image banner. It reports Int.MAX_VALUE items whenever
 * the list is non-empty, and maps each adapter position back onto the list by modulo, so scrolling
 * never reaches an end. Each page is a rounded image view built in code and loaded with Glide, and
 * a tap hands the real list index to the listener.
 */
package com.pridenex.zxcvb.utils.banner

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.pridenex.zxcvb.mine.bean.BannerBean

class BannerAdapter(val imageUrls: List<BannerBean>,private val listener: OnItemClickListener) :
    RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    class BannerViewHolder(val imageView: ShapeableImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ShapeableImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // setAllCornerSizes takes a size in pixels, so the rounding does not scale with screen
            // density.
            shapeAppearanceModel = shapeAppearanceModel.toBuilder().setAllCornerSizes(18f).build() // 设定圆角属性
        }
        return BannerViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        //对数据长度取余，得到真实数据的下标
        val realPosition = position % imageUrls.size
        // Example: with 3 banners, adapter position 7 maps to 7 % 3 = 1, the second banner.
        val bean = imageUrls[realPosition]
        Glide.with(holder.itemView.context).load(bean.imgUrl).apply(RequestOptions().centerCrop()).into(holder.imageView)
        holder.itemView.setOnClickListener {
            // The listener gets the index into imageUrls, not the huge adapter position.
            listener.onItemClick(position % imageUrls.size)
        }
    }

    override fun getItemCount(): Int {
        // 返回一个足够大的值来实现循环滚动效果
        return if (imageUrls.isEmpty()) 0 else Int.MAX_VALUE
    }
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
