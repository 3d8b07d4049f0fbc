// Stand-in for the HTTP client's URL.
package http

class RequestUrl(val url: String) {
    override fun toString() = url
}
