/*
 * Mutable x, y and z floats, all zero at creation, each tied to a PointBuffer owner.
 */
package elreDex.initializeProcess.binPerformance;

class Vec3 {
    final PointBuffer owner;
    public float x = 0.0F;
    public float y = 0.0F;
    public float z = 0.0F;

    Vec3(PointBuffer owner) {
        this.owner = owner;
    }
}
