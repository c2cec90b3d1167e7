/*
 * Runs the plugin on the stub Server and checks printed output: a local HTTP server started once
 * answers update checks via tablist.update-url, and run boots a server on this test's folder,
 * replays lines or writes files, and returns everything printed.
 */
package net.veldetia.tablist;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.*;

public class TablistTest {
    static String latest;
    final File folder = new File("target/test-" + System.nanoTime());

    @BeforeClass
    public static void serve() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", e -> { e.sendResponseHeaders(200, 0); e.getResponseBody().write(latest.getBytes()); e.close(); });
        http.start();
        System.setProperty("tablist.update-url", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
    }

    // FILE=TEXT writes a plugin file.
    String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Server server = Server.start(folder);
        for (String line : lines) {
            String[] file = line.split("=");
            // Written after Server.start, so a file only counts on a later reload or the next run.
            if (file.length > 1) Files.writeString(new File(folder, "Tablist/" + file[0]).toPath(), file[1]);
            else server.line(line);
        }
        server.stop();
        return out.toString("UTF-8");
    }

    @Test
    public void animatesHeaderAndFooter() throws Exception {
        latest = "1.0";
        String o = run("join alice", "tick 4", "join bob", "tick 33");
        assertTrue(o.contains("Enabled§b version §f1.20.4") && o.contains("the latest version") && o.contains("Disabled"));
        // The footer reads 1/20 after tick 4 with alice alone and 2/20 after bob joins, matching
        // the stub's maximum of 20.
        assertTrue(o.contains("alice | §6T§ea§6§6blist | §e1§7/§e20\nalice | §eT§6ablist | §e2§7/§e20\n"));
    }

    @Test
    public void reloadShowsEditedFrames() throws Exception {
        String o = run("join alice", "tick 4", "alice /tablist", "alice /tablist x", "console /tablist",
                "tablist.yml=header.list: ['&aNew']", "alice /tablist reload", "tick 3");
        // Three pieces mean exactly two help lists, from bare /tablist and /tablist x; the console
        // only gets the refusal.
        assertEquals(3, o.split("/tablist reload -").length);
        assertTrue(o.contains("§cFor players only") && o.contains("alice | §aNew | §e1§7/§e20"));
    }

    @Test
    public void updateNotice() throws Exception {
        latest = "2.0";
        // The file is written after enabling, so the first run still shows the notice; the second
        // run reuses the folder and its saved setting, and prints no 2.0.
        assertTrue(run("config.yml=notify-update: false").contains("update: §f2.0§c.\n[console] §b[Tablist] §cCurrent version: §f1.0"));
        assertFalse(run().contains("2.0"));
    }
}
