/*
 * Shared cached thread pool that creates threads on demand and reuses idle ones.
 */
package app.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskRunner {

    public static final Executor executor = Executors.newCachedThreadPool();
}
