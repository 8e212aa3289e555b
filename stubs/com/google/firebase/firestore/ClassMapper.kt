// Part of the Firestore stand-in (firebase-firestore is not served): maps document fields onto the project's classes (toObject) and objects onto fields (set/add of an object).
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.lang.reflect.Field
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Date

/**
 * Like Firestore's CustomClassMapper, with one leniency: fields are set directly, private and
 * final ones too, so Kotlin classes of `val`s with default values (a no-argument constructor)
 * are filled. A field's document name is its @PropertyName (on the field, its getter or setter),
 * else its own name. Document fields that match nothing are ignored; missing ones keep the
 * default. A value of the wrong type throws a RuntimeException, as Firestore does.
 */
internal object ClassMapper {

    fun <T> toObject(data: Map<String, Any?>, cls: Class<T>, ref: DocumentReference?): T =
        cls.cast(convert(data, cls, ref, ""))

    @Suppress("UNCHECKED_CAST")
    fun <T> convert(value: Any?, cls: Class<T>, ref: DocumentReference?, path: String): T? =
        convertType(value, cls, ref, path) as T?

    private fun convertType(v: Any?, type: Type, ref: DocumentReference?, path: String): Any? {
        if (v == null) return null
        return when (type) {
            is Class<*> -> convertClass(v, type, ref, path)
            is ParameterizedType -> {
                val raw = type.rawType as Class<*>
                val args = type.actualTypeArguments
                when {
                    List::class.java.isAssignableFrom(raw) || Collection::class.java == raw || Iterable::class.java == raw -> {
                        val list = v as? List<*> ?: fail(path, "Expected a List while deserializing, but got a ${v.javaClass}")
                        list.mapIndexedTo(ArrayList()) { i, x -> convertType(x, args[0], ref, "$path[$i]") }
                    }
                    Set::class.java.isAssignableFrom(raw) -> {
                        val list = v as? List<*> ?: fail(path, "Expected a List while deserializing, but got a ${v.javaClass}")
                        list.mapIndexedTo(LinkedHashSet()) { i, x -> convertType(x, args[0], ref, "$path[$i]") }
                    }
                    Map::class.java.isAssignableFrom(raw) -> {
                        val map = v as? Map<*, *> ?: fail(path, "Expected a Map while deserializing, but got a ${v.javaClass}")
                        LinkedHashMap<String, Any?>().also { out ->
                            map.forEach { (k, x) -> out[k as String] = convertType(x, args[1], ref, child(path, k)) }
                        }
                    }
                    else -> convertClass(v, raw, ref, path)
                }
            }
            is WildcardType -> convertType(v, type.upperBounds.firstOrNull() ?: Any::class.java, ref, path)
            is TypeVariable<*> -> Values.copy(v)
            is GenericArrayType -> fail(path, "Generic arrays are not supported, please use Lists instead")
            else -> Values.copy(v)
        }
    }

    private fun child(path: String, key: Any?) = if (path.isEmpty()) key.toString() else "$path.$key"

    private fun fail(path: String, message: String): Nothing =
        throw RuntimeException("Could not deserialize object. $message" + if (path.isEmpty()) "" else " (found in field '$path')")

    private fun number(v: Any, path: String, target: String): Number =
        v as? Number ?: fail(path, "Failed to convert value of type ${v.javaClass.name} to $target")

    private fun convertClass(v: Any, cls: Class<*>, ref: DocumentReference?, path: String): Any? = when {
        cls == Any::class.java -> Values.copy(v)
        cls == String::class.java -> v as? String ?: fail(path, "Failed to convert value of type ${v.javaClass.name} to String")
        cls == Boolean::class.java || cls == Boolean::class.javaObjectType ->
            v as? Boolean ?: fail(path, "Failed to convert value of type ${v.javaClass.name} to boolean")
        // No range check here: a long or double beyond the int range wraps or is cut silently,
        // where Firestore throws that the value is out of 32-bit integer range.
        cls == Int::class.java || cls == Int::class.javaObjectType -> number(v, path, "int").toInt()
        cls == Long::class.java || cls == Long::class.javaObjectType -> number(v, path, "long").toLong()
        // Any number converts here; Firestore throws when a long cannot be held as a double
        // without losing precision.
        cls == Double::class.java || cls == Double::class.javaObjectType -> number(v, path, "double").toDouble()
        cls == Float::class.java || cls == Float::class.javaObjectType -> number(v, path, "float").toFloat()
        // Short and byte are read here with no range check; Firestore refuses to deserialize to
        // either type.
        cls == Short::class.java || cls == Short::class.javaObjectType -> number(v, path, "short").toShort()
        cls == Byte::class.java || cls == Byte::class.javaObjectType -> number(v, path, "byte").toByte()
        cls == Number::class.java -> number(v, path, "Number")
        cls == Timestamp::class.java -> when (v) {
            is Timestamp -> v
            is Date -> Timestamp(v)
            else -> fail(path, "Failed to convert value of type ${v.javaClass.name} to Timestamp")
        }
        cls == Date::class.java -> when (v) {
            is Timestamp -> v.toDate()
            is Date -> v
            else -> fail(path, "Failed to convert value of type ${v.javaClass.name} to Date")
        }
        cls.isInstance(v) && (v !is Map<*, *> || Map::class.java.isAssignableFrom(cls)) && (v !is List<*> || Collection::class.java.isAssignableFrom(cls)) ->
            Values.copy(v)
        cls.isEnum -> {
            val name = v as? String ?: fail(path, "Expected a String while deserializing to enum ${cls.name}")
            cls.enumConstants.firstOrNull { (it as Enum<*>).name == name || enumFieldName(cls, it as Enum<*>) == name }
                ?: fail(path, "Could not find enum value of ${cls.name} for value \"$name\"")
        }
        // Arrays are filled element by element here; Firestore refuses them and asks for Lists
        // instead.
        cls.isArray -> {
            val list = v as? List<*> ?: fail(path, "Expected a List while deserializing to an array")
            val arr = java.lang.reflect.Array.newInstance(cls.componentType, list.size)
            list.forEachIndexed { i, x -> java.lang.reflect.Array.set(arr, i, convertType(x, cls.componentType, ref, "$path[$i]")) }
            arr
        }
        List::class.java.isAssignableFrom(cls) || Map::class.java.isAssignableFrom(cls) -> Values.copy(v)
        cls.isPrimitive || cls.name.startsWith("java.") ->
            fail(path, "Failed to convert value of type ${v.javaClass.name} to ${cls.name}")
        else -> {
            @Suppress("UNCHECKED_CAST")
            val map = v as? Map<String, Any?> ?: fail(path, "Can't convert object of type ${v.javaClass.name} to type ${cls.name}")
            bean(map, cls, ref, path)
        }
    }

