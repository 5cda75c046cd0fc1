/*
 * Holds a one-entry table of integer attribute identifiers for shared static lookup.
 */
package attributes;

public abstract class  AttributeIds {


    public static final int[] ATTRS = new int[]{
            16842948
    };


}
