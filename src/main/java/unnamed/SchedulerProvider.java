package unnamed;

/**
 * Supplies one executor per kind of work: background, main, disk and light.
 */
public interface SchedulerProvider {
    SchedulerExecutor getBackgroundExecutor();
    SchedulerExecutor getMainExecutor();
    SchedulerExecutor getDiskExecutor();
    SchedulerExecutor getLightExecutor();
}
