// Stand-in for the app's own HTTP servers (api.server, api, payments, checkout, catalog, updates, Cloudinary), on loopback, state in memory.
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One HTTP server that answers for every host the app calls. Each host's base URL is a system
 * property read by the app at call time (see [HOST_PROPERTIES]); [pointSettingsHere] sets them all
 * to this server. Start with `StubServer().start()` (port 0 = a free port), stop with [stop], or
 * run [main]: `stubserver.StubServerKt [--port N]`.
 */
class StubServer(private val port: Int = 0, val clock: () -> Long = System::currentTimeMillis) {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    internal val routes = ArrayList<Route>()
    internal val state = StubState(this)

    /** `http://127.0.0.1:<port>` once started. */
    val baseUrl: String
        get() = "http://127.0.0.1:" + (server ?: error("stub server not started")).address.port

    val boundPort: Int get() = (server ?: error("stub server not started")).address.port

    init {
        directoryRoutes(this)
        accountRoutes(this)
    }

    fun start(): StubServer {
        check(server == null) { "already started" }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        s.executor = pool
        s.createContext("/") { ex -> handle(ex) }
        s.start()
        server = s
        executor = pool
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /** Sets every host property of [HOST_PROPERTIES] to this server; returns the previous values. */
    fun pointSettingsHere(): Map<String, String?> =
        HOST_PROPERTIES.associateWith { System.setProperty(it, baseUrl) }

    /** Feeds the catalog with [json] ({"profiles": [...]}, the catalog's shape) as POST /catalog/profiles does. */
    fun feedCatalog(json: String) {
        val feed = routes.first { it.method == "POST" && it.path == "/catalog/profiles" }
        synchronized(state) { feed.handler(Req("POST", feed.path, emptyMap(), emptyMap(), json.toByteArray(Charsets.UTF_8))) }
    }

    /**
     * Feeds the external job offers of [json] ({"jobs": [...]}, as GET /jobs lists them), each as POST /jobs/external does,
     * and its users' posts ("posts", if any), each as its "author" submits it with POST /posts.
     */
    fun feedJobs(json: String) {
        val feed = routes.first { it.method == "POST" && it.path == "/jobs/external" }
        val root = com.google.gson.JsonParser.parseString(json).asJsonObject
        root.getAsJsonArray("jobs").forEach { job ->
            synchronized(state) { feed.handler(Req("POST", feed.path, emptyMap(), emptyMap(), job.toString().toByteArray(Charsets.UTF_8))) }
        }
        val submit = routes.first { it.method == "POST" && it.path == "/posts" }
        root.getAsJsonArray("posts")?.forEach { post ->
            val author = mapOf("x-uid" to post.asJsonObject.get("author").asString)
            synchronized(state) { submit.handler(Req("POST", submit.path, emptyMap(), author, post.toString().toByteArray(Charsets.UTF_8))) }
        }
    }

    /** Delivers the notifications of [json] ({"items": [...]}, as GET /inbox lists them) to the inbox, each as POST /inbox does. */
    fun feedInbox(json: String) {
        val feed = routes.first { it.method == "POST" && it.path == "/inbox" }
        com.google.gson.JsonParser.parseString(json).asJsonObject.getAsJsonArray("items").forEach { item ->
            synchronized(state) { feed.handler(Req("POST", feed.path, emptyMap(), emptyMap(), item.toString().toByteArray(Charsets.UTF_8))) }
        }
    }

    internal fun route(method: String, path: String, handler: (Req) -> Resp) {
        routes += Route(method, path, handler)
    }

    private fun handle(ex: HttpExchange) {
        val resp = try {
            val req = Req.read(ex)
            // Exact paths win over "/**" prefixes, and longer prefixes over shorter ones.
            val match = routes.filter { it.method == req.method && it.matches(req.path) }
                .maxByOrNull { if (it.path.endsWith("/**")) it.path.length else Int.MAX_VALUE }
            when {
                match != null -> synchronized(state) { match.handler(req) }
                routes.any { it.path == req.path } -> Resp.error(405, "Méthode non autorisée.")
                else -> Resp.error(404, "Introuvable : ${req.path}")
            }
        } catch (e: BadRequest) {
            Resp.error(400, e.message ?: "Requête invalide.")
        } catch (e: Exception) {
            Resp.error(500, "Erreur interne : ${e.javaClass.simpleName}")
        }
        try {
            ex.responseHeaders.add("Content-Type", resp.contentType)
            ex.sendResponseHeaders(resp.status, if (resp.body.isEmpty()) -1 else resp.body.size.toLong())
            if (resp.body.isNotEmpty()) ex.responseBody.use { it.write(resp.body) }
        } finally {
            ex.close()
        }
    }

    companion object {
        /** System properties holding each host's base URL, as read by the app. */
        val HOST_PROPERTIES = listOf(
            "api.server.base", "api.base", "api.payments.base", "checkout.api.base", "payments.worker.base",
            "payments.api.base", "catalog.service.base", "updates.base", "cloudinary.api.base",
        )
    }
}

/** A route; a path ending in "/" + "**" matches everything under it. */
internal class Route(val method: String, val path: String, val handler: (Req) -> Resp) {
    fun matches(p: String): Boolean =
        if (path.endsWith("/**")) p.startsWith(path.removeSuffix("**")) else p == path
}

internal class BadRequest(message: String) : RuntimeException(message)

internal val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

/** An incoming request: method, path, decoded query, headers and body. */
internal class Req(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    private val headers: Map<String, String>,
    val body: ByteArray,
) {
    fun header(name: String): String = headers[name.lowercase()].orEmpty()
    fun q(name: String): String = query[name].orEmpty()

    /** Bearer token of the Authorization header, or "". */
    val bearer: String get() = header("Authorization").takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim().orEmpty()

    /** Who calls: X-Uid, else the uid the bearer token names, else the token, else "device" (ServerApi sends no identity). */
    val caller: String get() = header("X-Uid").ifBlank { com.google.firebase.auth.TokenText.claims(bearer)["user_id"].orEmpty() }
        .ifBlank { bearer }.ifBlank { "device" }

    /** The body as a JSON object; an empty body is {}; anything else that is not an object is refused. */
    val json: JsonObject by lazy {
        val text = String(body, Charsets.UTF_8)
        if (text.isBlank()) JsonObject()
        else runCatching { JsonParser.parseString(text).asJsonObject }.getOrElse { throw BadRequest("JSON invalide.") }
    }

    companion object {
        fun read(ex: HttpExchange): Req {
            val uri = ex.requestURI
            val query = LinkedHashMap<String, String>()
            uri.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
                val k = pair.substringBefore('=')
                val v = if ('=' in pair) pair.substringAfter('=') else ""
                query[URLDecoder.decode(k, "UTF-8")] = URLDecoder.decode(v, "UTF-8")
            }
            val headers = ex.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.firstOrNull().orEmpty() }
            return Req(ex.requestMethod.uppercase(), uri.rawPath, query, headers, ex.requestBody.use { it.readBytes() })
        }
    }
}

