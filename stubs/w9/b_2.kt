// Short library name w9.b_2: com.google.firebase.components.Component (firebase-components, served with firebase-common 21.0.0). Its 7-argument constructor is private: `w9.b_2(name, providedInterfaces, dependencies, instantiation, type, factory, publishedEvents)` hands on to it.
package w9

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Dependency
import com.google.firebase.components.Qualified

typealias b_2 = Component<*>

private val componentConstructor by lazy {
    Component::class.java.getDeclaredConstructor(
        String::class.java, Set::class.java, Set::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        ComponentFactory::class.java, Set::class.java,
    ).apply { isAccessible = true }
}

/** Component(name, providedInterfaces, dependencies, instantiation, type, factory, publishedEvents). */
fun b_2(
    name: String?,
    providedInterfaces: Set<Qualified<*>>,
    dependencies: Set<Dependency>,
    instantiation: Int,
    type: Int,
    factory: ComponentFactory<*>,
    publishedEvents: Set<Class<*>>,
): Component<*> = componentConstructor.newInstance(name, providedInterfaces, dependencies, instantiation, type, factory, publishedEvents) as Component<*>
