package unnamed

/** Hears the writer's input buttons. */
interface InputListener
