/*
 * Rebuilds a VectorGroup tree inside an ImageVector.Builder. Each nested group is re-added with
 * its own transforms, and each path keeps its fill and stroke settings, while the top-level group
 * takes the rotation and pivot passed in by the caller.
 */
package com.cylara.news.utils

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPath

object WeatherImageUtils {

    /**
     * Builds a Group within an ImageVector.Builder given a VectorGroup, the current rotation,
     * and the pivot point about which the rotation occurs.
     */
    fun addGroupRecursively(
            builder: ImageVector.Builder,
            group: VectorGroup,
            currentRotation: Float,
            pivotX: Float,
            pivotY: Float
    ): ImageVector.Builder {
        with(builder) {
            // Rotation and pivot come from the parameters rather than the group, so the caller can
            // override the outer group's rotation. Scale, translation and clip come from the group
            // unchanged.
            addGroup(
                name = group.name,
                rotate = currentRotation,
                pivotX = pivotX,
                pivotY = pivotY,
                scaleX = group.scaleX,
                scaleY = group.scaleY,
                translationX = group.translationX,
                translationY = group.translationY,
                clipPathData = group.clipPathData
            )
            // Children are visited in their stored order. Nested groups recurse with their own
            // rotation and pivot, so only the outermost group is overridden, and nodes that are
            // neither groups nor paths are skipped.
            group.toList().forEach { vectorNode ->
                if (vectorNode is VectorGroup) {
                    addGroupRecursively(builder, vectorNode, vectorNode.rotation, vectorNode.pivotX, vectorNode.pivotY)
                } else if (vectorNode is VectorPath) {
                    addPath(
                        pathData = vectorNode.pathData,
                        pathFillType = vectorNode.pathFillType,
                        name = vectorNode.name,
                        fill = vectorNode.fill,
                        fillAlpha = vectorNode.fillAlpha,
                        stroke = vectorNode.stroke,
                        strokeAlpha = vectorNode.strokeAlpha,
                        strokeLineWidth = vectorNode.strokeLineWidth,
                        strokeLineCap = vectorNode.strokeLineCap,
                        strokeLineJoin = vectorNode.strokeLineJoin,
                        strokeLineMiter = vectorNode.strokeLineMiter
                    )
                }
            }
            // Closes the group opened above, so each recursion level pops exactly the group it
            // pushed. Without this, sibling nodes added after a nested group would end up inside
            // it.
            clearGroup()
            return builder
        }
    }
}
