package com.obtalor.PaymentSdkV2;

import static org.junit.Assert.*;

import android.app.Application;

import com.obtalor.PaymentSdkV2.Log.CrashHandler;
import com.obtalor.PaymentSdkV2.constants.UrlConfig;
import com.obtalor.PaymentSdkV2.model.PlatformAdapter;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

import standin.*;

@RunWith(RobolectricTestRunner.class)
public class PaymentBaseApplicationTest {

    /** The stand-in server is up, and the proxy settings point at it, before the host creates the Application. */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void hostStartsTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("start-up count: " + PaymentBaseApplication.Startupnum
                + ", supported platforms: " + PlatformAdapter.getSupportPlatform());
        assertSame(app, PaymentBaseApplication.getApplication());
        assertSame(app, PaymentBaseApplication.getAppContext());
        assertTrue(Integer.parseInt(PaymentBaseApplication.Startupnum) >= 1);
        assertEquals(Arrays.asList("BIANXIAN1"), PlatformAdapter.getSupportPlatform());
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void startUploadsTheStoredErrorLogAndClearsIt() throws Exception {
        Host.start();
        Application app = RuntimeEnvironment.getApplication();
        File log = new File(app.getFilesDir(), "log/ErrorLog");
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "boom\n".getBytes(StandardCharsets.UTF_8));
        int count = Integer.parseInt(PaymentBaseApplication.Startupnum);
        new PaymentBaseApplication().attachBaseContext(app.getBaseContext());
        assertEquals("boom\n", StandInServer.await(UrlConfig.URL_ERROR_LOG).body.getString("log"));
        Host.idleUntil(() -> !log.exists());
        assertEquals(String.valueOf(count + 1), PaymentBaseApplication.Startupnum);
    }

    @Test
    public void crashGoesIntoTheErrorLogThenToThePreviousHandler() throws Exception {
        List<Throwable> previous = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> previous.add(e));
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash-42");
        });
        crashing.start();
        crashing.join();
        assertEquals("crash-42", previous.get(0).getMessage());
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "log/ErrorLog");
        assertTrue(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("crash-42"));
    }
}
