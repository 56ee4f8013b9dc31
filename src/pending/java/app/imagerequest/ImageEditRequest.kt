/*
 * Groups an image, its mask and a prompt with optional edit settings, which stay null when unset.
 */
package app.imagerequest

import media.ImageFile

class ImageEditRequest(
    val image: ImageFile,
    val mask: ImageFile,
    val prompt: String,
    val n: Int? = null, // 생성 이미지 개수
    val size: String? = null,
    val user: String? = null, // 사용자 ID
    val model: String? = null,
)
