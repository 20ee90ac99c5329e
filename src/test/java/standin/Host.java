/*
 * Shared helpers for the Robolectric tests. start prepares StandInServer and a resumed activity to
 * pass to SdkAPI.init. idleUntil pumps the main looper for work posted back to it. check scripts a
 * unique answer, makes the call, and compares the posted body key by key. assertExits swaps in a
 * SecurityManager that turns System.exit into an exception and puts the previous one back
 * afterwards.
 */
package standin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.security.Permission;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/** What the tests share: the stand-in server, a game activity, the main looper and System.exit. */
public class Host {

    public static Activity start() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        // Robolectric's setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the main looper until done holds, for five seconds at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of a 10 ms sleep bound the wait at about five seconds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if done never became true within the rounds.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Counts check calls so each answer carries a different n, and a result left over from an
     * earlier call cannot match.
     */
    private static int answers;

    /** Calls call, which must post exactly the pairs key, value, ... to url and return what the server answered. */
    public static void check(Callable<Object> call, String url, Object... pairs) throws Exception {
        // For example, the third check answers {"status":1,"n":3}.
        String answer = "{\"status\":1,\"n\":" + (++answers) + "}";
        StandInServer.answer(url, answer);
        // The call must return the server's body unchanged as text, because it is compared with
        // the answer string.
        assertEquals(url, answer, String.valueOf(call.call()));
        JSONObject body = StandInServer.await(url).body;
        for (int i = 0; i < pairs.length; i += 2) {
            // Values are compared as strings, so an expected 1 matches both a posted 1 and a
            // posted "1".
            assertEquals(url + " " + pairs[i], String.valueOf(pairs[i + 1]), body.get((String) pairs[i]).toString());
        }
        // The body may have no keys beyond the pairs given. An odd number of pairs throws at
        // pairs[i + 1] before this check is reached.
        assertEquals(url, pairs.length / 2, body.length());
    }

    public interface Action {
        void run() throws Exception;
    }

    /** Runs action and checks that it calls System.exit(0); the exit is stopped. */
    public static void assertExits(Action action) throws Exception {
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, so only exits are blocked. On JDKs that disallow a
        // security manager by default, setSecurityManager throws UnsupportedOperationException
        // unless java.security.manager=allow is set.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // fail throws AssertionError, which the SecurityException catch does not take, so a
            // missing exit still fails the test.
            fail("no System.exit");
        } catch (SecurityException e) {
            // Only status 0 passes; for example, exit(1) gives the message "exit 1" and fails.
            assertTrue(e.getMessage(), e.getMessage().equals("exit 0"));
        } finally {
            System.setSecurityManager(before);
        }
    }
}
