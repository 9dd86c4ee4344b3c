// Stand-in for the settings and photo server, on data/; alone: mvn -q compile exec:java
// -Dexec.mainClass=server.PhotoServerKt
package server

import app.core.wallpaper.data.config.Constants.API_KEY
import app.core.wallpaper.data.config.Constants.PAGE_SIZE
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class PhotoServer(private val key: String) {
    private val data = File("stubs/server/data")
    private val http = HttpServer.create(InetSocketAddress("localhost", 8089), 0)

    init {
        http.createContext("/settings") { it.send(File(data, "settings.json").readBytes()) }
        http.createContext("/count") { it.send(photos(it.param("category")).size) }
        http.createContext("/photo") {
            // q is the category followed by the page number, from 1.
            val category = it.param("q").trimEnd(Char::isDigit)
            val page = photos(category).drop((it.param("q").removePrefix(category).toInt() - 1) * PAGE_SIZE).take(PAGE_SIZE)
            if (it.param("key") != key) it.send("wrong key", 403)
            else it.send(page.joinToString(",", "[", "]") { f -> "{\"url\":\"http://localhost:8089/img/$category/${f.name}\"}" })
        }
        http.createContext("/img/") { it.send(File(data, "photos/" + it.requestURI.path.substring(5)).readBytes()) }
    }

    fun start() = apply { http.start() }

    fun stop() = http.stop(0)

    private fun photos(category: String) = File(data, "photos/$category").listFiles().orEmpty().sortedBy { it.nameWithoutExtension.toInt() }

    private fun HttpExchange.param(name: String) = requestURI.query.split("&").first { it.startsWith("$name=") }.substringAfter("=")

    private fun HttpExchange.send(body: Any, status: Int = 200) {
        val bytes = body as? ByteArray ?: "$body".toByteArray()
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }
}

fun main(args: Array<String>) {
    PhotoServer(args.getOrElse(0) { API_KEY }).start()
}
