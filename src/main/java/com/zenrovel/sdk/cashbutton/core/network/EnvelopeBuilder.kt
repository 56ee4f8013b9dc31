package com.zenrovel.sdk.cashbutton.core.network

/**
 * Envelope's constructor as the SDK's Kotlin calls write it: by name ([type], [method] path,
 * accept-[version], [authenticationType], [bodyArgs]) or by position with a body map of any value
 * type. The Java class keeps its two constructors; this one hands on to them.
 */
fun Envelope(
    type: Envelope.MethodType = Envelope.MethodType.GET,
    method: String,
    version: String,
    authenticationType: Envelope.AuthorizationType,
    headerArgs: HashMap<String, String>? = null,
    bodyArgs: Map<String, Any?>? = null
): Envelope = Envelope(type, method, version, authenticationType, headerArgs, bodyArgs?.let { HashMap<String, Any?>(it) })
