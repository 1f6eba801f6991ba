/*
 * Starts the backend when the runner class loads and keeps the backend package out of
 * Robolectric's instrumented class loader.
 */
package com.bradenor.zhongxingheyi;

import backend.RunningShop;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Robolectric with the backend stand-in started before any sandbox loads HttpUrl. */
public class ShopTestRunner extends RobolectricTestRunner {
    static {
        RunningShop.server();
    }

    public ShopTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Left to the sandbox, backend classes would be loaded again there with their own static
        // state, including a second server.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend.")
                .build();
    }
}
