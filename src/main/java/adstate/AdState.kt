package adstate

/** A mission screen's banner: [AdLoaded] once an ad is ready, any other state shows the empty space it will take. */
interface AdState
