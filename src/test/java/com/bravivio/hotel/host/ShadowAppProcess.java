package com.bravivio.hotel.host;

import com.bravivio.hotel.BuildConfig;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/**
 * Host (robolectric.properties): Android names the app's main process after its package, and the
 * app tells its main process by reading /proc/&lt;myPid&gt;/cmdline (the two AndroidApplications'
 * getProcessName). Robolectric's pid is 0, which has no entry there, so the main-process set-up
 * (activity tracking, DataContext, FileUtils) would never run. myPid here is the pid of an idle
 * process carrying the package's name; it ends with this JVM, which holds its input.
 */
@Implements(android.os.Process.class)
public class ShadowAppProcess extends ShadowProcess {
    private static int pid = -1;

    @Implementation
    protected static synchronized int myPid() {
        if (pid < 0) {
            pid = 0;
            try {
                Process named = new ProcessBuilder("bash", "-c", "exec -a " + BuildConfig.APPLICATION_ID + " cat").start();
                for (int i = 0; i < 100 && !cmdline(named.pid()).equals(BuildConfig.APPLICATION_ID + "\0"); i++) {
                    Thread.sleep(10);
                }
                pid = (int) named.pid();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pid;
    }

    private static String cmdline(long pid) throws java.io.IOException {
        return new String(Files.readAllBytes(Paths.get("/proc/" + pid + "/cmdline")), StandardCharsets.UTF_8);
    }
}
