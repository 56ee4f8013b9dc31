package com.syrorel.shakeit.v7.presentation.main.shop.screen

/**
 * 티켓 아이템의 콘텐츠 타입을 반환하는 람다
 * @param contentTypeTicket 콘텐츠 타입
 */
internal class ShopScreenContentTypeTicketLambda(
    private val contentTypeTicket: String
) : (Int) -> String {
    override fun invoke(p1: Int): String {
        // The index is ignored, so every ticket item shares one content type.
        return contentTypeTicket
    }
}
