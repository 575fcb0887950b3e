/*
 * Runnable that captures an int flag and three longs at construction so that a later run passes
 * them, together with the protocol's own handle, to architectureLvalue on the given prArProtocol.
 */
package elreDex.initializeProcess.binPerformance;

class ArchitectureTask implements Runnable {
    final int flag;
    final long first;
    final long second;
    final long third;
    final prArProtocol protocol;

    ArchitectureTask(prArProtocol protocol, int flag, long first, long second, long third) {
        this.protocol = protocol;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        this.protocol.architectureLvalue(this.protocol.handle,
                this.flag, this.first, this.second, this.third);
    }
}
