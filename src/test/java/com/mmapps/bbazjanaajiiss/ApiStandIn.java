/*
 * Starts the local API server as a child process on a temp copy of the data file, so each test can
 * change the data without touching the shared file. read and write let a test inspect or alter
 * that copy, and stop ends the process and deletes it.
 */
package com.mmapps.bbazjanaajiiss;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.ui.AppValues;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Runs stubs/api_server.py on a copy of its data for one test, with "api_base" pointing at it. */
final class ApiStandIn {
    final File data;
    final Process process;

    ApiStandIn(Context context) throws Exception {
        data = File.createTempFile("api_data", ".json");
        Files.copy(Paths.get("stubs/api_data.json"), data.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        process = new ProcessBuilder("python3", "stubs/api_server.py", "0", data.getPath()).start();
        // readLine blocks until the server prints its first line; because the server is started
        // with 0 rather than a fixed port, the third space-separated word of that line is taken as
        // the port.
        String port = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine().split(" ")[2];
        AppValues.put(context, "api_base", "http://127.0.0.1:" + port + "/");
    }

    JSONObject read() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(data.toPath())));
    }

    void write(JSONObject json) throws Exception {
        Files.write(data.toPath(), json.toString().getBytes());
    }

    void stop() {
        process.destroy();
        data.delete();
    }

    /** Runs the main looper until done holds, at most ten seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Each pass sleeps 10 ms so the server can answer, then runs the main-looper work that is
        // due; 1000 passes bound the wait, and the final assert fails the test if done never held.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
