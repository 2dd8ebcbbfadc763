package net.renleza.runtime;

import java.lang.instrument.Instrumentation;
import java.util.function.Consumer;

/** Stand-in for the runtime's context. */
public record ModuleContext(String minecraftVersion, Consumer<String> log, Instrumentation instrumentation) {}
