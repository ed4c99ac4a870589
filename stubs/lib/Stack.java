package lib;

import java.util.Vector;

/**
 * Stand-in for the converter runtime that the class registry extends: it keeps the registry's
 * shared vector of class ids. Only the constructor is called.
 */
public class Stack {
    protected final Vector vector;

    public Stack(Vector vector) {
        this.vector = vector;
    }
}
