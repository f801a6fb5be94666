/*
 * Shows one category of characters in a two-column grid with keyword filtering and endless
 * scrolling. onViewCreated sets up the adapter and scroll listener and fills allCharacters from
 * CharacterDataProvider. applyFilter then copies the matching items into filteredCharacters and
 * hands that list to the adapter. filterCharacters may be called before the view exists; the
 * keyword is then kept in pendingFilterKeyword and applied once isViewCreated turns true.
 * Scrolling near the end calls loadMoreData, which after a delay appends another copy of the
 * matching items and notifies only the inserted range.
 */
package com.pridenex.zxcvb.homepage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.pridenex.zxcvb.R
import com.pridenex.zxcvb.ad.AdUtil
import com.pridenex.zxcvb.homepage.CharacterDetailActivity
import com.pridenex.zxcvb.homepage.bean.HomeItemDataBean
import com.pridenex.zxcvb.homepage.model.CharacterDataProvider
import com.pridenex.zxcvb.utils.ImageLoadUtil
import com.pridenex.zxcvb.SerialConfig
import com.pridenex.zxcvb.widget.GridItemDecoration

class CharacterListFragment : Fragment() {
    /**
     * Defaults to "all" when no "type" argument is given; onCreate overwrites it from the bundle
     * that newInstance builds.
     */
    private var characterType: String = "all" // 角色类型
    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: View

    // 数据列表
    private val allCharacters = mutableListOf<HomeItemDataBean>()
    /**
     * This is the list the adapter shows; applyFilter rebuilds it and loadMoreData only appends to
     * it, so the ranges passed to notifyItemRangeInserted are offsets into it.
     */
    private val filteredCharacters = mutableListOf<HomeItemDataBean>()
    private var currentKeyword = ""

    // 加载更多数据相关属性
    private var isLoading = false
    /**
     * Example: with 20 items, 6 children on screen and first visible position 12, 12 + 6 = 18 ≥ 20
     * − 4 = 16, so loading starts.
     */
    private val loadMoreThreshold = 4 // 预加载阈值：距离底部还有4个item时开始加载
    /**
     * Guards applyFilter and filterCharacters; onDestroyView sets it false, so keywords that
     * arrive while the view is gone are deferred.
     */
    private var isViewCreated = false
    private var pendingFilterKeyword: String? = null

    companion object {
        /**
         * Stores the type under the "type" key that onCreate reads back.
         */
        fun newInstance(type: String): CharacterListFragment {
            val fragment = CharacterListFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            characterType = it.getString("type") ?: "all"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_item_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.rvTask)
        emptyView = view.findViewById(R.id.emptyView) // 获取空视图

        // 设置 RecyclerView 的两列网格布局和间距
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.addItemDecoration(GridItemDecoration(16, 16, 2, true, 16, 16, requireContext()))

        // 设置适配器
        setupAdapter()

        // 设置滚动监听
        setupScrollListener()

        loadData()

        // Set only after the adapter and empty view exist, so the pending keyword below runs
        // applyFilter against ready views.
        isViewCreated = true
        // 如果有待处理的搜索关键词，立即应用
        pendingFilterKeyword?.let {
            filterCharacters(it)
            pendingFilterKeyword = null
        }
    }

    private fun setupAdapter() {
        recyclerView.setup {
            addType<HomeItemDataBean>(R.layout.item_home_fragment) // 角色列表项的布局
            onBind {
                val character = getModel<HomeItemDataBean>()

                // 加载圆角角色图片
                findView<ImageView>(R.id.iv_bg)?.let { imageView ->
                    ImageLoadUtil.loadRoundImage(context, character.image, imageView, 8)
                }

                // 设置角色信息
                findView<TextView>(R.id.tv_name)?.text = character.name
                findView<TextView>(R.id.tv_type)?.text = character.type
                findView<TextView>(R.id.tv_description)?.text = character.description
                findView<TextView>(R.id.tv_like_count)?.text = character.likeCount
                findView<TextView>(R.id.tv_favorite_count)?.text = character.favoriteCount
            }
            onClick(R.id.ll_layout) {
                val character = getModel<HomeItemDataBean>()
                // 开启广告时需先看完激励广告才能进入详情
                if (SerialConfig.adFlag == 1) {
                    AdUtil.requestRewardAd(requireActivity(), object : AdUtil.AdListener {
                        override fun onSuccess() {
                            CharacterDetailActivity.start(requireContext(), character)
                        }

                        override fun onFailure() {

                        }
                    })

                } else {
                    CharacterDetailActivity.start(requireContext(), character)
                }

            }
        }
    }

