// Stand-in for the emoji library's span listener, span and spannable holder.
package emoji

import android.text.Spannable

interface SpanListener {
    fun getSpannable(): Any?

    fun applySpan(charSequence: CharSequence?, start: Int, end: Int, inputSpanInfo: InputSpanInfo?): Boolean
}

class InputSpanInfo(val flags: Int)

class SpanWrapper(val info: InputSpanInfo)

class SpannableHolder(val spannable: Spannable) {
    fun setSpan(what: Any, start: Int, end: Int, flags: Int) = spannable.setSpan(what, start, end, flags)
}
