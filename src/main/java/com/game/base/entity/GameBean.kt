/*
 * Plain classes that Gson fills from the home and list responses. Games are grouped into
 * categories, and each game's tags are joined with spaces.
 */
package com.game.base.entity

class GameBean(
    val id: Int?, val name: String?, val icon: String?, val image: String?, val type: String?, val size: String?,
    val system_type: String?, val zhekou: String?, val biaoqian: BiaoQian
)

class BiaoQian : ArrayList<String>() {
    fun getMsg() = joinToString(" ")
}

class GameFeiLei(val name: String?, val list: MutableList<GameBean>)

class GameHome(val feilei: MutableList<GameFeiLei>?)
