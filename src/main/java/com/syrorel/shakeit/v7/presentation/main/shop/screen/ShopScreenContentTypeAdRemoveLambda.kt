package com.syrorel.shakeit.v7.presentation.main.shop.screen

/**
 * 광고 제거 아이템의 콘텐츠 타입을 반환하는 람다
 * @param contentTypeAdRemove 콘텐츠 타입
 */
internal class ShopScreenContentTypeAdRemoveLambda(
    private val contentTypeAdRemove: String
) : (Int) -> String {
    override fun invoke(p1: Int): String {
        // The same content type is returned for every index, so all ad-remove items share one
        // type.
        return contentTypeAdRemove
    }
}