    private fun enumFieldName(cls: Class<*>, e: Enum<*>): String? =
        runCatching { cls.getField(e.name).getAnnotation(PropertyName::class.java)?.value }.getOrNull()

    private fun bean(data: Map<String, Any?>, cls: Class<*>, ref: DocumentReference?, path: String): Any {
        val ctor = try {
            cls.getDeclaredConstructor().apply { isAccessible = true }
        } catch (e: NoSuchMethodException) {
            fail(path, "Class ${cls.name} does not define a no-argument constructor. If you are using ProGuard, make sure these constructors are not stripped")
        }
        val obj = ctor.newInstance()
        for ((name, field) in fieldsOf(cls)) {
            if (!data.containsKey(name)) continue
            val raw = data[name]
            if (raw == null && field.type.isPrimitive) continue
            val value = convertType(raw, field.genericType, ref, child(path, name))
            field.isAccessible = true
            field.set(obj, value)
        }
        return obj
    }

    private val fieldCache = java.util.concurrent.ConcurrentHashMap<Class<*>, Map<String, Field>>()

    /** The instance fields of cls and its superclasses, by document field name. */
    private fun fieldsOf(cls: Class<*>): Map<String, Field> = fieldCache.getOrPut(cls) {
        val out = LinkedHashMap<String, Field>()
        var c: Class<*>? = cls
        while (c != null && c != Any::class.java) {
            for (f in c.declaredFields) {
                if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic || f.name.contains('$')) continue
                val name = propertyName(c, f) ?: f.name
                out.putIfAbsent(name, f)
            }
            c = c.superclass
        }
        out
    }

    private fun propertyName(c: Class<*>, f: Field): String? {
        f.getAnnotation(PropertyName::class.java)?.let { return it.value }
        val cap = f.name.replaceFirstChar { it.uppercaseChar() }
        val bare = if (f.name.startsWith("is") && f.name.length > 2 && f.name[2].isUpperCase()) f.name.substring(2) else cap
        val names = setOf("get$cap", "is$cap", f.name, "set$cap", "set$bare")
        for (m in c.declaredMethods) {
            if (m.name in names && !Modifier.isStatic(m.modifiers)) {
                m.getAnnotation(PropertyName::class.java)?.let { return it.value }
            }
        }
        return null
    }

    // ---- objects written with set()/add() ----

    /** An object (bean or Kotlin class) as a map of its properties, by getter names or @PropertyName. */
    fun serialize(obj: Any): Map<String, Any?> {
        val cls = obj.javaClass
        require(!cls.name.startsWith("java.") && !cls.name.startsWith("kotlin.")) {
            "Could not serialize object. Serializing values of type ${cls.name} is not supported"
        }
        val out = LinkedHashMap<String, Any?>()
        for (m in cls.methods) {
            if (Modifier.isStatic(m.modifiers) || m.parameterCount != 0 || m.declaringClass == Any::class.java) continue
            val name = getterName(m) ?: continue
            if (name == "class") continue
            out[name] = Values.normalize(m.invoke(obj))
        }
        for (f in cls.fields) {
            if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers)) continue
            val name = f.getAnnotation(PropertyName::class.java)?.value ?: f.name
            out.putIfAbsent(name, Values.normalize(f.get(obj)))
        }
        return out
    }

    private fun getterName(m: Method): String? {
        m.getAnnotation(PropertyName::class.java)?.let { return it.value }
        val n = m.name
        val bare = when {
            n.startsWith("get") && n.length > 3 && n != "getClass" -> n.substring(3)
            n.startsWith("is") && n.length > 2 && (m.returnType == Boolean::class.java || m.returnType == Boolean::class.javaObjectType) -> n.substring(2)
            else -> return null
        }
        if (m.name.contains('$')) return null
        return bare.replaceFirstChar { it.lowercaseChar() }
    }
}
