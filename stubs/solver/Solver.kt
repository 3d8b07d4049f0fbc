// Stand-in for the constraint solver's goal row and variable.
package solver

class GoalRow

class Variable(val name: String) {
    val strengths = FloatArray(9)

    override fun toString() = name
}
