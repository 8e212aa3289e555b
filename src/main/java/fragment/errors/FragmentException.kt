package fragment.errors

import u4.Fragment

/**
 * This exception is thrown when a problem occurs with a fragment.
 */
class FragmentException(val fragment: Fragment, message: String?) : RuntimeException(message)
