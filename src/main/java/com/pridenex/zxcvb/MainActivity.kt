/*
 * Hosts three page fragments in one container and switches between them with three tab views.
 * Every page stays added, and only its visibility is toggled. onCreate adds all the pages, wires
 * each tab to the page at the same list index, then shows page 0.
 */
package com.pridenex.zxcvb

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pridenex.zxcvb.class_.ClassFragment
import com.pridenex.zxcvb.grid.GridFragment
import com.pridenex.zxcvb.homepage.HomePageFragment

/**
 * 启动页：首页、色彩分析、宫格切图三个页面，底部按钮切换
 */
class MainActivity : AppCompatActivity() {
    private val pages = listOf(HomePageFragment(), ClassFragment(), GridFragment())
    private lateinit var tabs: List<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // commitNow runs the adds before onCreate continues, so all three fragments are attached
        // when showPage hides and shows them.
        supportFragmentManager.beginTransaction().apply {
            pages.forEach { add(R.id.fl_content, it) }
        }.commitNow()
        tabs = listOf(R.id.tab_home, R.id.tab_class, R.id.tab_grid).map { findViewById(it) }
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { showPage(index) } }
        showPage(0)
    }

    private fun showPage(index: Int) {
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        supportFragmentManager.beginTransaction().apply {
            pages.forEachIndexed { i, page -> if (i == index) show(page) else hide(page) }
        }.commit()
    }
}
