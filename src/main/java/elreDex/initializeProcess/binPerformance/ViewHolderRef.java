package elreDex.initializeProcess.binPerformance;

/** Reference to an engine view holder, handed to BinaryCheckTask. */
class ViewHolderRef {
}