/** A response: status, content type and bytes. */
internal class Resp(val status: Int, val contentType: String, val body: ByteArray) {
    companion object {
        fun json(value: Any?, status: Int = 200) =
            Resp(status, "application/json; charset=utf-8", gson.toJson(value).toByteArray(Charsets.UTF_8))
        fun ok(vararg pairs: Pair<String, Any?>) = json(linkedMapOf("ok" to true, *pairs))
        fun error(status: Int, message: String, vararg extra: Pair<String, Any?>) =
            json(linkedMapOf("error" to message, *extra), status)
        fun bytes(contentType: String, bytes: ByteArray) = Resp(200, contentType, bytes)
    }
}

// ── small JSON readers (missing or wrong-typed values give the default) ─────────────────────────

internal fun JsonObject.str(key: String): String =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

internal fun JsonObject.int(key: String, def: Int = 0): Int =
    runCatching { get(key)?.takeIf { it.isJsonPrimitive }?.asInt }.getOrNull() ?: def

internal fun JsonObject.long(key: String, def: Long = 0L): Long =
    runCatching { get(key)?.takeIf { it.isJsonPrimitive }?.asLong }.getOrNull() ?: def

internal fun JsonObject.bool(key: String, def: Boolean = false): Boolean {
    val p = get(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive ?: return def
    return when {
        p.isBoolean -> p.asBoolean
        p.isNumber -> p.asInt != 0
        else -> p.asString.equals("true", ignoreCase = true)
    }
}

internal fun JsonObject.obj(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject

internal fun JsonObject.strings(key: String): List<String> =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonPrimitive }?.map { it.asString }.orEmpty()


/** Runs the stand-in until the process ends: `--port N` (default 8787, 0 = free port). */
fun main(args: Array<String>) {
    val port = args.indexOf("--port").takeIf { it >= 0 }?.let { args.getOrNull(it + 1)?.toIntOrNull() } ?: 8787
    val server = StubServer(port).start()
    println("stub server listening on ${server.baseUrl}")
    println("app settings: " + StubServer.HOST_PROPERTIES.joinToString(" ") { "-D$it=${server.baseUrl}" })
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    java.util.concurrent.CountDownLatch(1).await()
}
