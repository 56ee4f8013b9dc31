package com.syrorel.shakeit.domain.permission.usecase

import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl

/**
 * The permission-status use case that the graph hands to the app start and the sleep screens
 * (the optimizer merged it into app.wrapper.TaggedWrapper as kind 11): callers read the status
 * stream of a permission from its [target] repository.
 */
class GetPermissionStatusStreamUseCase(@JvmField val target: PermissionRepositoryImpl)
