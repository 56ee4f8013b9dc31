package sources

/** Compose runtime's SnapshotStateList under the name the files use. */
typealias SourceList = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
