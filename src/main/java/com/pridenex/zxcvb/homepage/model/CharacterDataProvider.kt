/*
 * In-memory catalogue of sample characters grouped under nine type keys, with two HomeItemDataBean
 * entries per key. Each entry's image is a drawable resource URI. getCharactersByType answers
 * every lookup from this map and touches no network or disk: "all" yields every entry, and any
 * other string yields the list for that key.
 */
package com.pridenex.zxcvb.homepage.model

import com.pridenex.zxcvb.homepage.bean.HomeItemDataBean

/**
 * 本地角色数据，按 HomePageFragment.tabTypes 的类型分组，图片为应用内的占位图
 */
object CharacterDataProvider {
    private fun image(name: String) = "android.resource://com.pridenex.zxcvb/drawable/$name"

    /**
     * linkedMapOf keeps insertion order, so "all" flattens to 18 entries, running from the two
     * "hot" entries to the two "sci-fi" ones. Keys match exactly: "sci-fi" returns its list, while
     * "scifi", "Hot" or any other unknown type reaches orEmpty and gets an empty list, never null.
     * The key "sci-fi" pairs with the drawable "char_scifi".
     */
    private val characters = linkedMapOf(
        "hot" to listOf(
            HomeItemDataBean(image("char_hot"), "炎刃·凌风", "热门", "手持烈焰长刀的流浪剑客", "3280", "1560",
                "凌风自幼在边境长大，以一把烈焰长刀守护村庄，如今踏上寻找失落剑谱的旅程。"),
            HomeItemDataBean(image("char_hot"), "星野小葵", "热门", "人气偶像兼业余侦探", "2954", "1402",
                "小葵白天在舞台上唱歌，夜晚则用敏锐的观察力破解城市里的离奇案件。")
        ),
        "female" to listOf(
            HomeItemDataBean(image("char_female"), "月见绫", "新番", "能与猫咪对话的花店店主", "1870", "920",
                "绫继承了祖母的花店，某天发现自己能听懂猫咪的话，小镇的秘密由此展开。"),
            HomeItemDataBean(image("char_female"), "白鸟千夏", "新番", "转学而来的弓道少女", "1655", "811",
                "千夏的箭从不落空，她转学到海边小镇，是为了寻找多年前救过她的人。")
        ),
        "male" to listOf(
            HomeItemDataBean(image("char_male"), "铁拳阿岳", "经典", "街头格斗传奇", "4120", "2033",
                "阿岳在地下擂台保持百战不败的纪录，退隐后开了一家拉面馆。"),
            HomeItemDataBean(image("char_male"), "黑泽遥", "经典", "沉默寡言的天才棋手", "3702", "1888",
                "遥十二岁便成为职业棋手，他的每一步都像是提前看透了整盘棋局。")
        ),
        "loli" to listOf(
            HomeItemDataBean(image("char_loli"), "小铃铛", "冒险", "背着大背包的迷路探险家", "2210", "1304",
                "小铃铛总说自己在探险而不是迷路，她的地图上画满了别人没去过的地方。"),
            HomeItemDataBean(image("char_loli"), "糖糖", "冒险", "会召唤棉花糖云的小巫女", "2488", "1377",
                "糖糖的魔法只能变出棉花糖云，却总能在关键时刻载着伙伴们飞过深谷。")
        ),
        "boy" to listOf(
            HomeItemDataBean(image("char_boy"), "陆小飞", "少年", "梦想成为最强骑手的少年", "1990", "1021",
                "小飞和他的机车搭档一起参加环岛大赛，每一圈都在突破自己的极限。"),
            HomeItemDataBean(image("char_boy"), "风间翔太", "少年", "热血的足球队前锋", "1764", "930",
                "翔太带领弱小的校队一路闯进全国大赛，靠的是永不放弃的奔跑。")
        ),
        "magic" to listOf(
            HomeItemDataBean(image("char_magic"), "艾莉丝", "魔法", "掌管星辰的见习魔女", "2876", "1590",
                "艾莉丝在魔法学院学习占星术，她的法杖能把夜空中的星星摘下来照明。"),
            HomeItemDataBean(image("char_magic"), "墨渊", "魔法", "封印古书的守护法师", "2540", "1436",
                "墨渊守护着一座藏满禁书的塔，任何想打开古书的人都要先通过他的试炼。")
        ),
        "mecha" to listOf(
            HomeItemDataBean(image("char_mecha"), "苍蓝号驾驶员·零", "机甲", "驾驶苍蓝号机甲的王牌", "3330", "1702",
                "零与机甲苍蓝号同步率高达百分之九十九，是防卫军最后的王牌。"),
            HomeItemDataBean(image("char_mecha"), "钢铁工匠老周", "机甲", "修理机甲的传奇技师", "1580", "842",
                "老周的车间里没有修不好的机甲，他用废铁拼出过一整台巡逻机。")
        ),
        "school" to listOf(
            HomeItemDataBean(image("char_school"), "林晓晓", "校园", "学生会里最忙碌的书记", "2105", "1150",
                "晓晓一边整理学生会的文件，一边偷偷筹备着全校最盛大的文化祭。"),
            HomeItemDataBean(image("char_school"), "顾言", "校园", "总在天台看书的学长", "2390", "1288",
                "顾言每天午休都在天台读书，据说他读完了图书馆里所有的推理小说。")
        ),
        "sci-fi" to listOf(
            HomeItemDataBean(image("char_scifi"), "诺娃", "科幻", "来自未来的时间旅者", "2998", "1611",
                "诺娃从三百年后穿越而来，只为阻止一场会改变人类命运的实验。"),
            HomeItemDataBean(image("char_scifi"), "仿生人K-07", "科幻", "渴望理解人类情感的仿生人", "2645", "1493",
                "K-07被设计为城市管理员，却在一次故障后开始写诗，试图理解什么是心情。")
        )
    )

    /**
     * 按类型获取角色，"all" 返回全部角色
     */
    fun getCharactersByType(type: String): List<HomeItemDataBean> =
        if (type == "all") characters.values.flatten() else characters[type].orEmpty()
}
