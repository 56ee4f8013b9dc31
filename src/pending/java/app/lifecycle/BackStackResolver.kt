/*
 * Looks up destinations and actions for one navigation graph across its own entries, its nested
 * graphs and its ancestors. Integer routes go through findDestinationInternal, which passes the
 * graph it came from into each recursive call so the search never steps back into it. String
 * routes go through findDestinationByRoute, which only climbs to parents. findAction gathers
 * actions from the graph's items and, optionally, from the parent, and hands them with the given
 * action to q_2.v0 and o_2.P.
 */
package app.lifecycle

import androidx.collection.m0_2
import androidx.collection.o0_2
import app.navigation.args.ListItem
import app.navigation.args.NavAction
import app.navigation.args.ViewFlags
import kotlin.collections.o_2
import kotlin.collections.q_2
import request.NavRequest

class BackStackResolver(val graph: ViewFlags) {
    val entryMap = m0_2<ListItem>(0)
    var lastRoute: String? = null
    var lastRouteArgs: String? = null
    var lastIndex = 0

    /**
     * Starts at this graph with no required match and no nested search, passing graph as the item
     * to skip.
     */
    fun findEntry(route: Int) = findDestinationInternal(route, graph, null, false)

    fun findDestinationByRoute(route: String?, searchChildren: Boolean): ListItem? {
        // Route strings are compared case-sensitively; findMatch is the fallback for routes that
        // don't match exactly.
        val array = o0_2(entryMap, 0).asSequence().firstOrNull { item ->
            item.destination.route.equals(route, false) || item.destination.findMatch(route) != null
        }
        if (array != null) return array
        if (searchChildren) {
            val parent = graph.parent
            // Each parent call passes true again, so a miss climbs all the way to the root; a null
            // or blank route stops before climbing.
            if (parent != null && !route.isNullOrBlank()) return parent.resolver.findDestinationByRoute(route, true)
        }
        return null
    }

    // Looks in this graph, then in nested graphs, then up through the parents.
    fun findDestinationInternal(route: Int, lastRoute: ListItem?, lastIndex: ListItem?, isChild: Boolean): ListItem? {
        var result: ListItem? = entryMap.c(route)
        // When lastIndex is given, the local hit counts only if it is that same item under the
        // same parent; any other hit is dropped and the search goes on.
        if (lastIndex != null) {
            if (result == lastIndex && result?.parent == lastIndex.parent) return result
            result = null
        } else if (result != null) {
            return result
        }
        val destination = graph

        if (isChild) {
            val iter = o0_2(entryMap, 0).asSequence().iterator()
            while (iter.hasNext()) {
                val value = iter.next() as ListItem
                // Only nested graphs are searched, skipping the one the search came up from, and
                // this graph is passed down as the item that child must not climb back to.
                val item = if (value is ViewFlags && value != lastRoute) {
                    value.resolver.findDestinationInternal(route, destination, lastIndex, true)
                } else null

                if (item != null) {
                    result = item
                    break
                }
            }
        }
        if (result == null) {
            val parent = destination.parent
            // Climb unless the parent is where the search came from; at the root, the result is
            // null.
            return if (parent != null && parent != lastRoute) parent.resolver.findDestinationInternal(
                route,
                destination,
                lastIndex,
                isChild
            ) else null
        }
        return result
    }

    fun findAction(action: NavAction?, request: NavRequest?, startDestinationOnly: Boolean, lastDestination: ListItem?): NavAction? {
        val list = arrayListOf<NavAction?>()
        val destination = graph
        val iter = destination.iterator()

        while (iter.hasNext()) {
            val item = iter.next() as ListItem
            // Items equal to lastDestination are skipped, and items with no action for the request
            // add nothing to list.
            val action = if (item != lastDestination) {
                item.findAction(request)
            } else null

            if (action != null) list.add(action)
        }
        // Here action is the parameter again, because the loop's local action is out of scope; the
        // parent lookup runs only when startDestinationOnly is true and the parent isn't
        // lastDestination.
        return q_2.v0(
            o_2.P(
                arrayOf(
                    action,
                    q_2.v0(list) as NavAction?,
                    destination.parent?.takeIf {
                        startDestinationOnly && it != lastDestination
                    }?.findActionExcluding(request, graph)
                )
            )
        ) as NavAction?
    }
}
