/*
 * Backend stand-in (not part of the app): stands in for the app's servers on 127.0.0.1. It reads
 * the origins the app's code names from stubs/backend/data/hosts.txt, writes a hosts file mapping
 * each host to 127.0.0.1, makes a self-signed certificate for all of them with keytool (kept in
 * the work folder, made again when the host list changes) and a trust store holding it, and
 * listens on the ports the origins imply (443 / 80 / explicit). The app is pointed at it by the
 * JVM flags printed at start: -Djdk.net.hosts.file and -Djavax.net.ssl.trustStore.
 *
 * Standalone: java -cp <classes>:<gson> com.bravivio.backend.Backend [--data stubs/backend/data]
 *   [--dir target/backend] [--prepare]   (--prepare only writes the files and exits)
 * In a test: Backend b = Backend.start(); b.store().setPaid(...); ... b.stop();
 */
package com.bravivio.backend;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {
    /**
     * The loopback address to serve on (-Dbackend.address), so that two work trees can run side by
     * side; test fork k (-Dbackend.fork=k) serves on that address's last number + k - 1.
     */
    static final String FORK = System.getProperty("backend.fork", "");
    static final String ADDRESS = forkAddress(System.getProperty("backend.address", "127.0.0.1"));

    /** The work folder (hosts file, keys, trust store): target/backend, target/backend-k for fork k. */
    static final String DIR = FORK.isEmpty() ? "target/backend" : "target/backend-" + FORK;

    private static String forkAddress(String base) {
        if (FORK.isEmpty()) return base;
        int dot = base.lastIndexOf('.');
        return base.substring(0, dot + 1) + (Integer.parseInt(base.substring(dot + 1)) + Integer.parseInt(FORK) - 1);
    }

    public static final String PASSWORD = "changeit";

    private final Store store;
    private final List<HttpServer> servers = new ArrayList<>();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private ImServer im;

    private Backend(Store store) {
        this.store = store;
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) throws Exception {
        Path data = Paths.get("stubs/backend/data");
        Path dir = Paths.get(DIR);
        boolean prepareOnly = false;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--data")) data = Paths.get(args[++i]);
            else if (args[i].equals("--dir")) dir = Paths.get(args[++i]);
            else if (args[i].equals("--prepare")) prepareOnly = true;
        }
        if (prepareOnly) prepare(data, dir);
        else start(data, dir);
        System.out.println("[backend] app JVM flags: " + jvmFlags(dir));
    }

    /** The JVM flags that point an app JVM at the stand-in. */
    public static String jvmFlags(Path dir) {
        Path d = dir.toAbsolutePath();
        return "-Djdk.net.hosts.file=" + d.resolve("hosts") + " -Djavax.net.ssl.trustStore=" + d.resolve("truststore.p12")
                + " -Djavax.net.ssl.trustStorePassword=" + PASSWORD + " -Djavax.net.ssl.trustStoreType=PKCS12";
    }

    public static Backend start() throws Exception {
        return start(Paths.get("stubs/backend/data"), Paths.get(DIR));
    }

    /** Writes the files and starts listening; the servers run on daemon-less threads until stop(). */
    public static Backend start(Path data, Path dir) throws Exception {
        Set<String> origins = prepare(data, dir);
        Backend b = new Backend(new Store(data));
        Api api = new Api(b.store, data.resolve("routes.json"));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir.resolve("backend.p12").toFile())) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        Set<String> listeners = new TreeSet<>();
        for (String o : origins) {
            URI u = URI.create(o);
            boolean https = u.getScheme().equals("https");
            listeners.add(u.getScheme() + ":" + (u.getPort() > 0 ? u.getPort() : https ? 443 : 80));
        }
        for (String l : listeners) {
            int port = Integer.parseInt(l.substring(l.indexOf(':') + 1));
            InetSocketAddress at = new InetSocketAddress(ADDRESS, port);
            HttpServer server;
            if (l.startsWith("https")) {
                HttpsServer s = HttpsServer.create(at, 0);
                s.setHttpsConfigurator(new HttpsConfigurator(ssl));
                server = s;
            } else {
                server = HttpServer.create(at, 0);
            }
            server.createContext("/", api);
            server.createContext("/" + ImState.BUCKET + "/", ImState.of(b.store).oss());
            server.setExecutor(b.pool);
            server.start();
            b.servers.add(server);
            System.out.println("[backend] listening on " + l.replace(":", "://" + ADDRESS + ":"));
        }
        b.im = ImServer.start(b.store, ssl);
        return b;
    }

    public void stop() {
        for (HttpServer s : servers) s.stop(0);
        try {
            im.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        pool.shutdownNow();
    }

    /**
     * Writes dir/hosts (every host of hosts.txt to 127.0.0.1) and, when missing or made for another
     * host list, dir/backend.p12 (self-signed key and certificate) and dir/truststore.p12.
     * Returns the origins.
     */
    public static Set<String> prepare(Path data, Path dir) throws IOException, InterruptedException {
        Set<String> origins = new TreeSet<>();
        Set<String> hosts = new TreeSet<>();
        for (String line : Files.readAllLines(data.resolve("hosts.txt"), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            origins.add(line);
            hosts.add(URI.create(line).getHost());
        }
        Files.createDirectories(dir);
        StringBuilder hostsFile = new StringBuilder("127.0.0.1 localhost\n");
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1,dns:localhost");
        for (String h : hosts) {
            hostsFile.append(ADDRESS).append(' ').append(h).append('\n');
            san.append(",dns:").append(h);
        }
        hostsFile.append(ImServer.address()).append(' ').append(ImServer.HOST).append('\n');
        san.append(",dns:").append(ImServer.HOST);
        Files.write(dir.resolve("hosts"), hostsFile.toString().getBytes(StandardCharsets.UTF_8));
        Path stamp = dir.resolve("san.txt");
        Path keys = dir.resolve("backend.p12");
        Path trust = dir.resolve("truststore.p12");
        Path cert = dir.resolve("backend.crt");
        if (!Files.exists(keys) || !Files.exists(trust) || !Files.exists(stamp) || !new String(Files.readAllBytes(stamp), StandardCharsets.UTF_8).equals(san.toString())) {
            Files.deleteIfExists(keys);
            Files.deleteIfExists(trust);
            Files.deleteIfExists(cert);
            keytool("-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=backend stand-in", "-ext", san.toString(), "-storetype", "PKCS12",
                    "-keystore", keys.toString(), "-storepass", PASSWORD, "-keypass", PASSWORD);
            keytool("-exportcert", "-alias", "backend", "-keystore", keys.toString(), "-storepass", PASSWORD, "-rfc", "-file", cert.toString());
            keytool("-importcert", "-noprompt", "-alias", "backend", "-file", cert.toString(), "-storetype", "PKCS12",
                    "-keystore", trust.toString(), "-storepass", PASSWORD);
            Files.write(stamp, san.toString().getBytes(StandardCharsets.UTF_8));
        }
        return origins;
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        for (String a : args) cmd.add(a);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }
}
