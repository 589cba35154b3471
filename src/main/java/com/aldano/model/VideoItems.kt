/*
 * Wraps a list of video items in a single immutable value.
 */
package com.aldano.model

data class VideoItems(
    val list: List<VideoItem>,
)
