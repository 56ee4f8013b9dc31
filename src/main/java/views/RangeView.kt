package views

import sources.SourceList

/** A live view of the items of a snapshot list from [start] up to [end] (exclusive): reads and writes go through to the list. */
class RangeView(source: SourceList, start: Int, end: Int) : MutableList<Any?> by source.subList(start, end)
