// Stand-in name core.Subscriber, as app.session.Dependency calls it: com.google.firebase.sessions.api.SessionSubscriber (its stand-in in stubs/com/google/firebase/sessions/api).
package core

typealias Subscriber = com.google.firebase.sessions.api.SessionSubscriber
