package com.ixtevo.entity.eventbus

//点击空状态
data class HomeEmptyClickEvent(
    val item: Int
)
