// Stand-ins for firebase-sessions' event model (com.google.firebase.sessions: SessionEvent, EventType, SessionInfo, DataCollectionStatus, DataCollectionState, ApplicationInfo; firebase-sessions is not served here): plain values, never sent.
package com.google.firebase.sessions

enum class EventType { EVENT_TYPE_UNKNOWN, SESSION_START }

enum class DataCollectionState {
    COLLECTION_UNKNOWN,
    COLLECTION_SDK_NOT_INSTALLED,
    COLLECTION_ENABLED,
    COLLECTION_DISABLED,
    COLLECTION_DISABLED_REMOTE,
    COLLECTION_SAMPLED,
}

data class DataCollectionStatus(
    val performance: DataCollectionState = DataCollectionState.COLLECTION_SDK_NOT_INSTALLED,
    val crashlytics: DataCollectionState = DataCollectionState.COLLECTION_SDK_NOT_INSTALLED,
    val sessionSamplingRate: Double = 1.0,
)

data class SessionInfo(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
    val dataCollectionStatus: DataCollectionStatus,
    val firebaseInstallationId: String,
    val firebaseAuthenticationToken: String,
)

/**
 * Only four fields here; the library's ApplicationInfo also holds a log environment and the
 * Android app's package and version details.
 */
data class ApplicationInfo(
    val appId: String,
    val deviceModel: String,
    val sessionSdkVersion: String,
    val osVersion: String,
)

data class SessionEvent(
    val eventType: EventType,
    val sessionData: SessionInfo,
    val applicationInfo: ApplicationInfo,
)
