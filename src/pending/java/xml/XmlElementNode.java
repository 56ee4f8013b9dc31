/*
 * Holds a DOM Element and also passes it, with 6, to NodeWrapper.
 */
package xml;

import nodes.NodeWrapper;

import org.w3c.dom.Element;

public final class XmlElementNode extends NodeWrapper implements DebugFlags {
    public final Element element;

    public XmlElementNode(Element element) {
        super((Object) element, 6);
        this.element = element;
    }
}
