// Stand-in for the HTTP client's headers: a copy of the builder's pairs.
package headers

import builders.HeaderListBuilder

class HeaderList(builder: HeaderListBuilder) {
    val namesAndValues = builder.namesAndValues.toList()
}
