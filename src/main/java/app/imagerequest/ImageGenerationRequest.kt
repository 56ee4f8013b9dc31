/*
 * Bundles a required text prompt with optional image-generation settings; every unset option stays
 * null.
 */
package app.imagerequest

class ImageGenerationRequest(
    val prompt: String,
    val n: Int? = null, // 생성 이미지 개수
    val size: String? = null,
    val user: String? = null, // 사용자 ID
    val model: String? = null,
    val quality: String? = null,
    val style: String? = null,
)
