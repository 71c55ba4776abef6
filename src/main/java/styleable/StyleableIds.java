/*
 * Holds fixed integer id arrays as public static constants in an abstract class with no other
 * members. Each array lists its entries in ascending order.
 */
package styleable;

public abstract class StyleableIds {

    public static final int[] colorAttrs = new int[]{16843247, 16843248, 16843249, 2130903158, 2130903354,
            2130903355};

    public static final int[] viewAttrs = new int[]{16843250, 16843251, 16843252, 16843253, 16843254, 16843255,
            2130903151, 2130903152, 2130903153, 2130903157, 2130903268, 2130903286};

    public static final int[] chipAttrs = new int[]{2130903407};

    public static final int[] toolbarAttrs = new int[]{16842930, 16843256, 2130903184, 2130903185, 2130903407};

    /**
     * Same entries as toolbarAttrs without its last one, which is also the sole entry of
     * chipAttrs.
     */
    public static final int[] toolbarCompatAttrs = new int[]{16842930, 16843256, 2130903184, 2130903185};

    public static final int[] viewGroupAttrs = new int[]{16842754, 16842765, 16842766, 16842994, 16843233,
            16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124,
            16844129, 2130903081, 2130903083, 2130903148, 2130903149, 2130903182, 2130903183, 2130903209, 2130903216,
            2130903217, 2130903226, 2130903228, 2130903232, 2130903271, 2130903281, 2130903317, 2130903321,
            2130903328, 2130903353, 2130903387, 2130903410};

    public static final int[] gradientAttrs = new int[]{16843239, 2130903224, 2130903272};

    public static final int[] shapeAttrs = new int[]{16843039, 16843040, 2130903259, 2130903260};

    public static final int[] textAttrs = new int[]{16842994, 16843062, 2130903076, 2130903263, 2130903314,
        2130903324, 2130903406};

    /**
     * Contains all six entries of colorAttrs, in the same relative order.
     */
    public static final int[] switchAttrs = new int[]{16843247, 16843248, 16843249, 16843627,
            16843628, 2130903158, 2130903354, 2130903355, 2130903362, 2130903363};

    /**
     * Exactly the same ten entries, in the same order, as switchAttrs.
     */
    public static final int[] switchCompatAttrs = new int[]{16843247, 16843248, 16843249, 16843627,
            16843628, 2130903158, 2130903354, 2130903355, 2130903362, 2130903363};
}
