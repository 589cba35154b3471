/*
 * Holds a tag string paired with a URL string as a value.
 */
package com.aldano.model

data class Publication(
    val tag: String,
    val url: String,
)
