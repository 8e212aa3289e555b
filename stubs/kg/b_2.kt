// Short library name kg.b_2: org.osmdroid.tileprovider.modules.CantContinueException (osmdroid 6.1.20).
package kg

typealias b_2 = org.osmdroid.tileprovider.modules.CantContinueException
