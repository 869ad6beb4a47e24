/*
 * Joins several interfaces, including SchedulerProvider, into one type without adding members.
 */
package unnamed;

public interface CompositeInterface extends 
          tj3
        , vm2
        , an2
        , SchedulerProvider
        , pi3
        , w02
        , LetterText.Listener {
}
