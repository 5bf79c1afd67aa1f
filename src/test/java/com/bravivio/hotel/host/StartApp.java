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
 * PNG of it and takes steps from standard input, one a line (STEPS). The steps are a person's
 * (AppDriver.byHand); the device holds a few pictures and a document (DeviceMedia).
 */
@RunWith(HotelTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp")
public class StartApp {
    static final String STEPS = "type ID TEXT | click ID [N] | tap TEXT | long ID|TEXT | drag TEXT TO_TEXT | key ID"
            + " | touch ID X Y | swipe ID DX DY | location LAT LNG | back | wait MS | print | tree | shot FILE"
            + " | open CLASS [KEY=VALUE ...] | im ... | relaunch | quit";

    public static void main(String[] args) {
        HotelTestRunner.backend();
        org.junit.runner.Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println("failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String shot = System.getProperty("app.screenshot", "target/screen.png");
        AppDriver driver = new AppDriver().byHand();
        DeviceMedia.stock(driver.app());
        driver.launch();
        driver.waitMs(Long.getLong("app.settle", 3000));
        show(driver, shot);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split("\\s+", 4);
            String rest = line.trim().substring(w[0].length()).trim();
            try {
                switch (w[0]) {
                    case "type": driver.type(w[1], w.length > 2 ? rest.substring(w[1].length()).trim() : ""); break;
                    case "click": driver.click(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 1); settle(driver, shot); break;
                    case "tap": driver.clickText(rest); settle(driver, shot); break;
                    case "long": driver.longPress(rest); settle(driver, shot); break;
                    case "drag": driver.drag(w[1], w[2]); settle(driver, shot); break;
                    case "key": driver.key(w[1]); settle(driver, shot); break;
                    case "touch": driver.touch(w[1], Float.parseFloat(w[2]), Float.parseFloat(w[3])); settle(driver, shot); break;
                    case "swipe": driver.swipe(w[1], Float.parseFloat(w[2]), Float.parseFloat(w[3])); settle(driver, shot); break;
                    case "location": locate(Double.parseDouble(w[1]), Double.parseDouble(w[2])); settle(driver, shot); break;
                    case "back": driver.back(); settle(driver, shot); break;
                    case "wait": driver.waitMs(Long.parseLong(w[1])); show(driver, shot); break;
                    case "print": System.out.print(driver.screenText()); break;
                    case "shot": driver.screenshot(w[1]); System.out.println("saved " + w[1]); break;
                    case "open": driver.open(w[1], extras(line.trim().split("\\s+"))); settle(driver, shot); break;
                    case "im": com.bravivio.hotel.imchat.ImChatStart.step(driver, rest); settle(driver, shot); break;
                    case "relaunch": driver.relaunch(); driver.waitMs(Long.getLong("app.settle", 3000)); show(driver, shot); break;
                    case "quit": return;
                    case "tree": for (android.view.View root : driver.roots()) tree(root, ""); break;
                    case "": break;
                    default: System.out.println("steps: " + STEPS);
                }
            } catch (RuntimeException e) {
                System.out.println("step failed: " + e);
                e.printStackTrace();
            }
        }
    }

    /**
     * The device's position, as its GPS gives it: the AMap stand-in reports it as its fix from now
     * on.
     */
    private static void locate(double latitude, double longitude) {
        com.amap.api.location.AMapLocation fix = new com.amap.api.location.AMapLocation("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        com.amap.api.location.AMapLocationClient.setLocationForTest(fix);
        System.out.println("(location) " + latitude + " " + longitude);
    }

    /** Lets the step's work settle (1.5 s), then shows the screen. */
    private static void settle(AppDriver driver, String shot) throws Exception {
        driver.waitMs(1500);
        show(driver, shot);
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
        for (String url : driver.webLoads()) {
            System.out.println("(web) " + url);
        }
        if (driver.current() != null) {
            driver.screenshot(shot);
            System.out.println("(screen saved to " + shot + ")");
        }
        System.out.flush();
    }
}
