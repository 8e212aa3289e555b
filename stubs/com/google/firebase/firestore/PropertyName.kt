// Stand-in for com.google.firebase.firestore.PropertyName (firebase-firestore is not served): the document field name a property maps to in toObject and in writes of objects.
package com.google.firebase.firestore

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class PropertyName(val value: String)
