/*
 * Fetches external jobs or user posts over HTTP from the repository's base URL, choosing jobs when
 * mode is 0 and posts for any other value. Both paths return an empty list when the base URL is
 * blank, the response code is outside 200..299, or any step throws. Jobs are cached in the
 * repository's shared state as a city key paired with a fetch time and list, and that entry is
 * reused for ten minutes. Posts are fetched on every call. PostRepository supplies the base URL
 * and the JSON parsing for both paths.
 */
package app.directory2

import kotlinx.coroutines.CoroutineScope
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

private class RemoteFetchContinuation(
    private val mode: Int,
    scope: CoroutineScope,
    postRepository: PostRepository,
) {
    private val receiver: CoroutineScope = scope
    private val repository: PostRepository = postRepository

    /**
     * The result type is Any, so callers must cast it to List<ExtJob> or List<UserPost> according
     * to mode.
     */
    suspend operator fun invoke(): Any = when (mode) {
        0 -> fetchJobs()
        else -> fetchPosts()
    }

    private suspend fun fetchJobs(): List<ExtJob> {
        val baseUrl = repository.baseUrl()
        if (baseUrl.isBlank()) return emptyList()

        val savedCity = ""
        val normalizedCity = savedCity.trim().lowercase()

        // The cast checks only that state is a Pair, because the inner types are erased, so a pair
        // of another shape fails only when its parts are read.
        @Suppress("UNCHECKED_CAST") val cached = repository.state as Pair<String, Pair<Long, List<ExtJob>>>?
        if (cached != null && cached.first == normalizedCity) {
            val fetchedAt = cached.second.first
            val result = cached.second.second
            // For example, a list fetched 540000 ms ago is under the 600000 ms limit and is
            // returned, while one fetched at 660000 ms triggers a refetch.
            if (System.currentTimeMillis() - fetchedAt < 10 * 60 * 1000L) {
                return result
            }
        }

        val fetched = runCatching {
            val cityParam = if (savedCity.isBlank()) "" else {
                "?city=${URLEncoder.encode(savedCity, "UTF-8")}"
            }
            val url = URL("${baseUrl}/jobs/external$cityParam")
            val conn = url.openConnection() as HttpURLConnection
            conn.connectTimeout = 10000
            conn.readTimeout = 15000
            conn.setRequestProperty("Accept", "application/json")
            try {
                val code = conn.responseCode
                if (code in 200..299) {
                    val text = conn.inputStream.bufferedReader().use { it.readText() }
                    val root = JSONObject(text)
                    // A missing "jobs" array yields an empty list, and entries that are not
                    // objects or that parseJob maps to null are skipped.
                    val arr = root.optJSONArray("jobs") ?: JSONArray()
                    buildList {
                        for (i in 0 until arr.length()) {
                            val obj = arr.optJSONObject(i)
                            val job = obj?.let { repository.parseJob(it) }
                            if (job != null) add(job)
                        }
                    }
                } else emptyList()
            } finally {
                conn.disconnect()
            }
        }.getOrNull().orEmpty()

        // An empty result is not stored, so the previous entry stays in place and the next call
        // tries the network again.
        if (fetched.isNotEmpty()) {
            repository.state = normalizedCity to (System.currentTimeMillis() to fetched)
        }
        return fetched
    }

    private suspend fun fetchPosts(): List<UserPost> {
        val baseUrl = repository.baseUrl()
        if (baseUrl.isBlank()) return emptyList()

        return runCatching {
            val savedCity = ""
            val cityParam = if (savedCity.isBlank()) "" else {
                "?city=${URLEncoder.encode(savedCity, "UTF-8")}"
            }
            val url = URL("${baseUrl}/posts$cityParam")
            val conn = url.openConnection() as HttpURLConnection
            conn.connectTimeout = 10000
            conn.readTimeout = 15000
            try {
                val code = conn.responseCode
                if (code in 200..299) {
                    val text = conn.inputStream.bufferedReader().use { it.readText() }
                    repository.parsePosts(JSONObject(text))
                } else null
            } finally {
                conn.disconnect()
            }
        }.getOrNull() ?: emptyList()
    }
}
