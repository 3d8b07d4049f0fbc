// Stand-in for the emoji library's span factory.
package factories

class SpanFactory(val kind: Int)
