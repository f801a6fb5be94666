/*
 * Hosts a ViewPager2 of character lists, one CharacterListFragment per entry in tabTypes, with tab
 * labels taken from tabTitles at the same index. A search bar toggled from the header pushes its
 * keyword into the lists. Edits and the IME search action filter every page, and switching pages
 * re-applies the keyword to the page now shown. Clearing or hiding the bar resets the keyword to
 * empty, which restores every list and hides the status indicator. initView must run before
 * initData, because it assigns the lateinit tabLayout and viewPager that initData uses.
 */
package com.pridenex.zxcvb.homepage

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pridenex.zxcvb.R
import com.pridenex.zxcvb.base.EngineFragment
import com.pridenex.zxcvb.databinding.FragmentHomepageBinding
import com.pridenex.zxcvb.homepage.adapter.HomeTabAdapter
import com.pridenex.zxcvb.homepage.fragment.CharacterListFragment

class HomePageFragment : EngineFragment<FragmentHomepageBinding>(R.layout.fragment_homepage) {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private val fragments = ArrayList<Fragment>()
    /**
     * tabTitles and tabTypes are paired by index, so both must keep the same length and order; the
     * mediator indexes tabTitles by the position of each fragment built from tabTypes.
     */
    private val tabTitles = arrayOf(
        "全部",  "热门",  "新番",  "经典", "冒险 ",  "少年",  "魔法",  "机甲",  "校园",  "科幻"
    )

    private val tabTypes = arrayOf(
        "all","hot","female","male", "loli","boy","magic","mecha","school","sci-fi"
    )

    // 标记Fragment是否已初始化
    private var isFragmentsInitialized = false

    // 当前搜索状态
    private var isSearchVisible = false
    /**
     * An empty string means no search is active, and both onPageSelected and updateSearchStatus
     * rely on that.
     */
    private var currentSearchKeyword = ""

    override fun initView() {
        // 初始化视图
        tabLayout = binding.tabLayout
        viewPager = binding.viewPager

        binding.search.setOnClickListener {
            toggleSearchBar()
        }


        // The indicator starts hidden until a non-empty keyword arrives.
        binding.searchStatusIndicator.visibility = View.GONE
    }

    override fun initData() {
        // 创建并初始化Fragment
        for (type in tabTypes) {
            // List order is tab order, so fragments[i] is the page for tabTypes[i] and the tab
            // labelled tabTitles[i].
            fragments.add(CharacterListFragment.newInstance(type))
        }

        // 设置ViewPager适配器
        viewPager.adapter = HomeTabAdapter(requireActivity(), fragments)
        // With the limit equal to the page count, all ten pages are kept on either side of the
        // current one, so a filter pushed to an off-screen fragment is not lost when that page is
        // recreated.
        viewPager.offscreenPageLimit = fragments.size

        // 将TabLayout与ViewPager关联
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // 标记Fragment初始化完成
        isFragmentsInitialized = true


        // A non-empty keyword is re-applied to the newly selected page. An empty one only hides
        // the indicator.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // 如果有搜索关键词，切换标签页时应用当前搜索
                if (currentSearchKeyword.isNotEmpty()) {
                    filterCharacters(currentSearchKeyword)
                    updateSearchStatus(true)
                } else {
                    // 如果没有关键词，重置搜索状态
                    updateSearchStatus(false)
                }
            }
        })

        // 搜索文本监听
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit stores the keyword and filters all pages. Typing "ab" runs two passes,
            // first with "a" and then with "ab".
            override fun afterTextChanged(s: Editable?) {
                val keyword = s.toString()
                currentSearchKeyword = keyword

                // 确保Fragment已初始化完成
                if (isFragmentsInitialized) {
                    filterAllCharacters(keyword)
                }
                // updateSearchStatus prints currentSearchKeyword, so that field must be assigned
                // first, as it is above.
                updateSearchStatus(!keyword.isEmpty())
            }
        })

        // 设置键盘搜索按钮
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchText = binding.etSearch.text.toString()
                currentSearchKeyword = searchText
                // 确保Fragment已初始化完成
                if (isFragmentsInitialized) {
                    filterAllCharacters(searchText)
                }
                updateSearchStatus(!searchText.isEmpty())
                true
            } else {
                false
            }
        }

        // 清除按钮点击
        binding.ivClear.setOnClickListener {
            // setText("") also fires the TextWatcher, which filters with "" on its own. The clear
            // button sits in the visible bar, so the toggleSearchBar call below takes its hide
            // branch.
            binding.etSearch.setText("")
            currentSearchKeyword = ""

            // 确保Fragment已初始化完成
            if (isFragmentsInitialized) {
                filterAllCharacters("")
            }

            updateSearchStatus(false)


            toggleSearchBar()
        }
    }

    /**
     * 切换搜索栏显示状态
     */
    private fun toggleSearchBar() {
        // Each call flips the flag, so a tap on the search icon opens the bar and the next tap
        // closes it.
        isSearchVisible = !isSearchVisible

        if (isSearchVisible) {
            // 显示搜索框，隐藏标题
            binding.searchCard.visibility = View.VISIBLE
            binding.title.visibility = View.GONE
            binding.etSearch.requestFocus()
        } else {
            // 隐藏搜索框，显示标题
            binding.searchCard.visibility = View.GONE
            binding.title.visibility = View.VISIBLE
            // This fires the TextWatcher, so closing the bar also restores every list to its
            // unfiltered state.
            binding.etSearch.setText("")
            currentSearchKeyword = ""

            // 确保Fragment已初始化完成
            if (isFragmentsInitialized) {
                filterAllCharacters("")
            }

            // 更新搜索状态指示器
            updateSearchStatus(false)
        }
    }

    /**
     * 更新搜索状态指示器
     */
    private fun updateSearchStatus(isSearching: Boolean) {
        // 搜索状态指示器
        if (isSearching) {
            binding.searchStatusIndicator.visibility = View.VISIBLE
            // A keyword of "abc" is shown as "搜索: abc".
            binding.searchStatusIndicator.text = "搜索: $currentSearchKeyword"
        } else {
            binding.searchStatusIndicator.visibility = View.GONE
        }
    }

    /**
     * 过滤所有Tab中是否含有关键词的角色
     * @param keyword 搜索关键词
     */
    private fun filterAllCharacters(keyword: String) {
        // 安全检查
        if (!isFragmentsInitialized) return

        // Off-screen fragments are filtered too, so each page already matches the keyword when it
        // is shown.
        fragments.forEach { fragment ->
            if (fragment is CharacterListFragment) {
                fragment.filterCharacters(keyword)
            }
        }
    }

    /**
     * 过滤当前显示页面中的角色
     * @param keyword 搜索关键词
     */
    private fun filterCharacters(keyword: String) {
        // 安全检查
        if (!isFragmentsInitialized) return

        // currentItem can index the list directly because the adapter was built from this same
        // list in the same order.
        val currentFragment = fragments[viewPager.currentItem]
        if (currentFragment is CharacterListFragment) {
            currentFragment.filterCharacters(keyword)
        }
    }
}
