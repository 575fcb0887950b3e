package elreDex.initializeProcess.binPerformance;

/** Owner of Vec3 points. */
class PointBuffer {
}
