/*
 * Pairs a profile with the numeric score that ScoreFunction computes for it.
 */
package app.ranking

import com.evletia.annuairepro242.data.model.Profile

data class Hit(val profile: Profile, val score: Double)
