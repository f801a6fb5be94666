/*
 * Shows the detail page for one character passed in as a HomeItemDataBean extra. The start helper
 * writes the bean under "extra_character", and initData reads it back under the same key and fills
 * the image, type and both description views. initView runs first to make the status bar
 * transparent, pad the layout below it and wire the back button. If the extra is missing, the page
 * closes without filling anything.
 */
package com.pridenex.zxcvb.homepage

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.drake.statusbar.getStatusBarHeight
import com.drake.statusbar.immersive
import com.pridenex.zxcvb.R
import com.pridenex.zxcvb.base.EngineActivity
import com.pridenex.zxcvb.databinding.ActivityCharacterDetailBinding
import com.pridenex.zxcvb.homepage.bean.HomeItemDataBean
import com.pridenex.zxcvb.utils.AndroidSystemUtil
import com.pridenex.zxcvb.utils.ImageLoadUtil

/**
 * 角色详情页面
 */
class CharacterDetailActivity : EngineActivity<ActivityCharacterDetailBinding>(R.layout.activity_character_detail) {

    companion object {
        /**
         * The key written here must match the one read in initData, or the page finds no bean and
         * closes at once.
         */
        fun start(context: Context, character: HomeItemDataBean) {
            val intent = Intent(context, CharacterDetailActivity::class.java)
            intent.putExtra("extra_character", character)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        // 沉浸式状态栏，状态栏颜色透明
        immersive(darkMode = false)
        // immersive lets content draw under the status bar, so the root is padded by its height to
        // keep the back button and title below it.
        AndroidSystemUtil.setStatusBarPadding(getStatusBarHeight(this), binding.root)

        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        val character = intent.getParcelableExtra<HomeItemDataBean>("extra_character")
        // A launch without the extra, for example one that skips start, ends here before any view
        // is touched, so the lookups below never see a null bean.
        if (character == null) {
            finish()
            return
        }

        title = character.name
        val ivCharacter = findViewById<ImageView>(R.id.iv_character)
        // The 8 is passed to ImageLoadUtil as the corner value for the rounded image.
        ImageLoadUtil.loadRoundImage(this,character.image,ivCharacter,8)
        findViewById<TextView>(R.id.tv_type).text = character.type
        findViewById<TextView>(R.id.tv_description).text = character.description
        findViewById<TextView>(R.id.tv_detail_description).text = character.detailDescription

    }
}
