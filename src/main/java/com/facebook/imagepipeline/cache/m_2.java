/*
 * A plain immutable pairing of an integer selector with an untyped value, both set once in the
 * constructor.
 */
package com.facebook.imagepipeline.cache;

/**
 * The optimizer's name for app classes it merged into one (a kind selects the role). The holder
 * role is here: {@code b} is the value the graph hands over, {@code a} the kind (the alarm tone
 * repository for the alarm editor's volume (26), the inventory repository for the step screen's
 * ticket events (24), the save-alarm use case for the editor (23)).
 */
public class m_2 {
    public final int a;
    public final Object b;

    /**
     * The constructor takes the value first and the kind second, which is the reverse of the field
     * order.
     */
    public m_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }
}
