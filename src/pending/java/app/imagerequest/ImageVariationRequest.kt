package app.imagerequest

import media.ImageFile

/**
 * Carries only a source image; no prompt is sent for variations.
 */
class ImageVariationRequest(
    val image: ImageFile,
    val n: Int? = null, // 생성 이미지 개수
    val size: String? = null,
    val user: String? = null, // 사용자 ID
    val model: String? = null,
)