    /**
     * 设置滚动监听，滚动到接近底部时加载更多
     */
    private fun setupScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 只在向下滚动时触发加载
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    // 检查是否需要加载更多
                    if (!isLoading && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount - loadMoreThreshold) {
                        loadMoreData()
                    }
                }
            }
        })
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        allCharacters.clear()
        allCharacters.addAll(CharacterDataProvider.getCharactersByType(characterType))
        applyFilter()
    }

    /**
     * 加载更多数据
     */
    private fun loadMoreData() {
        // With an empty source there would be nothing to append, so no delayed task is scheduled.
        if (isLoading || allCharacters.isEmpty()) return

        isLoading = true

        // 延迟后追加数据
        recyclerView.postDelayed({
            val oldSize = filteredCharacters.size

            // 将当前（按关键词过滤后的）全部数据再追加一份
            val newItems = if (currentKeyword.isBlank()) {
                allCharacters
            } else {
                allCharacters.filter {
                    it.name.contains(currentKeyword, ignoreCase = true) ||
                            it.type.contains(currentKeyword, ignoreCase = true) ||
                            it.description.contains(currentKeyword, ignoreCase = true)
                }
            }

            filteredCharacters.addAll(newItems)

            // 通知 Adapter 更新
            recyclerView.adapter?.let { adapter ->
                if (adapter is BindingAdapter) {
                    // Example: with 10 items shown and 10 matching, oldSize is 10 and the count is
                    // 10, so positions 10–19 are inserted without rebinding the first 10.
                    adapter.notifyItemRangeInserted(oldSize, filteredCharacters.size - oldSize)
                }
            }

            isLoading = false
        }, 500) // 500ms的加载延迟
    }

    /**
     * 根据关键词过滤数据
     */
    private fun applyFilter() {
        // 防止视图销毁后仍然执行
        if (!isViewCreated || recyclerView == null) return

        // Clearing drops any copies that loadMoreData appended, so a new keyword resets the list
        // to a single copy.
        filteredCharacters.clear()

        // A blank keyword (empty or whitespace only) shows every loaded character.
        if (currentKeyword.isBlank()) {
            filteredCharacters.addAll(allCharacters)
        } else {
            filteredCharacters.addAll(
                allCharacters.filter {
                    it.name.contains(currentKeyword, ignoreCase = true) ||
                            it.type.contains(currentKeyword, ignoreCase = true) ||
                            it.description.contains(currentKeyword, ignoreCase = true)
                }
            )
        }

        // 设置Adapter的数据
        val adapter = recyclerView.adapter
        if (adapter is BindingAdapter) {
            adapter.setModels(filteredCharacters)
        }

        // 处理空视图显示
        if (filteredCharacters.isEmpty()) {
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
        }
    }

    /**
     * 根据关键词过滤数据
     */
    fun filterCharacters(keyword: String) {
        currentKeyword = keyword

        // Before onViewCreated, or after onDestroyView, the keyword is only remembered;
        // currentKeyword is already updated, so any later applyFilter also uses it.
        if (!isViewCreated) {
            // 保存关键词，等视图创建后再应用
            pendingFilterKeyword = keyword
            return
        }

        applyFilter()
    }

    override fun onResume() {
        super.onResume()
        // Fragment 恢复时，重新应用过滤
        applyFilter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps later filterCharacters calls from touching the destroyed views until onViewCreated
        // runs again.
        isViewCreated = false
    }
}
