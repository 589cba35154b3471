/*
 * Holds a video's title, descriptions and thumbnail string as one value.
 */
package com.aldano.model

data class VideoItem(
    val title: String,
    val description: String,
    val thumb: String,
    val shortDescription: String,
)
