package unnamed

/** A script as the output shows it: 0 left to right, 1 right to left, 2 top to bottom. */
interface WritingSystem {
    val textDirection: Int
}
