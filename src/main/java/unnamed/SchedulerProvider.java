/*
 * Supplies four LetterPronunciation values, one each for background, main-thread, disk and light
 * work.
 */
package unnamed;

public interface SchedulerProvider {
    LetterPronunciation getBackgroundExecutor();
    LetterPronunciation getMainExecutor();
    LetterPronunciation getDiskExecutor();
    LetterPronunciation getLightExecutor();
}
