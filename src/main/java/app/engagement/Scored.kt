/*
 * Bundles a profile with its score and interest value in one immutable record.
 */
package app.engagement

import com.evletia.annuairepro242.data.model.Profile

data class Scored(val p: Profile, val score: Double, val interest: Double)
