package com.bravivio.hotel.host;

import com.bravivio.backend.Backend;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner with the backend stand-in loaded outside the sandboxes, so one server on
 * 127.0.0.1 serves every test class of the run.
 */
public class HotelTestRunner extends RobolectricTestRunner {
    private static Backend backend;

    public HotelTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /** The one backend of this JVM, started on first use. */
    public static synchronized Backend backend() {
        if (backend == null) {
            try {
                backend = Backend.start();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return backend;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.bravivio.backend")
                .doNotAcquireClass(HotelTestRunner.class)
                .build();
    }
}
