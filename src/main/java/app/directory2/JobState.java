/*
 * Three separate JobState instances, created once when the class loads and shared by all callers.
 */
package app.directory2;

// Shared singleton state instances.
public final class JobState extends JobStateBase {
    public static final JobState initial = new JobState();
    public static final JobState loading = new JobState();
    public static final JobState done = new JobState();
}
