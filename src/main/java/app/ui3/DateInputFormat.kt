/*
 * Holds a date pattern with its delimiter and derives the same pattern with every delimiter
 * removed. Equality and hashCode use only the two constructor values.
 */
package app.ui3

class DateInputFormat(
  val patternWithDelimiters: String,
  val delimiter: Char
) {
  /**
   * For example, "dd/MM/yyyy" with '/' gives "ddMMyyyy".
   */
  val patternWithoutDelimiters: String = patternWithDelimiters.replace(delimiter.toString(), "")

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DateInputFormat) return false
    return patternWithDelimiters == other.patternWithDelimiters &&
        delimiter == other.delimiter
  }

  override fun hashCode(): Int {
    var result = patternWithDelimiters.hashCode()
    result = 31 * result + delimiter.hashCode()
    return result
  }

  override fun toString(): String {
    return "DateInputFormat(patternWithDelimiters=$patternWithDelimiters, delimiter=$delimiter)"
  }
}
