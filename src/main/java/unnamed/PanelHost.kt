package unnamed

/** The object behind a writer screen's panels: MainActivity hands out its view model as one. */
interface PanelHost
