package com.ixtevo.image

/** How FrescoImageLoader rounds an image. */
sealed class ImageCorner

/** Corners rounded with a radius of cornerDip dp. */
class RoundCorner(val cornerDip: Float) : ImageCorner()

/** Clipped to a circle inside a border of the colour, borderDip dp wide. */
class CircleCorner(val color: Int, val borderDip: Float) : ImageCorner()
