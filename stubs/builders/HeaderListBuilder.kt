// Stand-in for the HTTP client's header builder: name/value pairs.
package builders

class HeaderListBuilder {
    val namesAndValues = ArrayList<String>()
}
