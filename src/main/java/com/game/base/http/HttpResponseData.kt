/*
 * Wraps each request as a status plus either a parsed home or paged-list body, or the error that
 * was thrown.
 */
package com.game.base.http

import com.game.base.entity.*

const val BASE_URL = "http://localhost:8080/"

enum class Status { LOADING, SUCCESS, FAILURE }

class HttpResponseData(val status: Status, val data: Any? = null, val error: Throwable? = null)

class HttpResponseDataT(val data: GameHome?)

class HttpResponseDataE(val data: MutableList<GameBean>?, var isLoadMore: Boolean?)

fun Throwable.getMsg() = message ?: toString()
