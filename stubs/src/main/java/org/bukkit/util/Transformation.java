// Stand-in for Paper's API.
package org.bukkit.util;

import org.joml.*;

/**
 * Unlike Paper, only getScale() carries the get prefix.
 */
public record Transformation(Vector3f translation, AxisAngle4f leftRotation, Vector3f getScale, AxisAngle4f rightRotation) {}
