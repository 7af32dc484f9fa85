// Stand-in for NeoForge: an option reads the system property of its key.
package net.neoforged.neoforge.common;

public class ModConfigSpec {
    public boolean loaded;

    public boolean isLoaded() {
        return loaded;
    }

    public static class Builder {
        public BooleanValue define(String key, boolean defaultValue) {
            return () -> Boolean.valueOf(System.getProperty(key, "" + defaultValue));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec();
        }
    }

    public interface BooleanValue {
        Boolean get();
    }
}
