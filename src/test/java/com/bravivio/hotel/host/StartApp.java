package com.bravivio.hotel.host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The start command (README): starts the backend stand-in, runs the app in Robolectric, prints what each screen shows, saves a
 * PNG of it and takes steps from standard input, one a line:
 * type ID TEXT | click ID | tap TEXT | back | wait MS | print | shot FILE | open CLASS [KEY=VALUE ...] |
 * relaunch | quit.
 */
@RunWith(HotelTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp")
public class StartApp {
    public static void main(String[] args) {
        HotelTestRunner.backend();
        org.junit.runner.Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println("failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String shot = System.getProperty("app.screenshot", "target/screen.png");
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.waitMs(Long.getLong("app.settle", 3000));
        show(driver, shot);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "type": driver.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "click": driver.click(w[1]); driver.waitMs(1500); show(driver, shot); break;
                    case "tap": driver.clickText(line.trim().substring(4)); driver.waitMs(1500); show(driver, shot); break;
                    case "back": driver.back(); driver.waitMs(1500); show(driver, shot); break;
                    case "wait": driver.waitMs(Long.parseLong(w[1])); show(driver, shot); break;
                    case "print": System.out.print(driver.screenText()); break;
                    case "shot": driver.screenshot(w[1]); System.out.println("saved " + w[1]); break;
                    case "open": driver.open(w[1], extras(line.trim().split("\\s+"))); driver.waitMs(1500); show(driver, shot); break;
                    case "im": com.bravivio.hotel.imchat.ImChatStart.step(driver, line.trim().substring(2)); driver.waitMs(1500); show(driver, shot); break;
                    case "relaunch": driver.relaunch(); driver.waitMs(Long.getLong("app.settle", 3000)); show(driver, shot); break;
                    case "quit": return;
                    case "tree": for (android.view.View root : driver.roots()) tree(root, ""); break;
                    case "": break;
                    default: System.out.println("steps: type ID TEXT | click ID | tap TEXT | back | wait MS | print | shot FILE | open CLASS [KEY=VALUE ...] | relaunch | quit");
                }
            } catch (RuntimeException e) {
                System.out.println("step failed: " + e);
            }
        }
    }

    /** The KEY=VALUE words after the step and class name. */
    private static java.util.Map<String, String> extras(String[] words) {
        java.util.Map<String, String> extras = new java.util.LinkedHashMap<>();
        for (int i = 2; i < words.length; i++) {
            int eq = words[i].indexOf('=');
            if (eq < 1) throw new IllegalArgumentException("not KEY=VALUE: " + words[i]);
            extras.put(words[i].substring(0, eq), words[i].substring(eq + 1));
        }
        return extras;
    }

    private static void tree(android.view.View v, String ind) {
        String n = "";
        try { n = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (RuntimeException e) { }
        System.out.println(ind + v.getClass().getSimpleName() + " " + n + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + " y=" + v.getTop());
        if (v instanceof android.view.ViewGroup && ind.length() < 40) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), ind + " ");
        }
    }

    private static void show(AppDriver driver, String shot) throws Exception {
        System.out.print(driver.screenText());
        if (driver.current() != null) {
            driver.screenshot(shot);
            System.out.println("(screen saved to " + shot + ")");
        }
        System.out.flush();
    }
}
