/*
 * Collects one id per network source through the Builder, keeps them in insertion order, and
 * exposes the source the mediation loads from; for example, GDT set to null and then VIVO set to 9
 * gives VIVO.
 */
package com.xm.cmycontrol

import com.xm.cmycontrol.utils.*

/** The ids of one ad (or, at init, the app ids) for each source, in the order they were set. */
class AdParameter private constructor(val ids: Map<String, String>) {

    /** The first source that has an id; the first source of all when none has one. */
    val source: String
        get() = ids.entries.firstOrNull { it.value.isNotEmpty() }?.key ?: ids.keys.first()

    class Builder {
        // The LinkedHashMap keeps the order that source relies on; setting a source twice keeps
        // its first position but the last id.
        private val ids = LinkedHashMap<String, String>()

        fun setGDTAdParameter(id: String?) = set(AD_SOURCE_GDT, id)

        fun setCSJAdParameter(id: String?) = set(AD_SOURCE_CSJ, id)

        fun setKSAdParameter(id: String?) = set(AD_SOURCE_KS, id)

        fun setOWAdParameter(id: String?) = set(AD_SOURCE_ONEWAY, id)

        fun setVIVOAdParameter(id: String?) = set(AD_SOURCE_VIVO, id)

        // A null id is stored as an empty string, so source passes over it and init starts no
        // network for it.
        private fun set(source: String, id: String?) = apply { ids[source] = id ?: "" }

        // The AdParameter receives this same map object, so setter calls made after build show up
        // in it.
        fun build() = AdParameter(ids)
    }
}
