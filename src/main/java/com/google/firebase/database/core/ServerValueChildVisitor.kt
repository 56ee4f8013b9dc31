/*
 * Visits a node's children one at a time, resolves each against the matching child of the existing
 * data, and writes only the changed results into a shared holder.
 */
package com.google.firebase.database.core

import com.facebook.imagepipeline.nativecode.ComposeUiHelpers
import com.google.firebase.database.snapshot.ChildKey
import com.google.firebase.database.snapshot.ChildrenNode
import com.google.firebase.database.snapshot.Node
import holders.Holder

/**
 * The children visitor of ComposeUiHelpers.resolveServerNode (the optimizer's name for it): each
 * child is resolved against the existing data's child of the same name, and a changed child is
 * written back into the node that [holder] holds.
 */
class ServerValueChildVisitor(
    private val existing: ValueProvider,
    private val serverValues: HashMap<String, Any?>,
    private val holder: Holder,
) : ChildrenNode.ChildVisitor {
    override fun visitChild(name: ChildKey, child: Node) {
        val resolved = ComposeUiHelpers.resolveServerNode(child, existing.getImmediateChild(name), serverValues)
        // The check is by identity: if resolution returns the very same instance, nothing is
        // written, while any other result, even an equal one, replaces the child.
        if (resolved !== child) {
            // updateImmediateChild returns a new node, and the holder is then pointed at it, so
            // later children build on the updated node.
            holder.value = (holder.value as Node).updateImmediateChild(name, resolved)
        }
    }
}
