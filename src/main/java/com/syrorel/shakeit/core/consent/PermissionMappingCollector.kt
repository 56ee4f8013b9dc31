/*
 * Turns each ConsentSnapshot into whether it grants the given category, which is the Boolean
 * stream permissionFlow builds on.
 */
package com.syrorel.shakeit.core.consent

import kotlinx.coroutines.flow.FlowCollector

internal class PermissionMappingCollector(
    private val upstream: FlowCollector<Boolean>,
    private val category: ConsentCategory
) : FlowCollector<ConsentSnapshot> {
    // ConsentSnapshot → Boolean으로 변환 후 upstream으로 전달
    override suspend fun emit(value: ConsentSnapshot) {
        upstream.emit(value.isGranted(category))
    }
}
