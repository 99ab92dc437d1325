package com.tallenex.digitoon.tv.util

/**
 * The setting that points the app at another server: when the system property digitoon.server
 * holds a base URL such as http://127.0.0.1:8080/, it replaces the scheme and host of url and the
 * path stays. Unset, url is returned as given.
 */
fun serverUrl(url: String): String =
    System.getProperty("digitoon.server")?.let { url.replaceFirst(Regex("^https?://[^/]+/"), it) } ?: url
