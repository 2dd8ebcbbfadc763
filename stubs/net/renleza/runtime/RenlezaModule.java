package net.renleza.runtime;

/** Stand-in for the runtime's module. */
public interface RenlezaModule {
    String id();

    void install(ModuleContext context) throws Exception;
}
