// Stand-in for the constraint solver's goal row, variable and string helper.
package solver

class GoalRow

class Variable(val name: String) {
    val strengths = FloatArray(9)

    override fun toString() = name
}

object Strings {
    @JvmStatic
    fun builderOf(string: String) = StringBuilder(string)
}
