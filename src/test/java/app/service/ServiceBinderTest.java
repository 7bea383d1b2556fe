/*
 * Checks that ServiceBinder.bindServiceWithExecutor binds through the Robolectric shadow yet
 * delivers onServiceConnected only through the supplied executor. The executor here only records
 * Runnables, so nothing can connect until the test runs one by hand. The shadow is told which
 * Binder to return for the component, and the main looper is drained first to rule out a direct
 * delivery on the main thread.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceBinderTest {

    /**
     * Set by the connection callback, and null until the recorded task runs.
     */
    private IBinder connected;

    @Test
    public void bindServiceWithExecutorConnectsThroughTheExecutor() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName(app, "com.garmero.ExampleService");
        Binder binder = new Binder();
        shadowOf(app).setComponentNameAndServiceForBindService(service, binder);
        List<Runnable> executed = new ArrayList<>();
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                connected = service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        assertTrue(ServiceBinder.bindServiceWithExecutor(app, new Intent().setComponent(service),
                connection, Context.BIND_AUTO_CREATE, executed::add));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(connected);

        // Exactly one task was queued, and running it delivers the very Binder the shadow was
        // given.
        assertEquals(1, executed.size());
        executed.get(0).run();
        assertSame(binder, connected);
    }
}
