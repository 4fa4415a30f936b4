// Stand-in for Paper's API: a hit box.
package org.bukkit.entity;

public class Interaction extends Entity {
    float width, height;
    public void setInteractionWidth(float width) { this.width = width; }
    public void setInteractionHeight(float height) { this.height = height; }
    public String toString() { return super.toString() + " box " + width + "x" + height; }
}
