// Stand-in for com.drake:brv (served by no registry here): a RecyclerView adapter that maps each model
// class to an item layout, binds through onBind, dispatches clicks on child views through onClick, and
// shows the very list given to setModels (appending to it then notifying shows the new rows).
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    private val typeLayouts = LinkedHashMap<Class<*>, Int>()
    private val clickHandlers = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var models: List<Any?>? = null

    inline fun <reified M> addType(@LayoutRes layout: Int) = addType(M::class.java, layout)

    fun addType(type: Class<*>, @LayoutRes layout: Int) {
        typeLayouts[type] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    fun onClick(id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickHandlers[id] = block
    }

    fun setModels(models: List<Any?>?) {
        this.models = models
        notifyDataSetChanged()
    }

    override fun getItemCount() = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = models!![position]
        return typeLayouts.entries.first { it.key.isInstance(model) }.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        clickHandlers.forEach { (id, handler) ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.handler(id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = models!![position]
        onBind?.invoke(holder)
    }

    class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        internal var model: Any? = null

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        fun <V : View> findView(id: Int): V = itemView.findViewById(id)
    }
}
