// Stand-in for Minecraft
package net.minecraft.core;

public record Holder<T>(String getRegisteredName, T value) {
    /**
     * Minecraft's prints more.
     */
    public String toString() {
        return getRegisteredName;
    }
}
