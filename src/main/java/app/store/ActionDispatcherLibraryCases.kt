// Library-internal cases of ActionDispatcher that R8 merged into the app's lambda group (library:
// Compose foundation 1.7.6 text selection: case 3 is a bound reference to a TextFieldSelectionManager
// member (m0.d_2), an internal class). Nothing in the app constructs it. Kept here, left out of
// the build: it needs foundation internals.
package app.store

// Branch of ActionDispatcher.invoke(), cut unchanged:
            3 -> {
                return (receiver as m0.d_2).y0()
            }
            
