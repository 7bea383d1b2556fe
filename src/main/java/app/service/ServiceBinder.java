/*
 * Binds to a service with an executor that receives the ServiceConnection callbacks.
 */
package app.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class ServiceBinder {
    public static boolean bindServiceWithExecutor(Context context, Intent intent, ServiceConnection conn, int flags, Executor executor) {
        // The platform overload takes flags and executor before the connection, so the arguments
        // are reordered here.
        return context.bindService(intent, flags, executor, conn);
    }
}
