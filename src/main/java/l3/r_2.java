package l3;

/** A listener that a drawable of type q_2 takes through q_2.d. */
public interface r_2 {
}
