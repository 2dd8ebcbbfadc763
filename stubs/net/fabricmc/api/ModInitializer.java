package net.fabricmc.api;

/** Stand-in for Fabric's entry point. */
public interface ModInitializer {
    void onInitialize();
}
