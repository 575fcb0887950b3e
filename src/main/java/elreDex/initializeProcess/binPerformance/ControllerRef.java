package elreDex.initializeProcess.binPerformance;

/** Reference to an engine controller, handed to HardwareResetTask. */
class ControllerRef {
}
