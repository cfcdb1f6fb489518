package app.corona

/**
 * How Corona sends its reports: the app hands it its own HTTP client (SdkBootstrap).
 */
interface NetworkClient {
    /** Posts the content and returns the answer's body. */
    fun post(url: String, content: String, contentType: String): String

    /** Uploads the file and returns where it can be fetched, or null when the upload failed. */
    @Throws(InterruptedException::class)
    fun uploadFile(path: String): String?

    fun post(url: String, content: String): String = post(url, content, "application/json")

    @Throws(InterruptedException::class)
    fun upload(path: String): String? = uploadFile(path)
}
