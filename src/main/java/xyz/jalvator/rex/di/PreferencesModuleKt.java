/*
 * Builds the Koin PreferencesModule once at class load by passing a new Module to
 * DomainModuleKt$$ExternalSyntheticLambda0 with id 11.
 */
package xyz.jalvator.rex.di;

import org.koin.core.module.Module;

public abstract class PreferencesModuleKt {
    public static final Module PreferencesModule;

    static {
        DomainModuleKt$$ExternalSyntheticLambda0 declarations = new DomainModuleKt$$ExternalSyntheticLambda0(11);
        Module module = new Module();
        declarations.invoke(module);
        PreferencesModule = module;
    }
}
