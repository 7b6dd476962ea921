/*
 * Builds the Koin FileManagerModule once at class load by passing a new Module to
 * DomainModuleKt$$ExternalSyntheticLambda0 with id 10.
 */
package xyz.jalvator.rex.di;

import org.koin.core.module.Module;

public abstract class FileManagerModuleKt {
    public static final Module FileManagerModule;

    static {
        DomainModuleKt$$ExternalSyntheticLambda0 declarations = new DomainModuleKt$$ExternalSyntheticLambda0(10);
        Module module = new Module();
        declarations.invoke(module);
        FileManagerModule = module;
    }
}
