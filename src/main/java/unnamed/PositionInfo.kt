package unnamed

/** Where a row sits in the writer's list. */
interface PositionInfo
