package com.torrovan.core.ui

import androidx.annotation.DrawableRes

// TopAppBar 아이콘의 정보를 담는 데이터 클래스
data class TopAppBarIconInfo(
    // 아이콘 리소스 ID
    @DrawableRes val icon: Int,
    // 아이콘 클릭 시 실행할 동작
    val onClick: () -> Unit,
)
