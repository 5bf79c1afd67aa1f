package com.bravivio.hotel.host;

import com.bravivio.backend.Backend;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner with the backend stand-in loaded outside the sandboxes, so one server on
 * this JVM's backend address serves every test class that the JVM runs.
 */
public class HotelTestRunner extends RobolectricTestRunner {
    private static Backend backend;

    public HotelTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        backend();
    }

    /** The one backend of this JVM, started on first use. */
    public static synchronized Backend backend() {
        if (backend == null) {
            try {
                backend = Backend.start();
                warmUpTls();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return backend;
    }

    /**
     * One TLS handshake with the stand-in before any sandbox starts: the JDK's TLS classes then
     * initialise with its own providers, not with the Conscrypt provider a sandbox installs.
     */
    private static void warmUpTls() throws IOException {
        for (String origin : Files.readAllLines(Paths.get("stubs/backend/data/hosts.txt"))) {
            if (origin.startsWith("https://")) {
                HttpURLConnection c = (HttpURLConnection) new URL(origin + "/").openConnection();
                c.setConnectTimeout(5000);
                c.setReadTimeout(5000);
                c.getResponseCode();
                c.disconnect();
                return;
            }
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.bravivio.backend")
                .doNotAcquireClass(HotelTestRunner.class)
                .build();
    }
}
